/*
 * Opens a screen with the activity_confirmorder layout. start puts no extras in the intent and
 * init does nothing, so the screen shows only what the layout itself defines.
 */
package com.garriro.wxldoctor.mine.activity.order;

import android.content.Context;
import android.content.Intent;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseActivity;

public class ConfirmOrderActivity extends BaseActivity {

    public static void start(Context context) {
        Intent starter = new Intent();
        starter.setClass(context, ConfirmOrderActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void init() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirmorder;
    }
}
