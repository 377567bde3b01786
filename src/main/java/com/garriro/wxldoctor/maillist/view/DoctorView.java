/*
 * Callbacks DoctorPresenter uses to deliver a failure message, a page of doctors with its total
 * page count, or one doctor's details.
 */
package com.garriro.wxldoctor.maillist.view;

import com.garriro.wxldoctor.maillist.bean.DoctorBean;
import com.garriro.wxldoctor.mvp.BaseView;

import java.util.List;

public interface DoctorView extends BaseView {
        void onFailed(String error);
        void onGetListSuccess(List<DoctorBean> itemLsit, int totalPage);
        void onGetDoctorSuccess(DoctorBean doctorBean);
}
