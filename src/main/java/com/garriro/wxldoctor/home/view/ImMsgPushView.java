/*
 * Callbacks a view implements to receive one pushed message, a page of messages with the total
 * page count, or failure text.
 */
package com.garriro.wxldoctor.home.view;

import com.garriro.wxldoctor.home.bean.ImMsgPushBean;
import com.garriro.wxldoctor.mvp.BaseView;

import java.util.List;

public interface ImMsgPushView extends BaseView {
    void onGetImMsgPushSuccess(ImMsgPushBean bean);

    void onGetListSuccess(List<ImMsgPushBean> beans,int totalPages);

    void onFailed(String string);
}
