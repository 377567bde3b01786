/*
 * Shows a list of actions in a popup below the anchor view. The constructor wraps one white
 * vertical LinearLayout in a focusable PopupWindow. setMenuAction fills that layout with one
 * TextView row per action, while show, hide and isShowing only drive the popup. setMenuAction can
 * be called again to replace the rows.
 */
package com.garriro.wxldoctor.home.activity;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.component.action.PopMenuAction;

import java.util.List;

/**
 * Pop menu under the anchor view: one row (icon and name) per action; a tap hands the row's index
 * and action to the action's click listener.
 */
public class Menu {

    private final Activity activity;
    private final View anchor;
    private final PopupWindow popupWindow;
    private final LinearLayout menuList;

    public Menu(Activity activity, View anchor) {
        this.activity = activity;
        this.anchor = anchor;
        menuList = new LinearLayout(activity);
        menuList.setOrientation(LinearLayout.VERTICAL);
        menuList.setBackgroundColor(0xFFFFFFFF);
        popupWindow = new PopupWindow(menuList, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable together with outside-touchable lets a tap outside close the
        // popup, and the focusable flag lets the back key close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
    }

    public void setMenuAction(List<PopMenuAction> actions) {
        // Clears old rows so that a second call replaces the menu instead of appending to it.
        menuList.removeAllViews();
        for (int i = 0; i < actions.size(); i++) {
            final int index = i;
            final PopMenuAction action = actions.get(i);
            TextView row = new TextView(activity);
            row.setText(action.getActionName());
            // An icon id of 0 shows no icon. The padding values here are raw pixels, not dp.
            row.setCompoundDrawablesWithIntrinsicBounds(action.getIconResId(), 0, 0, 0);
            row.setCompoundDrawablePadding(16);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(32, 24, 48, 24);
            row.setOnClickListener(v -> {
                // The listener is read at tap time and may be null. The popup stays open after the
                // tap, and closing it is left to hide().
                if (action.getActionClickListener() != null) {
                    action.getActionClickListener().onActionClick(index, action);
                }
            });
            menuList.addView(row);
        }
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void show() {
        popupWindow.showAsDropDown(anchor);
    }

    public void hide() {
        popupWindow.dismiss();
    }
}
