/*
 * First step of password recovery: the user enters a phone number, requests a code with type "3",
 * then submits phone and code to PhonePresenter for validation. When validation succeeds, the
 * presenter supplies a key, which is passed with the phone to SettingPwdActivity, and this screen
 * finishes. PhonePresenter is created and attached in init() and reports through the PhoneView
 * callbacks.
 */
package com.garriro.wxldoctor.user.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseActivity;
import com.garriro.wxldoctor.mine.bean.UserBean;
import com.garriro.wxldoctor.user.presenter.PhonePresenter;
import com.garriro.wxldoctor.user.view.PhoneView;
import com.garriro.wxldoctor.util.SPUtils;
import com.garriro.wxldoctor.util.ToastUtil;
import com.garriro.wxldoctor.util.Utils;
import com.garriro.wxldoctor.view.ClearEditText;
import com.garriro.wxldoctor.view.CountDownTimerView;

public class RetrievePwdActivity extends BaseActivity implements PhoneView {
    @BindView(R.id.et_phone)
    ClearEditText et_phone;
    @BindView(R.id.et_yzm)
    ClearEditText et_yzm;
    @BindView(R.id.btn_yzm)
    TextView btn_yzm;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, RetrievePwdActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_retrieve_pwd;
    }

    PhonePresenter phonePresenter;

    @Override
    protected void init() {
        // Status bar and navigation bar colours are set directly with ImmersionBar here, rather
        // than through setWhiteNavigationBar.
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.gray_F5F5F5).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
        userBean = new Gson().fromJson(SPUtils.getString("UserBean"), UserBean.class);
        phonePresenter = new PhonePresenter(this);
        phonePresenter.attachView(this);
    }

    @OnClick({R.id.tv_back, R.id.btn_yzm, R.id.tv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_yzm:
                if("".equals(getTextStr(et_phone))){
                    ToastUtil.toastLongMessage("请输入手机号码");
                    return;
                }
                // Only the length is checked: any 11-character text passes, while 10 or 12
                // characters show the format message.
                if(getTextStr(et_phone).length()!=11){
                    ToastUtil.toastLongMessage("请输入正确的手机号码");
                    return;
                }
                // The dialog and the request happen only when Utils.isFastClick() returns true;
                // onCodeSuccess and onFailed dismiss the dialog.
                if (Utils.isFastClick()) {
                    progressDialog.show();
                    phonePresenter.getCode(et_phone.getText().toString(),"3");
                }
                break;
            case R.id.tv_send:
                send();
                break;
        }
    }

    private void send() {
        if("".equals(getTextStr(et_phone))){
            ToastUtil.toastLongMessage("请输入手机号码");
            return;
        }
        if(getTextStr(et_phone).length()!=11){
            ToastUtil.toastLongMessage("请输入正确的手机号码");
            return;
        }
        if("".equals(getTextStr(et_yzm))){
            ToastUtil.toastLongMessage("请输入验证码");
            return;
        }
        // Unlike the code request, validation shows no progress dialog and has no fast-click
        // check.
        phonePresenter.setPasswordVcCodeValid(et_phone.getText().toString(),et_yzm.getText().toString());
    }

    CountDownTimerView countDownTimerView;

    UserBean userBean;

    @Override
    public void onSuccess(String message) {

    }

    @Override
    public void onCodeSuccess() {
        progressDialog.dismiss();
        // Each successful request starts a new 60000 ms timer on btn_yzm that ticks every 1000 ms,
        // 60 ticks in all.
        countDownTimerView = new CountDownTimerView(btn_yzm, "#3DA4BB", 60000, 1000);
        countDownTimerView.start();
    }

    @Override
    public void onPasswordVcCodeValidSuccess(String key) {
        // The key from validation goes to SettingPwdActivity, which stores it under the extra
        // "result" and sends it back with the new password.
        SettingPwdActivity.start(this,et_phone.getText().toString(),key);
        finish();
    }

    @Override
    public void onFailed(String message) {
        progressDialog.dismiss();
        ToastUtil.toastLongMessage(message);
    }
}
