/*
 * Shows the activity_xlqdetails layout with a white navigation bar. start opens it without extras,
 * and init loads nothing, so the screen displays only its static layout.
 */
package com.garriro.wxldoctor.maillist.activity;

import android.content.Context;
import android.content.Intent;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseActivity;

public class XlqDetailsActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, XlqDetailsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xlqdetails;
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
    }
}
