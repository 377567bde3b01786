/* Stand-in for the Android-PickerView (bigkoo) API (not served here): only the members this app calls. */
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Called once with the inflated custom picker layout, so the caller can wire its buttons. */
public interface CustomListener {

    void customLayout(View v);
}
