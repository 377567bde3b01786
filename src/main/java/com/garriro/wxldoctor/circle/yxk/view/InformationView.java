/*
 * Callbacks that InformationPresenter makes when its requests finish: a success method for most
 * requests, plus one shared failure method.
 */
package com.garriro.wxldoctor.circle.yxk.view;

import com.garriro.wxldoctor.circle.yxk.bean.Category;
import com.garriro.wxldoctor.circle.yxk.bean.YxkArticleBean;
import com.garriro.wxldoctor.mvp.BaseView;

import java.util.List;

public interface InformationView extends BaseView {
    void onGetListSuccess(List<Category> categories);

    void onGetYxkArticleListSuccess(List<YxkArticleBean> articles, int totalPages);

    /**
     * Gets either an exception's text or the server's "msg" field, which is empty when the reply
     * has no "msg".
     */
    void onFailed(String msg);

    void onAddCollectSuccess();

    void onYxkArticleBeanSuccess(YxkArticleBean article);

    void onRemoveCollectSuccess();

    void onUpdateInformationCountSuccess();

    void onCancelLikeSuccess();
}
