/*
 * Callbacks for a message screen: pages of SystemMsg and ApproveBean items, each with its total
 * page count, a bare success signal with no payload, or failure text.
 */
package com.garriro.wxldoctor.mine.view;

import com.garriro.wxldoctor.mine.bean.ApproveBean;
import com.garriro.wxldoctor.mine.bean.SystemMsg;
import com.garriro.wxldoctor.mvp.BaseView;

import java.util.List;

public interface MessageView extends BaseView {

	void onFailed(String msg);

	void onGetSystemMsgListSuccess(List<SystemMsg> systemMsgs, int totalPages);

	void onGetApproveListSuccess(List<ApproveBean> approveBeans, int totalPages);

	void onSuccess();
}
