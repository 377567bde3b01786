/* Stand-in for the Android-PickerView (bigkoo) API (not served here): only the members this app calls. */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.Calendar;
import java.util.Date;

/**
 * Date/time picker. The content is the caller's custom layout (or a plain default one) inside a
 * container FrameLayout; wheels with the ids year, month, day, hour, min and second in it show the
 * date fields. {@link #returnData()} reports the date those wheels select (fields without a wheel
 * keep the initial date's value), clamped to the range.
 */
public class TimePickerView {

    private static final String[] WHEEL_ID_NAMES = {"year", "month", "day", "hour", "min", "second"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final PickerOptions options;
    private final Context context;
    private final FrameLayout rootView;
    private final FrameLayout contentContainer;
    private final WheelView[] wheels = new WheelView[6];
    private final int[] minValues = new int[6];
    private final Calendar startDate;
    private final Calendar endDate;
    private final Calendar initialDate;
    private Dialog dialog;

    public TimePickerView(PickerOptions options) {
        this.options = options;
        this.context = options.context;

        startDate = options.startDate != null ? (Calendar) options.startDate.clone() : dateOf(1900, 0, 1);
        endDate = options.endDate != null ? (Calendar) options.endDate.clone() : dateOf(2100, 11, 31);
        Calendar date = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        initialDate = clampToRange(date);

        rootView = new FrameLayout(context);
        contentContainer = new FrameLayout(context);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        View content;
        if (options.layoutRes != 0) {
            content = LayoutInflater.from(context).inflate(options.layoutRes, contentContainer, false);
            findWheels(content);
        } else {
            content = createDefaultLayout();
        }
        contentContainer.addView(content);
        initWheels();

        if (options.customListener != null) {
            options.customListener.customLayout(content);
        }
        if (options.isDialog) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(rootView);
            dialog.setCancelable(true);
        } else {
            rootView.setBackgroundColor(0x60000000);
            // A tap on the dimmed area is only absorbed here and never closes the picker; the
            // library by default dismisses the picker on a touch outside its content.
            rootView.setClickable(true);
        }
    }

    private static Calendar dateOf(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day);
        return c;
    }

    private Calendar clampToRange(Calendar c) {
        if (c.before(startDate)) {
            return (Calendar) startDate.clone();
        }
        if (c.after(endDate)) {
            return (Calendar) endDate.clone();
        }
        return c;
    }

    private void findWheels(View content) {
        for (int i = 0; i < 6; i++) {
            int id = context.getResources().getIdentifier(WHEEL_ID_NAMES[i], "id", context.getPackageName());
            View view = id != 0 ? content.findViewById(id) : null;
            if (view instanceof WheelView) {
                wheels[i] = (WheelView) view;
            }
        }
    }

    private View createDefaultLayout() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = barButton("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView submit = barButton("确定");
        submit.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
                dismiss();
            }
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(bar);

        LinearLayout wheelRow = new LinearLayout(context);
        wheelRow.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < 6; i++) {
            wheels[i] = new WheelView(context);
            wheelRow.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        layout.addView(wheelRow);
        return layout;
    }

    private TextView barButton(String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(16);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        return button;
    }

    private void initWheels() {
        // Month and day wheels always run 1 to 12 and 1 to 31, and only the year wheel follows the
        // range; the library narrows the month and day wheels to the range and to the month's
        // length, while here selectedDate trims the day and clamps the result instead.
        int[] maxValues = {endDate.get(Calendar.YEAR), 12, 31, 23, 59, 59};
        minValues[0] = startDate.get(Calendar.YEAR);
        minValues[1] = 1;
        minValues[2] = 1;
        for (int i = 0; i < 6; i++) {
            WheelView wheel = wheels[i];
            if (wheel == null) {
                continue;
            }
            String label = options.labels[i] == null ? "" : options.labels[i];
            wheel.setAdapter(new NumberAdapter(minValues[i], maxValues[i], label));
            wheel.setTextSize(options.textSizeContent);
            wheel.setTextColorCenter(options.textColorCenter);
            wheel.setDividerColor(options.dividerColor);
            wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
            wheel.setCyclic(false);
            int value = initialDate.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            wheel.setCurrentItem(value - minValues[i]);
            wheel.setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
        }
    }

    /** The date the shown wheels select. */
    private Date selectedDate() {
        Calendar c = (Calendar) initialDate.clone();
        int day = c.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null || !options.type[i]) {
                continue;
            }
            int value = minValues[i] + wheels[i].getCurrentItem();
            if (i == 2) {
                day = value;
            } else {
                c.set(FIELDS[i], i == 1 ? value - 1 : value);
            }
        }
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return clampToRange(c).getTime();
    }

    /** Passes the selected date to the OnTimeSelectListener. */
    public void returnData() {
        if (options.timeSelectListener != null) {
            // The view argument is always null here; the library passes the view that was last
            // clicked to confirm.
            options.timeSelectListener.onTimeSelect(selectedDate(), null);
        }
    }

    /**
     * The picker appears without any animation here, unlike the library, which slides it in from
     * the bottom.
     */
    public void show() {
        if (dialog != null) {
            dialog.show();
        } else if (rootView.getParent() == null && context instanceof Activity) {
            ViewGroup decor = ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
            decor.addView(rootView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    /** The Dialog the picker shows in, or null unless built with isDialog(true). */
    public Dialog getDialog() {
        return dialog;
    }

    /** The FrameLayout child that holds the picker layout. */
    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    private static final class NumberAdapter implements WheelAdapter<String> {
        private final int min;
        private final int max;
        private final String label;

        NumberAdapter(int min, int max, String label) {
            this.min = min;
            this.max = max;
            this.label = label;
        }

        @Override
        public int getItemsCount() {
            return max - min + 1;
        }

        @Override
        public String getItem(int index) {
            return index >= 0 && index < getItemsCount() ? (min + index) + label : "";
        }
    }
}
