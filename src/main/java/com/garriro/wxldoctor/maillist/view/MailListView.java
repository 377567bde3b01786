/*
 * Callbacks MailListPresenter uses to deliver failure messages, a doctor page with its page count,
 * region lists for two separate pickers tagged with the caller's ptype, and a hospital page.
 */
package com.garriro.wxldoctor.maillist.view;

import com.garriro.wxldoctor.maillist.bean.City;
import com.garriro.wxldoctor.maillist.bean.DoctorBean;
import com.garriro.wxldoctor.mvp.BaseView;
import com.garriro.wxldoctor.user.bean.Hospital;

import java.util.List;

public interface MailListView extends BaseView {
        void onFailed(String error);
        void onGetListSuccess(List<DoctorBean> itemLsit, int totalPage);
        void getSelectPosition(List<City> cities,String ptype);
        void getSelectPosition1(List<City> cities,String ptype);
        void getHospitalListSuccess(List<Hospital> itemLsit, int totalPage);
}
