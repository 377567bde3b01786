/*
 * Lets the user pick four times of day from half-hour slots and hands them back to the caller as a
 * result. start opens the screen for a result with request code 2. init fills one shared list with
 * 48 labels and wires it into four cyclic wheels, each with a preset position. The confirm click
 * reads each wheel's index back through the same list and returns the four labels under fixed
 * extra keys with result code 2, while the back click finishes with no result set.
 */
package com.garriro.wxldoctor.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class TaskTimeActivity extends BaseActivity {

    @BindView(R.id.dataWhee)
    WheelView dataWhee;
    @BindView(R.id.dataWhee1)
    WheelView dataWhee1;
    @BindView(R.id.dataWhee2)
    WheelView dataWhee2;
    @BindView(R.id.dataWhee3)
    WheelView dataWhee3;
    /**
     * Shared by all four wheels and by onClick, so a wheel's current index is also the index into
     * this list; changing the list changes both the choices shown and the strings returned.
     */
    List<String> dataList = new ArrayList<>();

    /**
     * Takes an Activity rather than a Context because startActivityForResult is an Activity
     * method; the caller's onActivityResult receives request code 2.
     */
    public static void start(Activity context){
        Intent intent = new Intent();
        intent.setClass(context, TaskTimeActivity.class);
        context.startActivityForResult(intent,2);
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        // Entry i is i × 30 minutes past midnight, 48 entries in order from 00:00 to 23:30; for
        // example index 14 is 14 × 30 = 420 minutes, which is 07:00.
        dataList.add("00:00");
        dataList.add("00:30");
        dataList.add("01:00");
        dataList.add("01:30");
        dataList.add("02:00");
        dataList.add("02:30");
        dataList.add("03:00");
        dataList.add("03:30");
        dataList.add("04:00");
        dataList.add("04:30");
        dataList.add("05:00");
        dataList.add("05:30");
        dataList.add("06:00");
        dataList.add("06:30");
        dataList.add("07:00");
        dataList.add("07:30");
        dataList.add("08:00");
        dataList.add("08:30");
        dataList.add("09:00");
        dataList.add("09:30");
        dataList.add("10:00");
        dataList.add("10:30");
        dataList.add("11:00");
        dataList.add("11:30");
        dataList.add("12:00");
        dataList.add("12:30");
        dataList.add("13:00");
        dataList.add("13:30");
        dataList.add("14:00");
        dataList.add("14:30");
        dataList.add("15:00");
        dataList.add("15:30");
        dataList.add("16:00");
        dataList.add("16:30");
        dataList.add("17:00");
        dataList.add("17:30");
        dataList.add("18:00");
        dataList.add("18:30");
        dataList.add("19:00");
        dataList.add("19:30");
        dataList.add("20:00");
        dataList.add("20:30");
        dataList.add("21:00");
        dataList.add("21:30");
        dataList.add("22:00");
        dataList.add("22:30");
        dataList.add("23:00");
        dataList.add("23:30");

        dataWhee.setAdapter(new ArrayWheelAdapter(dataList));
        dataWhee.setTextSize(18);
        dataWhee.setDividerColor(0xff3da4bb);
        dataWhee.setTextColorCenter(0xff3da4bb);
        // Cyclic lets the wheel wrap from 23:30 back round to 00:00.
        dataWhee.setCyclic(true);
        // Default positions are indexes into dataList: 14 is 07:00 here, and the wheels below
        // start at 24 (12:00), 28 (14:00) and 36 (18:00).
        dataWhee.setCurrentItem(14);

        dataWhee1.setAdapter(new ArrayWheelAdapter(dataList));
        dataWhee1.setTextSize(18);
        dataWhee1.setDividerColor(0xff3da4bb);
        dataWhee1.setTextColorCenter(0xff3da4bb);
        dataWhee1.setCyclic(true);
        dataWhee1.setCurrentItem(24);

        dataWhee2.setAdapter(new ArrayWheelAdapter(dataList));
        dataWhee2.setTextSize(18);
        dataWhee2.setDividerColor(0xff3da4bb);
        dataWhee2.setTextColorCenter(0xff3da4bb);
        dataWhee2.setCyclic(true);
        dataWhee2.setCurrentItem(28);

        dataWhee3.setAdapter(new ArrayWheelAdapter(dataList));
        dataWhee3.setTextSize(18);
        dataWhee3.setDividerColor(0xff3da4bb);
        dataWhee3.setTextColorCenter(0xff3da4bb);
        dataWhee3.setCyclic(true);
        dataWhee3.setCurrentItem(36);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tasktime;
    }

    @OnClick({R.id.tv_back, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()){
            // Finishing without setResult leaves the caller with the default cancelled result and
            // no extras.
            case R.id.tv_back:
                finish();
                break;

            case R.id.tv_confirm:

                Intent intent=new Intent();
                // Each wheel's current index is looked up in dataList, so the extras carry the
                // shown labels such as 07:00, not indexes; the keys and result code 2 must match
                // what the caller reads.
                intent.putExtra("amStartTime",dataList.get(dataWhee.getCurrentItem()));
                intent.putExtra("amEndTime",dataList.get(dataWhee1.getCurrentItem()));
                intent.putExtra("pmStartTime",dataList.get(dataWhee2.getCurrentItem()));
                intent.putExtra("pmEndTime",dataList.get(dataWhee3.getCurrentItem()));
                setResult(2,intent);
                finish();
                break;
        }
    }
}
