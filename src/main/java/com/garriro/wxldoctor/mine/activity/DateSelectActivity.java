/*
 * Lets the user pick a day on a CalendarView and returns it to the caller as a year-month-day
 * string. Each selection rewrites tv_date with the dashed form and tv_date1 with the year 年 month
 * 月 form. tv_confirm sends tv_date's current text back under the extra "date" with result code
 * 0x2, and back simply finishes. The left and right arrows page the calendar back or forward. The
 * out-of-range, month-change and view-change callbacks have empty bodies.
 */
package com.garriro.wxldoctor.mine.activity;

import android.app.Activity;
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

public class DateSelectActivity extends BaseActivity implements CalendarView.OnCalendarSelectListener, CalendarView.OnViewChangeListener, CalendarView.OnMonthChangeListener {

    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_date1)
    TextView tv_date1;
    @BindView(R.id.capture_layout)
    CalendarLayout capture_layout;
    @BindView(R.id.calendarView)
    CalendarView calendarView;

    /**
     * Started for a result with request code 0x2, so the caller's onActivityResult sees that code;
     * confirm also sets result code 0x2, while back leaves RESULT_CANCELED with no data.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, DateSelectActivity.class);
        activity.startActivityForResult(intent, 0x2);
    }

    /**
     * Weeks start on Sunday, and this activity is registered for selection, month-change and
     * view-change events before setAllMode is applied.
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

    @OnClick({R.id.tv_back,
            R.id.tv_date_left, R.id.tv_date_right, R.id.tv_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_date_left:
                calendarView.scrollToPre(false);
                break;
            case R.id.tv_date_right:
                calendarView.scrollToNext(false);
                break;
            // The returned value is tv_date's text at the moment of the tap, so it reflects the
            // most recent onCalendarSelect call.
            case R.id.tv_confirm:
                Intent intent = new Intent();
                intent.putExtra("date", tv_date.getText().toString());
                setResult(0x2, intent);
                finish();
                break;
        }
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    /**
     * isClick is not checked, so selections made in code update both labels the same way as taps.
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        tv_date.setText(getFomartTag(calendar.getYear(), calendar.getMonth(), calendar.getDay()));
        tv_date1.setText(getFomartTag1(calendar.getYear(), calendar.getMonth()));
    }


    /**
     * Pads month and day to two digits but leaves the year as is: month 3 and day 7 give year +
     * "-03-07", while month 11 and day 25 give year + "-11-25".
     */
    public String getFomartTag(int year, int month, int day) {
        StringBuilder tag = new StringBuilder();
        tag.append(month < 10 ? String.valueOf(year) + "-" + "0" + month : String.valueOf(year) + "-" + String.valueOf(month));
        tag.append("-");
        tag.append(day < 10 ? "0" + day : String.valueOf(day));
        return tag.toString();

    }

    /**
     * Uses the same month padding with 年 between year and month and 月 at the end, so month 3 gives
     * year + "年03月" and month 12 gives year + "年12月".
     */
    public String getFomartTag1(int year, int month) {
        StringBuilder tag = new StringBuilder();
        tag.append(month < 10 ? String.valueOf(year) + "年" + "0" + month : String.valueOf(year) + "年" + String.valueOf(month));
        tag.append("月");
        return tag.toString();

    }

    @Override
    public void onViewChange(boolean isMonthView) {

    }

    @Override
    public void onMonthChange(int year, int month) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dateselect;
    }

}
