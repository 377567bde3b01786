/*
 * Shows a calendar screen whose header text follows the selected day. init sets the CalendarView
 * to start weeks on Sunday, turns on all of its modes and registers this activity for its
 * selection, month-change and view-change callbacks. Each selection reaches onCalendarSelect,
 * which writes a zero-padded dashed date into tv_date and a year-month label into tv_date1. The
 * two arrow views page the calendar backward or forward.
 */
package com.garriro.wxldoctor.home.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseActivity;

public class SzjzrqActivity extends BaseActivity implements CalendarView.OnCalendarSelectListener,
        CalendarView.OnMonthChangeListener,
        CalendarView.OnViewChangeListener {


    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_date1)
    TextView tv_date1;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.capture_layout)
    CalendarLayout capture_layout;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SzjzrqActivity.class);
        context.startActivity(intent);
    }

    /**
     * The bound views must already be set before this runs, because every call here goes through
     * calendarView.
     */
    @Override
    protected void init() {
        setWhiteNavigationBar();
        calendarView.setWeekStarWithSun();
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnMonthChangeListener(this);
        calendarView.setOnViewChangeListener(this);
        calendarView.setAllMode();
    }

    /**
     * All three views share this one handler, and the view id picks the action.
     */
    @OnClick({R.id.tv_back, R.id.tv_date_left, R.id.tv_date_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_date_left:
                calendarView.scrollToPre(false);
                break;
            case R.id.tv_date_right:
                calendarView.scrollToNext(false);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_szjzrq;
    }


    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    /**
     * Both labels are rebuilt from the same Calendar on every selection, whether or not it came
     * from a click, so the two labels always show the same year and month.
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        tv_date.setText(getFomartTag(calendar.getYear(), calendar.getMonth(), calendar.getDay()));
        tv_date1.setText(getFomartTag1(calendar.getYear(), calendar.getMonth()));
    }

    @Override
    public void onMonthChange(int year, int month) {
    }

    @Override
    public void onViewChange(boolean isMonthView) {
    }

    /**
     * Month and day get a leading zero only when below 10, so (year Y, 3, 12) gives "Y-03-12" and
     * (Y, 11, 5) gives "Y-11-05".
     */
    public String getFomartTag(int year, int month, int day) {
        return String.valueOf(year) + "-" + (month < 10 ? "0" + month : String.valueOf(month))
                + "-" + (day < 10 ? "0" + day : String.valueOf(day));
    }

    /**
     * Uses the same month padding as getFomartTag but leaves out the day, so month 3 becomes "03"
     * between the two suffix characters.
     */
    public String getFomartTag1(int year, int month) {
        return String.valueOf(year) + "年" + (month < 10 ? "0" + month : String.valueOf(month)) + "月";
    }


}
