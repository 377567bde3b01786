/*
 * Callbacks that report a finished QR-code scan, a failure message, or a doctor list with its
 * total page count.
 */
package com.garriro.wxldoctor.home.view;

import com.garriro.wxldoctor.maillist.bean.DoctorBean;
import com.garriro.wxldoctor.mvp.BaseView;

import java.util.List;

public interface HomeView extends BaseView {

    void onScanQRCodeSuccess();

    void onFailed(String msg);

    void onDoctorBeanListSuccess(List<DoctorBean> doctorBeanList, int allPage);

}
