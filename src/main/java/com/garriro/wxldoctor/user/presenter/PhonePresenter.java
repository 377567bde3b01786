/*
 * Posts the SMS-code requests through UserApi and reports to a PhoneView. Password recovery runs
 * getCode, then setPasswordVcCodeValid, then setPassword with the returned key. A phone change
 * runs editPhoneNoVcCodeValid, then editPhoneNo with the returned allowCode.
 */
package com.garriro.wxldoctor.user.presenter;

import android.content.Context;

import com.garriro.wxldoctor.mvp.BasePresenter;
import com.garriro.wxldoctor.mvp.BaseView;
import com.garriro.wxldoctor.user.view.PhoneView;

/**
 * SMS-code steps: password recovery and changing the bound phone number.
 */
public class PhonePresenter extends BasePresenter {

    public PhonePresenter(Context context) {
        super(context);
    }

    PhoneView mView;

    @Override
    public void attachView(BaseView baseView) {
        super.attachView(baseView);
        mView = (PhoneView) baseView;
    }

    //获取验证码
    public void getCode(String phone, String type) {
        // type is sent unchanged alongside the phone.
        UserApi.post("doctor/user/getCode", new Object[]{"phoneNo", phone, "type", type}, mView::onFailed,
                data -> mView.onCodeSuccess());
    }

    //找回密码：校验验证码，返回设置密码用的key
    public void setPasswordVcCodeValid(String phone, String code) {
        UserApi.post("doctor/user/setPasswordVcCodeValid", new Object[]{"phoneNo", phone, "code", code}, mView::onFailed,
                data -> mView.onPasswordVcCodeValidSuccess(data.optString("key")));
    }

    //设置密码
    public void setPassword(String key, String password, String phone) {
        UserApi.post("doctor/user/setPassword", new Object[]{"key", key, "password", password, "phoneNo", phone}, mView::onFailed,
                data -> mView.onSuccess("设置成功"));
    }

    //更换手机号：校验原手机号的验证码，返回下一步用的allowCode
    public void editPhoneNoVcCodeValid(String phone, String code) {
        // The allowCode arrives through onSuccess, the same callback setPassword uses for its
        // message, so the view must know which call it made.
        UserApi.post("doctor/user/editPhoneNoVcCodeValid", new Object[]{"phoneNo", phone, "code", code}, mView::onFailed,
                data -> mView.onSuccess(data.optString("allowCode")));
    }

    //更换手机号
    public void editPhoneNo(String oldPhoneNo, String phoneNo, String allowCode, String code) {
        // On success, onSuccess gets the old phone number, not a message.
        UserApi.post("doctor/user/editPhoneNo", new Object[]{"oldPhoneNo", oldPhoneNo, "phoneNo", phoneNo, "allowCode", allowCode, "code", code},
                mView::onFailed, data -> mView.onSuccess(oldPhoneNo));
    }
}
