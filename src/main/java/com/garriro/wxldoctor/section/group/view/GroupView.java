/*
 * Callbacks a group screen implements to receive the doctor list or a failure message.
 */
package com.garriro.wxldoctor.section.group.view;

import com.garriro.wxldoctor.maillist.bean.DoctorBean;
import com.garriro.wxldoctor.mvp.BaseView;

import java.util.List;

public interface GroupView extends BaseView{
    void onDoctorInfoListByXlNo(List<DoctorBean> datas);

    void onFailed(String msg);
}
