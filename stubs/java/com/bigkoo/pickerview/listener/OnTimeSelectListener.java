/* Stand-in for the Android-PickerView (bigkoo) API (not served here): only the members this app calls. */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Receives the picked date when the picker's returnData() runs. */
public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
