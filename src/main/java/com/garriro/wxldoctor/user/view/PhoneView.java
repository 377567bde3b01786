/*
 * PhonePresenter reports here; onSuccess carries a message, an allowCode or the old phone,
 * depending on the call.
 */
package com.garriro.wxldoctor.user.view;

import com.garriro.wxldoctor.mvp.BaseView;

/**
 * Results of the SMS-code steps: password recovery and changing the bound phone.
 */
public interface PhoneView extends BaseView {

    void onCodeSuccess();

    void onSuccess(String message);

    void onPasswordVcCodeValidSuccess(String key);

    void onFailed(String message);
}
