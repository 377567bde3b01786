/*
 * Receives XlqListPresenter's results: a page of XlqBean items with the total page count, the
 * uploaded files as returned, add and delete confirmations, or failure text.
 */
package com.garriro.wxldoctor.circle.view;

import com.garriro.wxldoctor.base.ImageUploadBean;
import com.garriro.wxldoctor.circle.bean.XlqBean;
import com.garriro.wxldoctor.mvp.BaseView;

import java.util.List;

public interface XlqListView extends BaseView {
    void onFailed(String msg);

    void onGetListSuccess(List<XlqBean> list, int totalPage);

    void onUploadFileSuccess(List<ImageUploadBean> fileList);

    void onAddSuccess();

    void onDeleteSuccess();
}
