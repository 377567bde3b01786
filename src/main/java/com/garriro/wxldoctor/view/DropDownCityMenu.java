/*
 * Keeps one PopupWindow, built on the first show and reused, plus name and code arrays indexed by
 * level minus one. The level is a string "1".."3" that only setItemData changes; the pick, reset
 * and confirm handlers all read it to choose the slot they touch. The list shown also changes only
 * through setItemData, so the listener must call it to move on to the next level.
 */
package com.garriro.wxldoctor.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.maillist.adapter.DropDownMenuAdapter;
import com.garriro.wxldoctor.maillist.bean.City;

import java.util.ArrayList;
import java.util.List;

/**
 * Region menu below the filter bar: province, then city, then county, one level at a time. Each
 * pick asks the listener for the next level; reset re-asks for the level shown; confirm hands back
 * the names picked so far.
 */
public class DropDownCityMenu {
    private final OnListCkickListener listener;
    private PopupWindow popupWindow;
    private DropDownMenuAdapter adapter;
    private final List<City> cities = new ArrayList<>();
    /**
     * Kept as text and parsed at each use; a value outside "1".."3" makes the slot index fall
     * outside the arrays.
     */
    private String level = "1";
    /** picked names and codes per level (index 0..2) */
    private final String[] names = {"", "", ""};
    private final String[] codes = {"", "", ""};

    private DropDownCityMenu(OnListCkickListener listener) {
        this.listener = listener;
    }

    public static DropDownCityMenu getInstance(Context context, OnListCkickListener listener) {
        return new DropDownCityMenu(listener);
    }

    public void showSelectList(int width, View view, View anchor) {
        // Built only once, so later calls use only their anchor; their width and view are ignored.
        if (popupWindow == null) {
            // The transparent background and the focusable flag let a touch outside the popup, or
            // back, close it.
            popupWindow = new PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            RecyclerView rv = view.findViewById(R.id.rv);
            adapter = new DropDownMenuAdapter(view.getContext(), cities);
            rv.setAdapter(adapter);
            rv.setLayoutManager(new LinearLayoutManager(view.getContext()));
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter a, View v, int position) {
                    City city = cities.get(position);
                    // Level "2" writes slot 1, the city.
                    int i = Integer.parseInt(level) - 1;
                    names[i] = city.getName();
                    codes[i] = city.getCode();
                    // The picked code goes out with the current level, not the next one; the level
                    // advances only when setItemData is called with new data.
                    listener.onSelectItem(city.getCode(), level);
                }
            });
            view.findViewById(R.id.tv_reset).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int i = Integer.parseInt(level) - 1;
                    names[i] = "";
                    codes[i] = "";
                    // Resetting the province passes "" as the parent code. A deeper level passes
                    // its parent's code, so resetting the county passes the picked city code and
                    // the listener can reload the current list.
                    listener.onReset(i == 0 ? "" : codes[i - 1], level);
                }
            });
            view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Levels not picked are empty strings, so a province-only choice gives
                    // (province, "", "").
                    listener.onConfirmAddress(names[0], names[1], names[2]);
                    dismiss();
                }
            });
        }
        popupWindow.showAsDropDown(anchor);
    }

    /** Shows the list of the given level (1 province, 2 city, 3 county); picks below it are dropped. */
    public void setItemData(Context context, List<City> list, String type) {
        level = type;
        // Type "2" clears slots 1 and 2 and keeps the province; type "1" clears all three.
        for (int i = Integer.parseInt(type) - 1; i < 3; i++) {
            names[i] = "";
            codes[i] = "";
        }
        cities.clear();
        cities.addAll(list);
        // Before the first show the adapter does not exist yet; the data waits in cities, which
        // the adapter receives when it is created.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public interface OnListCkickListener {
        void onSelectItem(String code, String level);

        void onReset(String code, String level);

        void onConfirmAddress(String province, String city, String county);
    }
}
