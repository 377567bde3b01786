/*
 * Runs an SMS check on the signed-in account's own phone number through PhonePresenter and reacts
 * to its PhoneView callbacks. init fills and locks the phone field from the saved user JSON, then
 * attaches the presenter. btn_yzm asks for a code and tv_send checks the typed code, each sending
 * the phone field's text. progressDialog is shown before a code request and closed in
 * onCodeSuccess or onFailed.
 */
package com.garriro.wxldoctor.user.activity;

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
import com.garriro.wxldoctor.user.presenter.PhonePresenter;
import com.garriro.wxldoctor.user.view.PhoneView;
import com.garriro.wxldoctor.util.SPUtils;
import com.garriro.wxldoctor.util.ToastUtil;
import com.garriro.wxldoctor.util.Utils;
import com.garriro.wxldoctor.view.ClearEditText;
import com.garriro.wxldoctor.view.CountDownTimerView;

/**
 * Setting a first password: an SMS code to the account's own phone, then SettingPwdActivity with
 * the key, which closes this screen on success.
 */
public class UpdatePwdPhoneCodeActivity extends BaseActivity implements PhoneView {
    @BindView(R.id.et_phone)
    ClearEditText et_phone;
    @BindView(R.id.et_yzm)
    ClearEditText et_yzm;
    @BindView(R.id.btn_yzm)
    TextView btn_yzm;
    CountDownTimerView countDownTimerView;
    PhonePresenter phonePresenter;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, UpdatePwdPhoneCodeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_update;
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        // The phone number is read from the UserBean JSON saved under the "UserBean" key, not
        // typed by the user.
        UserBean userBean = new Gson().fromJson(SPUtils.getString("UserBean"), UserBean.class);
        et_phone.setText(userBean.getPhoneNo());
        // Locked so the code request and the check always use the stored number.
        et_phone.setEnabled(false);
        phonePresenter = new PhonePresenter(this);
        // attachView must run before any click, since the presenter's callbacks go to the view set
        // there.
        phonePresenter.attachView(this);
    }

    @OnClick({R.id.tv_back, R.id.btn_yzm, R.id.tv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_yzm:
                // The request is sent only when Utils.isFastClick() returns true; the dialog shown
                // here is closed by onCodeSuccess or onFailed.
                if (Utils.isFastClick()) {
                    progressDialog.show();
                    // The type "3" is sent unchanged alongside the phone.
                    phonePresenter.getCode(getTextStr(et_phone), "3");
                }
                break;
            case R.id.tv_send:
                // Only an empty field is stopped here; any other text goes to the server, which
                // judges the code.
                if ("".equals(getTextStr(et_yzm))) {
                    ToastUtil.toastLongMessage("请输入验证码");
                    return;
                }
                phonePresenter.setPasswordVcCodeValid(getTextStr(et_phone), getTextStr(et_yzm));
                break;
        }
    }

    @Override
    public void onCodeSuccess() {
        progressDialog.dismiss();
        // Counts down 60000 ms in 1000 ms steps, so 60 ticks, on btn_yzm in the given colour; a
        // new countdown is made on every successful request.
        countDownTimerView = new CountDownTimerView(btn_yzm, "#3DA4BB", 60000, 1000);
        countDownTimerView.start();
    }

    @Override
    public void onPasswordVcCodeValidSuccess(String key) {
        // Hands on the key from the check and the same phone; this screen stays open underneath.
        SettingPwdActivity.start(this, getTextStr(et_phone), key);
    }

    /**
     * Left empty because this screen never calls setPassword or the phone-change steps, the only
     * PhonePresenter calls that report through onSuccess.
     */
    @Override
    public void onSuccess(String message) {
    }

    @Override
    public void onFailed(String message) {
        progressDialog.dismiss();
        ToastUtil.toastLongMessage(message);
    }
}
