/* Stand-in for the haibin CalendarView API (not served here): only the members this app calls. */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Vertical container for a {@link CalendarView} and the content below it. This stand-in always
 * keeps the month view expanded (no month/week collapsing).
 */
public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context) {
        this(context, null);
    }

    /**
     * Ignores the library's own layout attributes, such as its default status.
     */
    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
