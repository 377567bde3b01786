/*
 * Callbacks for a view receiving patient details and lists, treat-card results and numbering,
 * discharge and consultation-square outcomes, or a failure message.
 */
package com.garriro.wxldoctor.msg.view;

import com.garriro.wxldoctor.msg.bean.PatientBean;
import com.garriro.wxldoctor.msg.bean.TreatCardBean;
import com.garriro.wxldoctor.mvp.BaseView;

import java.util.List;

public interface MsgView extends BaseView{
    void onGetPatientInfoSuccess(PatientBean patientBean);
    /**
     * PatientBean here is the msg.bean type, not the mine.bean one that FamilyView uses.
     */
    void onPatientListSuccess(List<PatientBean> patientList, int total);
    void onAddTreatCardSuccess();
    void onTreatCardMaxNoSuccess(String treatCardMaxNo);
    void onGetTreatCardListSuccess(List<TreatCardBean> treatCardList, int total);
    void onFailed(String msg);
    void onOutHospitalizationSuccess();
    void onStartConsultationSquareSuccess();
}
