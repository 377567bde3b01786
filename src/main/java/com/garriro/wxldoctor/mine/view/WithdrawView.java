/*
 * Callbacks that WithdrawPresenter invokes: success, or failure text taken from the exception or
 * from the server's msg.
 */
package com.garriro.wxldoctor.mine.view;

import com.garriro.wxldoctor.mvp.BaseView;

public interface WithdrawView extends BaseView {

	void onFailed(String msg);

	void onWithdrawSuccess();
}
