/*
 * Builds a title bar from R.layout.ease_widget_title_bar and forwards its clicks to two optional
 * callbacks. The constructor inflates the layout and keeps the title text and the right image. It
 * attaches click handlers to left_layout and right_image, and each handler looks up the current
 * listener on every tap. Callers may set the title, the icon and the listeners in any order after
 * construction, and a listener left null makes its clicks do nothing.
 */
package com.garriro.wxldoctor.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garriro.wxldoctor.R;

/**
 * Title bar of the chat screens: back on the left, title in the middle, an icon on the right.
 */
public class EaseTitleBar extends RelativeLayout {
    private final TextView titleView;
    private final ImageView rightImage;
    private OnBackPressListener backPressListener;
    private OnRightClickListener rightClickListener;

    public EaseTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the root attaches the layout's views directly under this
        // RelativeLayout, so the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.ease_widget_title_bar, this);
        titleView = findViewById(R.id.title);
        rightImage = findViewById(R.id.right_image);
        findViewById(R.id.left_layout).setOnClickListener(v -> {
            if (backPressListener != null) {
                backPressListener.onBackPress(v);
            }
        });
        rightImage.setOnClickListener(v -> {
            if (rightClickListener != null) {
                rightClickListener.onRightClick(v);
            }
        });
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setRightImageResource(int resId) {
        rightImage.setImageResource(resId);
    }

    public void setOnBackPressListener(OnBackPressListener listener) {
        this.backPressListener = listener;
    }

    public void setOnRightClickListener(OnRightClickListener listener) {
        this.rightClickListener = listener;
    }

    public interface OnBackPressListener {
        void onBackPress(View view);
    }

    public interface OnRightClickListener {
        void onRightClick(View view);
    }
}
