/*
 * Callbacks that TaskSettingPresenter invokes: a doctor list, the parsed DoctorConfig, a bare
 * success shared by config updates and authority transfers, or failure text.
 */
package com.garriro.wxldoctor.mine.view;

import com.garriro.wxldoctor.maillist.bean.DoctorBean;
import com.garriro.wxldoctor.mine.bean.DoctorConfig;
import com.garriro.wxldoctor.mvp.BaseView;

import java.util.List;

public interface TaskSettingView extends BaseView {

	void onFailed(String msg);

	void onGetDoctorListSuccess(List<DoctorBean> doctorBeans);

	void onDoctorConfigSuccess(DoctorConfig doctorConfig);

	void onSuccess();
}
