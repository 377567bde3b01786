/*
 * First step of changing the account phone number: it checks the current number by SMS code before
 * passing to NewPhoneActivity. init reads the stored user JSON, shows its phone number in a locked
 * field and attaches a PhonePresenter. The code button and send button validate input and call the
 * presenter, which reports back through the PhoneView callbacks below. A requested code starts a
 * 60-second countdown on the button, and a valid code moves on with that code.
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
import com.garriro.wxldoctor.base.ActivityManager;
import com.garriro.wxldoctor.base.BaseActivity;
import com.garriro.wxldoctor.mine.bean.UserBean;
import com.garriro.wxldoctor.user.presenter.PhonePresenter;
import com.garriro.wxldoctor.user.view.PhoneView;
import com.garriro.wxldoctor.util.SPUtils;
import com.garriro.wxldoctor.util.ToastUtil;
import com.garriro.wxldoctor.util.Utils;
import com.garriro.wxldoctor.view.ClearEditText;
import com.garriro.wxldoctor.view.CountDownTimerView;

public class UpdatePhoneActivity extends BaseActivity implements PhoneView {

    @BindView(R.id.et_phone)
    ClearEditText et_phone;
    @BindView(R.id.et_yzm)
    ClearEditText et_yzm;
    @BindView(R.id.btn_yzm)
    TextView btn_yzm;
    CountDownTimerView countDownTimerView;
    PhonePresenter phonePresenter;

    UserBean userBean;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, UpdatePhoneActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();

        // Parsed from the JSON saved under UserBean; its phone number is both shown here and later
        // passed to NewPhoneActivity.
        userBean = new Gson().fromJson(SPUtils.getString("UserBean"), UserBean.class);
        et_phone.setText(userBean.getPhoneNo());
        // Disabled, so the checks in onClick and send test the saved number rather than user
        // input.
        et_phone.setFocusable(false);
        et_phone.setEnabled(false);

        phonePresenter = new PhonePresenter(this);
        phonePresenter.attachView(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_update;
    }

    @OnClick({R.id.tv_back,R.id.tv_send,R.id.btn_yzm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;

            case R.id.tv_send:
                send();
                break;

            case R.id.btn_yzm:
                if ("".equals(getTextStr(et_phone))) {
                    ToastUtil.toastLongMessage("请输入手机号码");
                    return;
                }
                // Only the length is checked: any 11-character text passes, while a 10-character
                // value is rejected here.
                if (getTextStr(et_phone).length()!=11){
                    ToastUtil.toastLongMessage("请输入正确的手机号码");
                    return;
                }

                // The progress dialog and the request only go ahead when Utils.isFastClick returns
                // true; otherwise the click is dropped without a message.
                if (Utils.isFastClick()) {
                    progressDialog.show();
                    phonePresenter.getCode(et_phone.getText().toString(), "12");
                }
                break;
        }
    }

    private void send() {
        if ("".equals(getTextStr(et_phone))) {
            ToastUtil.toastLongMessage("请输入手机号码");
            return;
        }
        if (getTextStr(et_phone).length()!=11){
            ToastUtil.toastLongMessage("请输入正确的手机号码");
            return;
        }

        if ("".equals(getTextStr(et_yzm))) {
            ToastUtil.toastLongMessage("请输入验证码");
            return;
        }
        // No progress dialog is shown for this call; the result arrives in onSuccess or onFailed.
        phonePresenter.editPhoneNoVcCodeValid(et_phone.getText().toString(), et_yzm.getText().toString());
    }

    @Override
    public void onCodeSuccess() {
        progressDialog.dismiss();
        // 60000 ms counted in 1000 ms steps gives 60 ticks on the code button; a new countdown
        // object is made on each successful request.
        countDownTimerView = new CountDownTimerView(btn_yzm, "#3DA4BB", 60000, 1000);
        countDownTimerView.start();
    }

    @Override
    public void onPasswordVcCodeValidSuccess(String verificationCode) {

    }

    @Override
    public void onSuccess(String verificationCode) {
        ToastUtil.toastLongMessage("验证成功");
        // The verified code is handed on together with the old number; PhoneActivity is then
        // removed through ActivityManager's popActivity and this page finishes.
        NewPhoneActivity.start(this,userBean.getPhoneNo(),verificationCode);

        ActivityManager.getScreenManager().popActivity(PhoneActivity.class);
        finish();
    }

    @Override
    public void onFailed(String msg) {
        // Shared by both presenter requests; the dismiss covers the dialog shown by a code
        // request.
        progressDialog.dismiss();
        ToastUtil.toastLongMessage(msg);
    }


}
