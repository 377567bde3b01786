/*
 * RegisterPresenter reports here; onRegisterSuccess follows both registration and code login, each
 * with the returned UserBean.
 */
package com.garriro.wxldoctor.user.view;

import com.garriro.wxldoctor.mine.bean.UserBean;
import com.garriro.wxldoctor.mvp.BaseView;

/**
 * Results of sign-up, sign-in by code and the customer-service number.
 */
public interface RegisterView extends BaseView {

    void onRegisterSuccess(UserBean userBean);

    void onCodeSuccess();

    void onCustomerServiceMobile(String mobile);

    void onFailed(String message);
}
