/*
 * Login screen using a phone number and an SMS code, with links to registration and password
 * recovery. onClick validates input, shows the progress dialog and hands the request to
 * RegisterPresenter. The presenter answers through the RegisterView callbacks, and each of them
 * dismisses the dialog. A successful login stores session data in SPUtils and opens the main
 * screen.
 */
package com.garriro.wxldoctor.user.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garriro.wxldoctor.MainActivity;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseActivity;
import com.garriro.wxldoctor.mine.bean.UserBean;
import com.garriro.wxldoctor.user.presenter.RegisterPresenter;
import com.garriro.wxldoctor.user.view.RegisterView;
import com.garriro.wxldoctor.util.SPUtils;
import com.garriro.wxldoctor.util.ToastUtil;
import com.garriro.wxldoctor.util.Utils;
import com.garriro.wxldoctor.view.ClearEditText;
import com.garriro.wxldoctor.view.CountDownTimerView;

/**
 * Signed-out start screen: log in with phone number and SMS code. Its links open registration and
 * password recovery.
 */
public class LoginCodeActivity extends BaseActivity implements RegisterView {
    @BindView(R.id.et_phone)
    ClearEditText et_phone;
    @BindView(R.id.et_yzm)
    ClearEditText et_yzm;
    @BindView(R.id.btn_yzm)
    TextView btn_yzm;

    /**
     * Created and attached in init, before any click can call getCode or login.
     */
    RegisterPresenter registerPresenter;
    /**
     * Created only after a code has been sent, and drives the resend countdown on btn_yzm.
     */
    CountDownTimerView countDownTimerView;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, LoginCodeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_code;
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        registerPresenter = new RegisterPresenter(this);
        registerPresenter.attachView(this);
    }

    @OnClick({R.id.btn_yzm, R.id.tv_send, R.id.tv_register, R.id.tv_forget})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_yzm:
                // The phone check and Utils.isFastClick must both return true for a code request
                // to go out.
                if (checkPhone() && Utils.isFastClick()) {
                    progressDialog.show();
                    registerPresenter.getCode(getTextStr(et_phone), "2");
                }
                break;
            case R.id.tv_send:
                if (!checkPhone()) {
                    return;
                }
                // The code is only checked for emptiness here; whether it is correct is left to
                // the login request.
                if ("".equals(getTextStr(et_yzm))) {
                    ToastUtil.toastLongMessage("请输入验证码");
                    return;
                }
                progressDialog.show();
                registerPresenter.login(getTextStr(et_phone), getTextStr(et_yzm));
                break;
            case R.id.tv_register:
                RegisterActivity.start(this);
                break;
            case R.id.tv_forget:
                RetrievePwdActivity.start(this);
                break;
        }
    }

    /**
     * Phone rule: the field must not be empty and must be exactly 11 characters. For example,
     * "1380013800" (10 characters) gets the second toast. Only the length is checked, not the
     * digits.
     */
    private boolean checkPhone() {
        if ("".equals(getTextStr(et_phone))) {
            ToastUtil.toastLongMessage("请输入手机号码");
            return false;
        }
        if (getTextStr(et_phone).length() != 11) {
            ToastUtil.toastLongMessage("请输入正确的手机号码");
            return false;
        }
        return true;
    }

    @Override
    public void onRegisterSuccess(UserBean bean) {
        // Stores the login as the verification screens do, then opens the main screen.
        progressDialog.dismiss();
        // Saves login state, token, user id and the whole bean as JSON. ChatFragment later parses
        // the "UserBean" entry for its sender attributes.
        SPUtils.setBoolean(this, "is_login", true);
        SPUtils.saveString("token", bean.getToken());
        SPUtils.saveString("userId", bean.getId());
        SPUtils.saveString("UserBean", new Gson().toJson(bean));
        MainActivity.start(this);
        // Finishing keeps this screen off the back stack once logged in.
        finish();
    }

    @Override
    public void onCodeSuccess() {
        progressDialog.dismiss();
        // Starts a 60000 ms countdown ticking every 1000 ms on btn_yzm, with the colour string
        // passed to the view.
        countDownTimerView = new CountDownTimerView(btn_yzm, "#3DA4BB", 60000, 1000);
        countDownTimerView.start();
    }

    @Override
    public void onCustomerServiceMobile(String mobile) {

    }

    @Override
    public void onFailed(String message) {
        // Every failure closes the dialog opened before the request and shows the returned
        // message.
        progressDialog.dismiss();
        ToastUtil.toastLongMessage(message);
    }
}
