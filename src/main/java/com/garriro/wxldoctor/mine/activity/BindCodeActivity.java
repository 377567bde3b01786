/*
 * Shows the activity_bind_code layout; its own code only closes the screen when tv_back is tapped,
 * and init sets nothing up.
 */
package com.garriro.wxldoctor.mine.activity;

import android.view.View;

import butterknife.OnClick;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseActivity;

public class BindCodeActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_code;
    }

    @Override
    protected void init() {

    }

    @OnClick({R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
