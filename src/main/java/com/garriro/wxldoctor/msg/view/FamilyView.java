/*
 * Callbacks for a view receiving a list of patient entries with a total count, or a failure
 * message.
 */
package com.garriro.wxldoctor.msg.view;

import com.garriro.wxldoctor.mine.bean.PatientBean;
import com.garriro.wxldoctor.mvp.BaseView;

import java.util.List;

public interface FamilyView extends BaseView{
    void onUserListSuccess(List<PatientBean> familyList, int total);
    void onFailed(String msg);
}
