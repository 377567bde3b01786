/*
 * Final step of password recovery: receives the phone number and validation key through the
 * launching Intent, checks the new password twice, and sends key, password and phone to
 * PhonePresenter.setPassword. On success it closes itself, marks any stored UserBean as having a
 * password, and pops AccountActivity and UpdatePwdPhoneCodeActivity from ActivityManager's stack.
 * On failure it only shows the message.
 */
package com.garriro.wxldoctor.user.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.ActivityManager;
import com.garriro.wxldoctor.base.BaseActivity;
import com.garriro.wxldoctor.mine.activity.AccountActivity;
import com.garriro.wxldoctor.mine.bean.UserBean;
import com.garriro.wxldoctor.user.presenter.PhonePresenter;
import com.garriro.wxldoctor.user.view.PhoneView;
import com.garriro.wxldoctor.util.SPUtils;
import com.garriro.wxldoctor.util.ToastUtil;
import com.garriro.wxldoctor.view.ClearEditText;

public class SettingPwdActivity extends BaseActivity implements PhoneView {
    @BindView(R.id.et_pwd)
    ClearEditText et_pwd;
    @BindView(R.id.et_pwd1)
    ClearEditText et_pwd1;
    private String phone, key;

    public static void start(Context context, String phone, String key) {
        Intent intent = new Intent();
        intent.setClass(context, SettingPwdActivity.class);
        intent.putExtra("phone", phone);
        // The key travels under the extra name "result", and init() reads it back from the same
        // name.
        intent.putExtra("result", key);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settingpwd;
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        phone = getIntent().getStringExtra("phone");
        key = getIntent().getStringExtra("result");
        phonePresenter=new PhonePresenter(this);
        phonePresenter.attachView(this);
    }

    @OnClick({R.id.tv_back, R.id.tv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_send:
                if("".equals(getTextStr(et_pwd))){
                    ToastUtil.toastLongMessage("请输入密码");
                    return;
                }
                // Length must be 6 to 18 inclusive: 5 characters fail, 6 and 18 pass, 19 fails.
                if (getTextStr(et_pwd).length()<6||getTextStr(et_pwd).length()>18){
                    ToastUtil.toastLongMessage("请输入6-18位密码");
                    return;
                }
                if("".equals(getTextStr(et_pwd1))){
                    ToastUtil.toastLongMessage("请再次输入密码");
                    return;
                }
                // The two entries are compared exactly as getTextStr returns them, so any
                // difference between them fails.
                if(!getTextStr(et_pwd).equals(getTextStr(et_pwd1))){
                    ToastUtil.toastLongMessage("密码不一致");
                    return;
                }
                // phone and key may be null if the screen was started without those extras, since
                // init() reads them without checks.
                phonePresenter.setPassword(key,et_pwd.getText().toString(),phone);
                break;
        }
    }

    PhonePresenter phonePresenter;

    @Override
    public void onCodeSuccess() {

    }

    @Override
    public void onPasswordVcCodeValidSuccess(String key) {

    }

    @Override
    public void onSuccess(String message) {
        // finish() only marks the activity for closing; the rest of this method still runs, so the
        // stored user is still updated and both screens are still popped.
        finish();
        // The stored "UserBean" JSON is read, flagged as having a password, and written back
        // whole; when recovering without a stored user there is none to flag.
        UserBean userBean=new Gson().fromJson(SPUtils.getString("UserBean"),UserBean.class);
        if (userBean != null) {
            userBean.setSetPassword(true);
            SPUtils.saveString("UserBean",new Gson().toJson(userBean));
        }
        ActivityManager.getScreenManager().popActivity(AccountActivity.class);
        ActivityManager.getScreenManager().popActivity(UpdatePwdPhoneCodeActivity.class);
        ToastUtil.toastLongMessage("设置成功");
    }

    @Override
    public void onFailed(String message) {
        ToastUtil.toastLongMessage(message);
    }
}
