/*
 * Callbacks that deliver a page of ConsultationSquare items with the total page count, or a
 * failure message.
 */
package com.garriro.wxldoctor.circle.view;

import com.garriro.wxldoctor.circle.bean.ConsultationSquare;
import com.garriro.wxldoctor.mvp.BaseView;

import java.util.List;

public interface WzgcView extends BaseView {
    void onFailed(String msg);

    void onGetConsultationSquareListSuccess(List<ConsultationSquare> list, int totalPages);
}
