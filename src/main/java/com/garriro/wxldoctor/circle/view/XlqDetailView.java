package com.garriro.wxldoctor.circle.view;

import com.garriro.wxldoctor.mvp.BaseView;

/**
 * Callbacks reporting collect, uncollect, count update, like cancel and delete outcomes, or
 * failure text.
 */
public interface XlqDetailView extends BaseView {
    void onFailed(String msg);

    void onAddCollectSuccess();

    void onRemoveCollectSuccess();

    void onUpdateInformationCountSuccess();


    void onDeleteSuccess();

    void onCancelLikeSuccess();
}
