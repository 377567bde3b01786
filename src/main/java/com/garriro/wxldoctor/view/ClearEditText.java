/*
 * Shows a grey circle in the end compound-drawable slot while the field has focus and text, and
 * refreshes it on every focus change and text change. A touch released over the right padding
 * area, while that slot is filled, empties the field. Because the touch handler tests the same
 * slot that updateClearIcon fills, the mark's visibility and the tap handling stay in step.
 */
package com.garriro.wxldoctor.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText with a clear mark at its end while it has focus and text; a tap on the mark empties it.
 */
public class ClearEditText extends AppCompatEditText implements TextWatcher {
    private final Drawable clearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        GradientDrawable mark = new GradientDrawable();
        mark.setShape(GradientDrawable.OVAL);
        mark.setColor(0xFFCCCCCC);
        // The mark is 90% of the text size, so 40 px text gives a 36 px circle. Bounds must be set
        // because setCompoundDrawables draws with the drawable's own bounds.
        int size = (int) (getTextSize() * 0.9f);
        mark.setBounds(0, 0, size, size);
        clearDrawable = mark;
        // Any later setOnFocusChangeListener call on this view replaces this listener, and the
        // mark would then no longer follow focus.
        setOnFocusChangeListener((v, hasFocus) -> updateClearIcon());
        addTextChangedListener(this);
        updateClearIcon();
    }

    private void updateClearIcon() {
        boolean visible = hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] d = getCompoundDrawables();
        // The other three drawables are kept; only the end slot is swapped.
        setCompoundDrawables(d[0], d[1], visible ? clearDrawable : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        updateClearIcon();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
