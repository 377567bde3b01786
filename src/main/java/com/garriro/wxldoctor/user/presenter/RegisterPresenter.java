/*
 * Posts sign-up, code sign-in and customer-service requests through UserApi and reports to a
 * RegisterView. register and login both parse the whole data object as a UserBean and end in the
 * same onRegisterSuccess, so the callback alone does not tell them apart.
 */
package com.garriro.wxldoctor.user.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.garriro.wxldoctor.mine.bean.UserBean;
import com.garriro.wxldoctor.mvp.BasePresenter;
import com.garriro.wxldoctor.mvp.BaseView;
import com.garriro.wxldoctor.user.view.RegisterView;

/**
 * Sign-up and sign-in by SMS code, and the customer-service number.
 */
public class RegisterPresenter extends BasePresenter {

    public RegisterPresenter(Context context) {
        super(context);
    }

    RegisterView mView;

    @Override
    public void attachView(BaseView baseView) {
        super.attachView(baseView);
        mView = (RegisterView) baseView;
    }

    //获取验证码
    public void getCode(String phone, String type) {
        // Same request as PhonePresenter.getCode, but reported to a RegisterView.
        UserApi.post("doctor/user/getCode", new Object[]{"phoneNo", phone, "type", type}, mView::onFailed,
                data -> mView.onCodeSuccess());
    }

    //注册
    public void register(String phone, String code) {
        UserApi.post("doctor/user/register", new Object[]{"phoneNo", phone, "code", code}, mView::onFailed,
                data -> mView.onRegisterSuccess(new Gson().fromJson(data.toString(), UserBean.class)));
    }

    //验证码登录
    public void login(String phone, String code) {
        UserApi.post("doctor/user/login", new Object[]{"phoneNo", phone, "code", code}, mView::onFailed,
                data -> mView.onRegisterSuccess(new Gson().fromJson(data.toString(), UserBean.class)));
    }

    //客服电话
    public void customerServiceMobile() {
        // A missing "mobile" field still calls onCustomerServiceMobile, with an empty string.
        UserApi.post("doctor/user/customerServiceMobile", new Object[0], mView::onFailed,
                data -> mView.onCustomerServiceMobile(data.optString("mobile")));
    }
}
