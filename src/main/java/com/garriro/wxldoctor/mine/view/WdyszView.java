/*
 * Callbacks that WdyszPresenter invokes: paged DoctorList groups and DoctorBean doctors, each with
 * a totalPages that falls back to 1, a group-add confirmation, or failure text.
 */
package com.garriro.wxldoctor.mine.view;

import com.garriro.wxldoctor.maillist.bean.DoctorBean;
import com.garriro.wxldoctor.mine.activity.ysz.DoctorList;
import com.garriro.wxldoctor.mvp.BaseView;

import java.util.List;

public interface WdyszView extends BaseView {

	void onFailed(String msg);

	void onDoctorListSuccess(List<DoctorList> doctorLists, int totalPages);

	void onDoctorBeanSuccess(List<DoctorBean> doctorBeans, int totalPages);

	void onAddDoctorGroupSuccess();
}
