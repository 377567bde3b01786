/*
 * Screen that inflates activity_hfsetting, calls only setWhiteNavigationBar in init, and closes
 * when tv_back is tapped; it keeps no state and makes no requests.
 */
package com.garriro.wxldoctor.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseActivity;

public class HfSettingActivity extends BaseActivity {

    /**
     * The launch Intent carries no extras, so the screen takes no input.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, HfSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
    }

    @OnClick(R.id.tv_back)
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) {
            finish();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_hfsetting;
    }

}
