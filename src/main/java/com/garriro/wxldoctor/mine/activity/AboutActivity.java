/*
 * Shows the installed version name and handles two taps through onClick. init reads the version
 * from PackageManager and prefixes it with V, so version name 2.3.1 shows as V2.3.1. onClick
 * finishes for tv_back and starts ProtocolActivity with type "1" for tv_send.
 */
package com.garriro.wxldoctor.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseActivity;

/**
 * About: the app's version name; tv_send opens the user agreement.
 */
public class AboutActivity extends BaseActivity {
    /**
     * Filled by ButterKnife, which needs this field to be non-private.
     */
    @BindView(R.id.tv_versionName)
    TextView tv_versionName;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, AboutActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        try {
            tv_versionName.setText("V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_send:
                ProtocolActivity.start(this, "1");
                break;
        }
    }
}
