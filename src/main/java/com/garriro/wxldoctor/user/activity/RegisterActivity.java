/*
 * Registration screen: the user enters a phone number, requests an SMS code, ticks the agreement
 * box and submits phone and code through RegisterPresenter. The presenter is created and attached
 * in init() and reports back through the RegisterView callbacks. Those callbacks close the
 * progress dialog and then start the code countdown, or store the returned token and open
 * RegisterXzActivity, or show the error. Both the code request and the submission check the phone
 * first, so a number must be non-empty and exactly 11 characters long.
 */
package com.garriro.wxldoctor.user.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseActivity;
import com.garriro.wxldoctor.mine.activity.ProtocolActivity;
import com.garriro.wxldoctor.mine.bean.UserBean;
import com.garriro.wxldoctor.user.presenter.RegisterPresenter;
import com.garriro.wxldoctor.user.view.RegisterView;
import com.garriro.wxldoctor.util.SPUtils;
import com.garriro.wxldoctor.util.ToastUtil;
import com.garriro.wxldoctor.util.Utils;
import com.garriro.wxldoctor.view.ClearEditText;
import com.garriro.wxldoctor.view.CountDownTimerView;

public class RegisterActivity extends BaseActivity implements RegisterView {
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.et_phone)
    ClearEditText et_phone;
    @BindView(R.id.et_yzm)
    ClearEditText et_yzm;
    @BindView(R.id.btn_yzm)
    TextView btn_yzm;
    @BindView(R.id.cb_agree)
    CheckBox cb_agree;

    /**
     * Launches this screen from any context with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        initViews();
        // The presenter must exist before any click reaches onClick, since both the code request
        // and registration call through it.
        registerPresenter=new RegisterPresenter(this);
        registerPresenter.attachView(this);
    }

    CountDownTimerView countDownTimerView;

    private void initViews() {

    }

    @OnClick({R.id.tv_back, R.id.btn_yzm, R.id.tv_send, R.id.tv_user_pact})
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
                // Only the length is checked: "1380013800" (10 characters) is rejected, but any 11
                // characters pass.
                if(getTextStr(et_phone).length()!=11){
                    ToastUtil.toastLongMessage("请输入正确的手机号码");
                    return;
                }
                // The dialog and the code request happen only when Utils.isFastClick() returns
                // true; otherwise the tap does nothing.
                if (Utils.isFastClick()) {
                    progressDialog.show();
                    // The dialog shown just before this is dismissed in onCodeSuccess or onFailed.
                    // RetrievePwdActivity passes "3" here instead of "1".
                    registerPresenter.getCode(et_phone.getText().toString(),"1");
                }
                break;
            case R.id.tv_send:
                register();
                break;
            case R.id.tv_user_pact:
                ProtocolActivity.start(this, "1");
                break;
        }
    }

    private void register() {
        if("".equals(getTextStr(et_phone))){
            ToastUtil.toastLongMessage("请输入手机号码");
            return;
        }
        if(getTextStr(et_phone).length()!=11){
            ToastUtil.toastLongMessage("请输入正确的手机号码");
            return;
        }
        // Checks run in order and stop at the first failure, so at most one message is shown per
        // tap; the agreement box is checked last.
        if("".equals(getTextStr(et_yzm))){
            ToastUtil.toastLongMessage("请输入验证码");
            return;
        }
        if(!cb_agree.isChecked()){
            ToastUtil.toastLongMessage("请阅读并同意用户协议");
            return;
        }
        progressDialog.show();
        registerPresenter.register(et_phone.getText().toString(),et_yzm.getText().toString());

    }

    RegisterPresenter registerPresenter;

    @Override
    public void onRegisterSuccess(UserBean userBean) {
        // The token is stored under "token". finish() is not called, so this activity stays open
        // beneath RegisterXzActivity.
        SPUtils.saveString("token", userBean.getToken());
        progressDialog.dismiss();
        ToastUtil.toastLongMessage("注册成功");
        RegisterXzActivity.start(this);
    }

    @Override
    public void onCodeSuccess() {
        progressDialog.dismiss();
        // A new timer over btn_yzm runs for 60000 ms in 1000 ms steps, i.e. 60 ticks; each
        // successful request replaces the field with a fresh timer.
        countDownTimerView = new CountDownTimerView(btn_yzm, "#3DA4BB", 60000, 1000);
        countDownTimerView.start();
    }

    @Override
    public void onCustomerServiceMobile(String mobile) {

    }

    @Override
    public void onFailed(String message) {
        progressDialog.dismiss();
        ToastUtil.toastLongMessage(message);
    }
}
