/* Stand-in for the haibin CalendarView API (not served here): only the members this app calls. */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Month calendar: a week-day header and a 6 x 7 grid of day cells. Today is selected at start.
 * Tapping a day in range selects it (a day of the previous/next month also turns to that month);
 * turning the month with scrollToPre/scrollToNext selects today if that month holds it, else the
 * 1st. Each selection is reported to the OnCalendarSelectListener, with isClick true only for taps.
 * The range is 1971-01-01 to 2055-12-31.
 */
public class CalendarView extends FrameLayout {

    /**
     * Fixed here; the library takes its year range from XML attributes or setRange.
     */
    private static final int MIN_YEAR = 1971;
    private static final int MAX_YEAR = 2055;
    /** Index 0 is Sunday, as java.util.Calendar.SUNDAY - 1. */
    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    private static final int COLOR_THEME = 0xFF046CEA;
    private static final int COLOR_CURRENT_MONTH = 0xFF333333;
    private static final int COLOR_OTHER_MONTH = 0xFFCCCCCC;
    private static final int COLOR_WEEK = 0xFF999999;

    private final TextView[] weekLabels = new TextView[7];
    private final TextView[] cells = new TextView[42];
    private final Calendar[] cellDays = new Calendar[42];
    private final Calendar today;

    private int weekStart = java.util.Calendar.SUNDAY;
    private int showYear;
    private int showMonth;
    private Calendar selected;

    private OnCalendarSelectListener calendarSelectListener;
    private OnMonthChangeListener monthChangeListener;
    private OnViewChangeListener viewChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    /**
     * The month turns here only through scrollToPre and scrollToNext, while the library's view
     * also turns it by swiping; the library's own XML attributes, such as week start and colors,
     * are ignored too.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        today = new Calendar(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
        selected = isInRange(today) ? today : new Calendar(MIN_YEAR, 1, 1);
        showYear = selected.getYear();
        showMonth = selected.getMonth();

        LinearLayout grid = new LinearLayout(context);
        grid.setOrientation(LinearLayout.VERTICAL);
        LinearLayout header = newRow(dp(32));
        for (int i = 0; i < 7; i++) {
            weekLabels[i] = newCell(12);
            weekLabels[i].setTextColor(COLOR_WEEK);
            header.addView(weekLabels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        grid.addView(header);
        for (int row = 0; row < 6; row++) {
            LinearLayout line = newRow(dp(44));
            for (int col = 0; col < 7; col++) {
                final int index = row * 7 + col;
                TextView cell = newCell(15);
                cell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onCellClick(index);
                    }
                });
                cells[index] = cell;
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                lp.setMargins(dp(2), dp(2), dp(2), dp(2));
                line.addView(cell, lp);
            }
            grid.addView(line);
        }
        addView(grid, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        render();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private LinearLayout newRow(int height) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return row;
    }

    private TextView newCell(float textSizeSp) {
        TextView cell = new TextView(getContext());
        cell.setGravity(Gravity.CENTER);
        cell.setTextSize(textSizeSp);
        return cell;
    }

    private static boolean isInRange(Calendar day) {
        return day.getYear() >= MIN_YEAR && day.getYear() <= MAX_YEAR;
    }

    /** Fills the header and the 42 cells for showYear/showMonth. */
    private void render() {
        for (int i = 0; i < 7; i++) {
            weekLabels[i].setText(WEEK_NAMES[(weekStart - 1 + i) % 7]);
        }
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.clear();
        day.set(showYear, showMonth - 1, 1);
        int offset = (day.get(java.util.Calendar.DAY_OF_WEEK) - weekStart + 7) % 7;
        day.add(java.util.Calendar.DAY_OF_MONTH, -offset);
        for (int i = 0; i < 42; i++) {
            Calendar cellDay = new Calendar(day.get(java.util.Calendar.YEAR),
                    day.get(java.util.Calendar.MONTH) + 1, day.get(java.util.Calendar.DAY_OF_MONTH));
            cellDays[i] = cellDay;
            TextView cell = cells[i];
            cell.setText(String.valueOf(cellDay.getDay()));
            boolean inMonth = cellDay.getYear() == showYear && cellDay.getMonth() == showMonth;
            if (cellDay.equals(selected)) {
                GradientDrawable background = new GradientDrawable();
                background.setColor(COLOR_THEME);
                background.setCornerRadius(dp(8));
                cell.setBackground(background);
                cell.setTextColor(Color.WHITE);
            } else {
                cell.setBackground(null);
                cell.setTextColor(!inMonth ? COLOR_OTHER_MONTH : cellDay.equals(today) ? COLOR_THEME : COLOR_CURRENT_MONTH);
            }
            day.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
    }

    private void onCellClick(int index) {
        Calendar day = cellDays[index];
        if (!isInRange(day)) {
            if (calendarSelectListener != null) {
                calendarSelectListener.onCalendarOutOfRange(day);
            }
            return;
        }
        selected = day;
        boolean monthChanged = day.getYear() != showYear || day.getMonth() != showMonth;
        showYear = day.getYear();
        showMonth = day.getMonth();
        render();
        if (monthChanged && monthChangeListener != null) {
            monthChangeListener.onMonthChange(showYear, showMonth);
        }
        if (calendarSelectListener != null) {
            calendarSelectListener.onCalendarSelect(day, true);
        }
    }

    private void moveMonth(int delta) {
        int index = showYear * 12 + (showMonth - 1) + delta;
        int year = index / 12;
        int month = index % 12 + 1;
        if (year < MIN_YEAR || year > MAX_YEAR) {
            return;
        }
        showYear = year;
        showMonth = month;
        selected = today.getYear() == year && today.getMonth() == month ? today : new Calendar(year, month, 1);
        render();
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
        if (calendarSelectListener != null) {
            calendarSelectListener.onCalendarSelect(selected, false);
        }
    }

    /** Shows the next month. */
    public void scrollToNext(boolean smoothScroll) {
        moveMonth(1);
    }

    /** Shows the previous month. */
    public void scrollToPre(boolean smoothScroll) {
        moveMonth(-1);
    }

    /** Lays weeks out with Sunday in the first column. */
    public void setWeekStarWithSun() {
        weekStart = java.util.Calendar.SUNDAY;
        render();
    }

    /** Allows both month and week view; this stand-in always shows the month view. */
    public void setAllMode() {
    }

    /** Also reports the current selection right away (isClick false). */
    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.calendarSelectListener = listener;
        if (listener != null && selected != null && isInRange(selected)) {
            listener.onCalendarSelect(selected, false);
        }
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.monthChangeListener = listener;
    }

    /** Never called back here, since this stand-in does not switch to a week view. */
    public void setOnViewChangeListener(OnViewChangeListener listener) {
        this.viewChangeListener = listener;
    }

    public interface OnCalendarSelectListener {

        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {

        /** month is 1 to 12. */
        void onMonthChange(int year, int month);
    }

    public interface OnViewChangeListener {

        void onViewChange(boolean isMonthView);
    }
}
