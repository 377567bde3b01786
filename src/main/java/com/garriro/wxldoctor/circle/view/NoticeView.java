/*
 * Callbacks through which a presenter hands meeting lists, meeting add, update and delete results,
 * a single uploaded file, hospital lists, city lists or failure text to a screen.
 */
package com.garriro.wxldoctor.circle.view;

import com.garriro.wxldoctor.base.ImageUploadBean;
import com.garriro.wxldoctor.circle.bean.MeetingBean;
import com.garriro.wxldoctor.maillist.bean.City;
import com.garriro.wxldoctor.mvp.BaseView;
import com.garriro.wxldoctor.user.bean.Hospital;

import java.util.List;

public interface NoticeView extends BaseView {
    void onFailed(String msg);

    /**
     * totalPages is the page count that goes with this page of meetings.
     */
    void onMeetingBeanListSuccess(List<MeetingBean> list, int totalPages);

    /**
     * Receives one upload result, where XlqListView receives a list.
     */
    void onUploadFileSuccess(ImageUploadBean imageUploadBean);

    void onAddMeetingSuccess();

    void onUpdateMeetingSuccess();

    void onDeleteMeetingSuccess();

    /**
     * provinceId is the province the list was asked for.
     */
    void getHospitalList(String provinceId, List<Hospital> hospitals);

    void getSelectPosition(List<City> citys);
}
