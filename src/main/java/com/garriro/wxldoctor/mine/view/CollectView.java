/*
 * Callbacks that deliver one page of YxkArticleBean items with the server's total page count, or a
 * failure message.
 */
package com.garriro.wxldoctor.mine.view;

import com.garriro.wxldoctor.circle.yxk.bean.YxkArticleBean;
import com.garriro.wxldoctor.mvp.BaseView;

import java.util.List;

public interface CollectView extends BaseView {

	void onFailed(String msg);

	void onYxkArticleBeanListSuccess(List<YxkArticleBean> yxkArticleBeans, int totalPages);
}
