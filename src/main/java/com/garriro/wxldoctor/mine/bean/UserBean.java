/*
 * Holds the signed-in doctor's profile in one flat object: account data, hospital and department
 * placement, title and duty, working hours, counters and the URLs of certification images. It has
 * no logic; every value passes unchanged through getters and setters, so whoever reads it sees
 * whatever the last setter left. Because its saved form is JSON built from these field names,
 * renaming a field changes the stored key, and a copy saved earlier would come back without that
 * value.
 */
package com.garriro.wxldoctor.mine.bean;

/**
 * The logged-in doctor. Cached as JSON under the SPUtils key "UserBean".
 * status is the certification state; the counts and grade are kept as strings.
 */
public class UserBean {

    private String id;
    /**
     * Stored alongside the profile, so the saved copy carries it too; it is null until set.
     */
    private String token;
    private String xlNo;
    /**
     * A string code, not an enum: compare with equals, and expect a null status to match no code.
     */
    private String status;
    private String phoneNo;
    /**
     * The only non-string field: a primitive that is false until set, so a missing value reads the
     * same as false.
     */
    private boolean setPassword;
    private String realName;
    private String logo;
    private String qrcodeUrl;
    /**
     * Each id or code from here to jobNatureName has a matching name field; the setters do not
     * link the two, so changing one without the other leaves them out of step.
     */
    private String hospitalId;
    private String hospitalName;
    private String departmentId;
    private String departmentName;
    private String titleCode;
    private String titleName;
    private String dutyCode;
    private String dutyName;
    private String jobNatureId;
    private String jobNatureName;
    private String beGoodAt;
    private String practExp;
    /**
     * The four time fields are stored as given with no format or order check, so an end time
     * earlier than its start is not rejected here.
     */
    private String amStartTime;
    private String amEndTime;
    private String pmStartTime;
    private String pmEndTime;
    /**
     * Parse these before any arithmetic, and expect null when the server sent nothing.
     */
    private String orderQuantity;
    private String fansQuantity;
    private String grade;
    /**
     * The four image URL fields are plain strings; nothing here checks that they are present or
     * well formed.
     */
    private String idCardFrontUrl;
    private String idCardRearUrl;
    private String jobCardUrl;
    private String practCertifyUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getXlNo() {
        return xlNo;
    }

    public void setXlNo(String xlNo) {
        this.xlNo = xlNo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    /**
     * The boolean takes the is prefix, which is why its setter is named setSetPassword.
     */
    public boolean isSetPassword() {
        return setPassword;
    }

    public void setSetPassword(boolean setPassword) {
        this.setPassword = setPassword;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getTitleCode() {
        return titleCode;
    }

    public void setTitleCode(String titleCode) {
        this.titleCode = titleCode;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getDutyCode() {
        return dutyCode;
    }

    public void setDutyCode(String dutyCode) {
        this.dutyCode = dutyCode;
    }

    public String getDutyName() {
        return dutyName;
    }

    public void setDutyName(String dutyName) {
        this.dutyName = dutyName;
    }

    public String getJobNatureId() {
        return jobNatureId;
    }

    public void setJobNatureId(String jobNatureId) {
        this.jobNatureId = jobNatureId;
    }

    public String getJobNatureName() {
        return jobNatureName;
    }

    public void setJobNatureName(String jobNatureName) {
        this.jobNatureName = jobNatureName;
    }

    public String getBeGoodAt() {
        return beGoodAt;
    }

    public void setBeGoodAt(String beGoodAt) {
        this.beGoodAt = beGoodAt;
    }

    public String getPractExp() {
        return practExp;
    }

    public void setPractExp(String practExp) {
        this.practExp = practExp;
    }

    public String getAmStartTime() {
        return amStartTime;
    }

    public void setAmStartTime(String amStartTime) {
        this.amStartTime = amStartTime;
    }

    public String getAmEndTime() {
        return amEndTime;
    }

    public void setAmEndTime(String amEndTime) {
        this.amEndTime = amEndTime;
    }

    public String getPmStartTime() {
        return pmStartTime;
    }

    public void setPmStartTime(String pmStartTime) {
        this.pmStartTime = pmStartTime;
    }

    public String getPmEndTime() {
        return pmEndTime;
    }

    public void setPmEndTime(String pmEndTime) {
        this.pmEndTime = pmEndTime;
    }

    public String getOrderQuantity() {
        return orderQuantity;
    }

    public void setOrderQuantity(String orderQuantity) {
        this.orderQuantity = orderQuantity;
    }

    public String getFansQuantity() {
        return fansQuantity;
    }

    public void setFansQuantity(String fansQuantity) {
        this.fansQuantity = fansQuantity;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getIdCardFrontUrl() {
        return idCardFrontUrl;
    }

    public void setIdCardFrontUrl(String idCardFrontUrl) {
        this.idCardFrontUrl = idCardFrontUrl;
    }

    public String getIdCardRearUrl() {
        return idCardRearUrl;
    }

    public void setIdCardRearUrl(String idCardRearUrl) {
        this.idCardRearUrl = idCardRearUrl;
    }

    public String getJobCardUrl() {
        return jobCardUrl;
    }

    public void setJobCardUrl(String jobCardUrl) {
        this.jobCardUrl = jobCardUrl;
    }

    public String getPractCertifyUrl() {
        return practCertifyUrl;
    }

    public void setPractCertifyUrl(String practCertifyUrl) {
        this.practCertifyUrl = practCertifyUrl;
    }
}
