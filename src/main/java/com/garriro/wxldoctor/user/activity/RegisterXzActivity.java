/*
 * Intermediate step after registration with only two actions, both routed through onClick: back
 * closes the screen, and send opens CodeYzActivity.
 */
package com.garriro.wxldoctor.user.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseActivity;

public class RegisterXzActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, RegisterXzActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_registerxz;
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
    }

    @OnClick({R.id.tv_back, R.id.tv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_send:
                CodeYzActivity.start(this);
                // Calling finish() after the start removes this screen from the task, so back from
                // CodeYzActivity returns to what lies below it, such as RegisterActivity.
                finish();
                break;
        }
    }
}
