/*
 * Builds a title, a radio group and a text field in code. Radio ids are position plus one, so id 2
 * is the second choice, and showEdit toggles the field after every check change, setData and
 * setParam. setData must come before setParam, because setParam checks the index against the
 * buttons that exist.
 */
package com.garriro.wxldoctor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

/**
 * A titled choice row ("无"/"有" …) with a text field for details, shown when the second choice is
 * picked and the row was set up with one.
 */
public class InfoSelectEditView extends LinearLayout {
    TextView tv_title;
    RadioGroup rg_select;
    EditText et_content;
    boolean hasEdit;

    public InfoSelectEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tv_title = new TextView(context);
        rg_select = new RadioGroup(context);
        rg_select.setOrientation(HORIZONTAL);
        et_content = new EditText(context);
        addView(tv_title);
        addView(rg_select);
        addView(et_content);
        rg_select.setOnCheckedChangeListener((group, checkedId) -> showEdit());
        // hasEdit is still false here, so the field starts hidden.
        showEdit();
    }

    public void setData(String title, String[] items, boolean hasEdit) {
        this.hasEdit = hasEdit;
        tv_title.setText(title);
        rg_select.removeAllViews();
        for (int i = 0; i < items.length; i++) {
            RadioButton rb = new RadioButton(getContext());
            // Item i gets id i + 1; setParam and showEdit both rely on this numbering.
            rb.setId(i + 1);
            rb.setText(items[i]);
            rg_select.addView(rb);
        }
        showEdit();
    }

    /** value is the index of the choice ("0", "1" …); other values leave nothing checked. */
    public void setParam(String value) {
        int index = -1;
        try {
            index = Integer.parseInt(value);
        } catch (NumberFormatException ignored) {
        }
        // "1" checks id 2, the second choice, and shows the field when hasEdit is set. "5" with
        // two items, or "x", clears the check instead.
        if (index >= 0 && index < rg_select.getChildCount()) {
            rg_select.check(index + 1);
        } else {
            rg_select.clearCheck();
        }
        showEdit();
    }

    public void setParam(String value, String content) {
        setParam(value);
        et_content.setText(content);
    }

    private void showEdit() {
        // Only the second choice opens the field, however many choices there are.
        et_content.setVisibility(hasEdit && rg_select.getCheckedRadioButtonId() == 2 ? View.VISIBLE : View.GONE);
    }
}
