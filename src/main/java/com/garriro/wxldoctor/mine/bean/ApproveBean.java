/*
 * Plain holder for one admission request row: patient identity and avatar, bed number, application
 * time and approval state, all strings read and written through getters and setters.
 */
package com.garriro.wxldoctor.mine.bean;

/**
 * 住院申请 waiting for the doctor. isApproval: "0" pending, "1" agreed, "2" refused.
 */
public class ApproveBean {

    private String id;
    private String patientName;
    private String patientLogo;
    private String bedNo;
    /**
     * Kept as the raw string; no date format is parsed or checked here.
     */
    private String applyTime;
    /**
     * A string code, so callers compare it with equals against the codes in the class comment; a
     * null value matches none of them.
     */
    private String isApproval;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPatientLogo() {
        return patientLogo;
    }

    public void setPatientLogo(String patientLogo) {
        this.patientLogo = patientLogo;
    }

    public String getBedNo() {
        return bedNo;
    }

    public void setBedNo(String bedNo) {
        this.bedNo = bedNo;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getIsApproval() {
        return isApproval;
    }

    public void setIsApproval(String isApproval) {
        this.isApproval = isApproval;
    }
}
