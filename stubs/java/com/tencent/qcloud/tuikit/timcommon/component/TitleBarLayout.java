/* Stand-in for the chat kit's TitleBarLayout (timcommon): back group, middle title, right group. */
package com.tencent.qcloud.tuikit.timcommon.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;

public class TitleBarLayout extends LinearLayout implements ITitleBarLayout {
    private final LinearLayout leftGroup;
    private final LinearLayout rightGroup;
    private final TextView leftTitle;
    private final TextView middleTitle;
    private final TextView rightTitle;
    private final ImageView rightIcon;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        leftGroup = new LinearLayout(context);
        leftTitle = new TextView(context);
        leftTitle.setText("返回");
        leftGroup.addView(leftTitle);
        middleTitle = new TextView(context);
        rightGroup = new LinearLayout(context);
        rightTitle = new TextView(context);
        rightIcon = new ImageView(context);
        rightGroup.addView(rightTitle);
        rightGroup.addView(rightIcon);
        addView(leftGroup);
        addView(middleTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(rightGroup);
    }

    public void setTitle(String title, Position position) {
        (position == Position.LEFT ? leftTitle : position == Position.MIDDLE ? middleTitle : rightTitle).setText(title);
    }

    public TextView getMiddleTitle() {
        return middleTitle;
    }

    public LinearLayout getLeftGroup() {
        return leftGroup;
    }

    public LinearLayout getRightGroup() {
        return rightGroup;
    }

    public ImageView getRightIcon() {
        return rightIcon;
    }

    public void setOnLeftClickListener(View.OnClickListener listener) {
        leftGroup.setOnClickListener(listener);
    }
}
