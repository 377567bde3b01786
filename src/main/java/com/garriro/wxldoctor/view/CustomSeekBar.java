/*
 * Maps the positions of a seek bar onto a fixed list of text size multiples. It starts at the
 * stored multiple and passes each new position's multiple, as a string, to a listener.
 */
package com.garriro.wxldoctor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.garriro.wxldoctor.util.SPUtils;

/**
 * A seek bar with one step per text size multiple; it starts at the stored "textSizeMultiple" and
 * reports the multiple of the step the user moves to.
 */
public class CustomSeekBar extends AppCompatSeekBar {
    /**
     * The position is the index into this array. The stored text is matched exactly, so a stored
     * "1.0" would not find the "1" step.
     */
    public static final String[] MULTIPLES = {"0.875", "1", "1.125", "1.25", "1.5"};
    private OnTextSizeChangeListener listener;

    public CustomSeekBar(Context context) {
        this(context, null);
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(MULTIPLES.length - 1);
        int index = java.util.Arrays.asList(MULTIPLES).indexOf(SPUtils.getString("textSizeMultiple"));
        // An unset or unknown stored value starts the bar at step 1, the "1" multiple.
        setProgress(index < 0 ? 1 : index);
        // The listener is attached after setProgress, so the starting position is never reported.
        // Later changes are reported whether or not the user made them, since fromUser is not
        // checked.
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) {
                    // Nothing is saved here; the listener only receives the multiple string.
                    listener.onTextSizeChange(MULTIPLES[progress]);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void setOnTextSizeChangeListener(OnTextSizeChangeListener listener) {
        this.listener = listener;
    }

    public interface OnTextSizeChangeListener {
        void onTextSizeChange(String multiple);
    }
}
