/*
 * Confirmation screen that asks RegisterPresenter for the customer-service number as soon as it
 * starts. It keeps the number when onCustomerServiceMobile delivers it. Tapping tv_kefu calls that
 * number, and tv_back closes the screen.
 */
package com.garriro.wxldoctor.user.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseActivity;
import com.garriro.wxldoctor.mine.bean.UserBean;
import com.garriro.wxldoctor.user.presenter.RegisterPresenter;
import com.garriro.wxldoctor.user.view.RegisterView;

public class InfoSuccessActivity extends BaseActivity implements RegisterView {
    RegisterPresenter registerPresenter;
    /**
     * Stays null until onCustomerServiceMobile runs.
     */
    String phone;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, InfoSuccessActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        registerPresenter = new RegisterPresenter(this);
        registerPresenter.attachView(this);
        // Starts the lookup right away so the number is ready before the user taps tv_kefu.
        registerPresenter.customerServiceMobile();

    }

    @OnClick({R.id.tv_back, R.id.tv_kefu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_kefu:
                // A tap before the number arrives, or after an empty reply, does nothing.
                if(!TextUtils.isEmpty(phone)){
                    callPhone(phone);
                }
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_info_success;
    }

    @Override
    public void onRegisterSuccess(UserBean userBean) {

    }

    @Override
    public void onCodeSuccess() {

    }

    @Override
    public void onCustomerServiceMobile(String mobile) {
        phone=mobile;
    }

    @Override
    public void onFailed(String message) {

    }
}
