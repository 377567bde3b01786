/*
 * Pairs a patient's data with a doctor's UserBean so one object carries both sides of a
 * conversation row. Both start null and are set separately, so readers must check each one.
 */
package com.garriro.wxldoctor.easeui.modules.chat;

import com.garriro.wxldoctor.mine.bean.PatientBean;
import com.garriro.wxldoctor.mine.bean.UserBean;

/**
 * The two sides of a conversation row.
 */
public class UserChatBean {

    private PatientBean patientBean;
    private UserBean doctorBean;

    public PatientBean getPatientBean() {
        return patientBean;
    }

    public void setPatientBean(PatientBean patientBean) {
        this.patientBean = patientBean;
    }

    public UserBean getDoctorBean() {
        return doctorBean;
    }

    public void setDoctorBean(UserBean doctorBean) {
        this.doctorBean = doctorBean;
    }
}
