/*
 * Scales the size that comes from XML or the theme once, in the constructor. A multiple stored
 * later does not reach views that already exist; setFontText only sets the text.
 */
package com.garriro.wxldoctor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.garriro.wxldoctor.util.UIUtils;

/**
 * A TextView whose size is scaled by the text size multiple stored on the text size screen; the
 * multiple is read when the view is created.
 */
public class FontResizeView extends AppCompatTextView {

    public FontResizeView(Context context) {
        this(context, null);
    }

    public FontResizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // For example 16 px times 1.25 gives 20 px. Setting the size in pixels avoids scaling by
        // density a second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize() * UIUtils.getTextSizeMultiple());
    }

    public void setFontText(CharSequence text) {
        setText(text);
    }
}
