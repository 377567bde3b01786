/*
 * Converts dp to pixels and applies the user's stored text size multiple to text.
 */
package com.garriro.wxldoctor.util;

import android.content.res.Resources;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;

public class UIUtils {

    public static int dip2px(float dp) {
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28. The
        // density comes from the system display metrics.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The stored text size multiple ("textSizeMultiple", set on the text size screen), 1 when none.
     */
    public static float getTextSizeMultiple() {
        String multiple = SPUtils.getString("textSizeMultiple");
        try {
            return TextUtils.isEmpty(multiple) ? 1f : Float.parseFloat(multiple);
        } catch (NumberFormatException e) {
            // A stored value that is not a number also gives 1, so a bad entry never throws here.
            return 1f;
        }
    }

    /**
     * The text scaled by the stored multiple.
     */
    public static SpannableString setTextSpan(String text) {
        SpannableString span = new SpannableString(text);
        // The span covers the whole text, so a multiple of 1.25 draws every character at 125% of
        // the view's size.
        span.setSpan(new RelativeSizeSpan(getTextSizeMultiple()), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
