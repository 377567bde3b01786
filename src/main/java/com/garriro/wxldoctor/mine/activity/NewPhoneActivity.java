/*
 * Lets the user replace oldPhoneNo with a new number, using the allowCode that start put into the
 * launching intent. init reads both extras and creates the presenter. The btn_yzm button checks
 * the number and asks the presenter for a code, and onCodeSuccess then starts a 60-second
 * countdown on that button. The tv_send button checks the number and the code and calls
 * editPhoneNo, after which onSuccess writes the new number into the stored UserBean JSON and
 * closes the screen. onFailed hides the progress dialog and shows the presenter's message.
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
import com.garriro.wxldoctor.user.presenter.PhonePresenter;
import com.garriro.wxldoctor.user.view.PhoneView;
import com.garriro.wxldoctor.util.SPUtils;
import com.garriro.wxldoctor.util.ToastUtil;
import com.garriro.wxldoctor.util.Utils;
import com.garriro.wxldoctor.view.ClearEditText;
import com.garriro.wxldoctor.view.CountDownTimerView;

public class NewPhoneActivity extends BaseActivity implements PhoneView {
    @BindView(R.id.et_phone)
    ClearEditText et_phone;

    @BindView(R.id.et_yzm)
    ClearEditText et_yzm;

    @BindView(R.id.btn_yzm)
    TextView btn_yzm;

    /**
     * Created anew on each successful code request and bound to btn_yzm.
     */
    CountDownTimerView countDownTimerView;

    PhonePresenter phonePresenter;

    /**
     * Both are read from the launching intent in init and passed unchanged to editPhoneNo.
     */
    String oldPhoneNo, allowCode;

    /**
     * The extra keys must match the getStringExtra keys in init; otherwise both fields come back
     * null.
     */
    public static void start(Context context, String oldPhoneNo, String allowCode) {
        Intent intent = new Intent();
        intent.setClass(context, NewPhoneActivity.class);
        intent.putExtra("oldPhoneNo", oldPhoneNo);
        intent.putExtra("allowCode", allowCode);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        oldPhoneNo = getIntent().getStringExtra("oldPhoneNo");
        allowCode = getIntent().getStringExtra("allowCode");
        phonePresenter = new PhonePresenter(this);
        // The presenter receives this activity in its constructor and again through attachView,
        // and both calls happen before any click can reach it.
        phonePresenter.attachView(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_update;
    }

    @OnClick({R.id.btn_yzm,
            R.id.tv_back,
            R.id.tv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_yzm:
                // The empty check runs first, then a length check for exactly 11 characters, so a
                // 10-digit entry gets the second message; only length is checked, not whether the
                // characters are digits.
                if ("".equals(getTextStr(et_phone))) {
                    ToastUtil.toastLongMessage("请输入手机号码");
                } else if (getTextStr(et_phone).length() != 11) {
                    ToastUtil.toastLongMessage("请输入正确的手机号码");
                } else {
                    // isFastClick gates the request so rapid taps do not ask for several codes.
                    // The dialog shown here is dismissed in onCodeSuccess or onFailed.
                    if (Utils.isFastClick()) {
                        progressDialog.show();
                        // The second argument is passed as the literal "14" with no further
                        // meaning given here.
                        phonePresenter.getCode(et_phone.getText().toString(), "14");
                    }
                }
                break;
            case R.id.tv_send:
                send();
                break;
        }
    }

    /**
     * Repeats the phone-number checks from the code button, then requires a non-empty code; the
     * first failing check shows its message and stops.
     */
    private void send() {
        if ("".equals(getTextStr(et_phone))) {
            ToastUtil.toastLongMessage("请输入手机号码");
        } else if (getTextStr(et_phone).length() != 11) {
            ToastUtil.toastLongMessage("请输入正确的手机号码");
        } else if ("".equals(getTextStr(et_yzm))) {
            ToastUtil.toastLongMessage("请输入验证码");
        } else {
            // Argument order is old number, new number, allowCode, then the entered code.
            phonePresenter.editPhoneNo(oldPhoneNo, et_phone.getText().toString(), allowCode, et_yzm.getText().toString());
        }
    }

    @Override
    public void onCodeSuccess() {
        progressDialog.dismiss();
        // 60000 ms in total with a tick every 1000 ms gives 60 ticks before the countdown ends.
        countDownTimerView = new CountDownTimerView(btn_yzm, "#3DA4BB", 60000, 1000);
        countDownTimerView.start();
    }

    @Override
    public void onSuccess(String oldPhoneNo) {
        ToastUtil.toastLongMessage("修改成功");
        // The stored user follows the change: the phone and password screens read the number
        // from it.
        UserBean userBean = new Gson().fromJson(SPUtils.getString("UserBean"), UserBean.class);
        // The new number is read back from et_phone, not from the callback's argument.
        userBean.setPhoneNo(getTextStr(et_phone));
        SPUtils.saveString("UserBean", new Gson().toJson(userBean));
        finish();
    }

    @Override
    public void onFailed(String msg) {
        progressDialog.dismiss();
        ToastUtil.toastLongMessage(msg);
    }

    @Override
    public void onPasswordVcCodeValidSuccess(String s) {

    }

}
