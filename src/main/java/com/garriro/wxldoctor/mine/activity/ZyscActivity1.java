/*
 * Shows a specialty text ("1") or practice-experience text ("2") in a read-only form of the same
 * activity_zysc layout. The text comes from the "content" extra passed to start, not from the
 * cached profile. init sets the title by type, fills the field and makes it unfocusable so it
 * cannot be edited, and hides the confirm button. Back is the only handled click.
 */
package com.garriro.wxldoctor.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseActivity;

public class ZyscActivity1 extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.et_content)
    EditText et_content;
    String type;
    String content;
    String title;

    public static void start(Context context, String type, String content) {
        Intent starter = new Intent();
        starter.setClass(context, ZyscActivity1.class);
        starter.putExtra("type", type);
        starter.putExtra("content", content);
        context.startActivity(starter);
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        type = getIntent().getStringExtra("type");
        content = getIntent().getStringExtra("content");
        // Any other type leaves the title unset, the field editable and confirm visible, but
        // confirm has no click handler in this class.
        if ("1".equals(type)) {
            tv_title.setText("专业擅长");
            et_content.setText(content);
            et_content.setFocusable(false);
            et_content.setFocusableInTouchMode(false);
            tv_confirm.setVisibility(View.GONE);
        } else if ("2".equals(type)) {
            tv_title.setText("执业经历");
            et_content.setText(content);
            et_content.setFocusable(false);
            et_content.setFocusableInTouchMode(false);
            tv_confirm.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zysc;
    }

    @OnClick({R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

}
