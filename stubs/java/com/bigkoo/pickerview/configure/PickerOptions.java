/* Stand-in for the Android-PickerView (bigkoo) API (not served here): the option set a TimePickerBuilder hands to its TimePickerView. */
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/** Plain holder of the time picker settings. */
public class PickerOptions {

    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public CustomListener customListener;
    public int layoutRes;

    /** year, month, day, hour, minute, second. */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public String[] labels = new String[]{"", "", "", "", "", ""};
    public int[] textXOffsets = new int[6];
    public boolean isCenterLabel = true;

    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;

    public boolean isDialog;
    public int textSizeContent = 18;
    public int textColorCenter = 0xFF2A2A2A;
    public int dividerColor = 0xFFD5D5D5;
    public float lineSpacingMultiplier = 1.6f;
}
