/*
 * Shows a static page from activity_tixiangz whose only action is the back view, which closes it.
 */
package com.garriro.wxldoctor.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseActivity;

public class TixianGzActivity extends BaseActivity {

    /**
     * Plain startActivity, so nothing is returned to the caller.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, TixianGzActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tixiangz;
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
