/*
 * Shows the stored phone number of the signed-in user and offers a way to change it. init reads
 * the user record saved as JSON under "UserBean". The send button opens UpdatePhoneActivity, and
 * back closes this screen.
 */
package com.garriro.wxldoctor.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseActivity;
import com.garriro.wxldoctor.mine.bean.UserBean;
import com.garriro.wxldoctor.util.SPUtils;

public class PhoneActivity extends BaseActivity {

    @BindView(R.id.tv_phone)
    TextView tv_phone;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, PhoneActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        // Expects a user record to have been saved as JSON under this key before this screen
        // opens.
        UserBean userBean = new Gson().fromJson(SPUtils.getString("UserBean"), UserBean.class);
        tv_phone.setText("你的手机号："+userBean.getPhoneNo());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone;
    }

    @OnClick({R.id.tv_back, R.id.tv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_send:
                // Opens the update screen without finishing this one, so pressing back there
                // returns here.
                UpdatePhoneActivity.start(this);
                break;
        }
    }
}
