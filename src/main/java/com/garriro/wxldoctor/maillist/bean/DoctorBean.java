/*
 * Holds one doctor's record as plain mutable data: private fields, each with a getter and setter
 * that return or store the value unchanged, with no validation, parsing or derived values. The
 * list screen keeps these objects in its adapter list and hands one to the doctor detail screen
 * when a row's child view is clicked. Implementing Serializable lets the whole object go through
 * Java serialization, which works here because every field is a String, float or boolean.
 */
package com.garriro.wxldoctor.maillist.bean;

import java.io.Serializable;

public class DoctorBean implements Serializable {

    /**
     * The morning and afternoon start and end times are raw strings. No format is checked, so any
     * comparison, ordering or display formatting is left to the code that reads them.
     */
    private String amEndTime;
    private String amStartTime;
    private String pmEndTime;
    private String pmStartTime;
    /**
     * Every String field is null until its setter runs, and a setter stores null or empty text as
     * given, so readers must handle both.
     */
    private String appointment;
    private String beGoodAt;
    private String departmentId;
    private String departmentName;
    private String sex;
    private String dutyCode;
    private String hospitalName;
    private String xlNo;
    /**
     * Counts such as the order quantity, and fansQuantity below, are Strings rather than numbers.
     * A reader must parse them and handle null or non-numeric text itself.
     */
    private String orderQuantity;
    private String phoneNo;
    private String titleCode;
    private String dutyName;
    private String realName;

    private String groupId;
    private String titleName;
    private String fansQuantity;
    /**
     * This is the only field given an explicit start value. Since false is also the Java default,
     * a new bean starts unchecked either way, and only setCheck changes it.
     */
    private boolean check = false;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getDutyCode() {
        return dutyCode;
    }

    public void setDutyCode(String dutyCode) {
        this.dutyCode = dutyCode;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getXlNo() {
        return xlNo;
    }

    public void setXlNo(String xlNo) {
        this.xlNo = xlNo;
    }

    public String getOrderQuantity() {
        return orderQuantity;
    }

    public void setOrderQuantity(String orderQuantity) {
        this.orderQuantity = orderQuantity;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getTitleCode() {
        return titleCode;
    }

    public void setTitleCode(String titleCode) {
        this.titleCode = titleCode;
    }

    public String getDutyName() {
        return dutyName;
    }

    public void setDutyName(String dutyName) {
        this.dutyName = dutyName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    private String hospitalId;
    /**
     * Unlike the String fields, these float fields default to 0.0 and the follow flag defaults to
     * false. An unset grade or amount therefore reads the same as a real zero.
     */
    private float grade;
    private String logo;
    private String id;
    private float outpatientAmount;
    /**
     * Java serialization records field names, so renaming this field, or any other, stops
     * previously serialized data from restoring that value. Its accessors carry the same spelling.
     */
    private float hospitalizationAmout;
    private String subjectId;
    private String subjectName;
    /**
     * As a boolean property it uses isFollow rather than getFollow, following the same pattern as
     * check.
     */
    private boolean follow;
    private String jobNatureId;
    private String qrcodeUrl;
    private String status;

    public String getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public float getGrade() {
        return grade;
    }

    public void setGrade(float grade) {
        this.grade = grade;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public float getOutpatientAmount() {
        return outpatientAmount;
    }

    public void setOutpatientAmount(float outpatientAmount) {
        this.outpatientAmount = outpatientAmount;
    }

    public float getHospitalizationAmout() {
        return hospitalizationAmout;
    }

    public void setHospitalizationAmout(float hospitalizationAmout) {
        this.hospitalizationAmout = hospitalizationAmout;
    }

    public String getBeGoodAt() {
        return beGoodAt;
    }

    public void setBeGoodAt(String beGoodAt) {
        this.beGoodAt = beGoodAt;
    }

    public String getAmEndTime() {
        return amEndTime;
    }

    public void setAmEndTime(String amEndTime) {
        this.amEndTime = amEndTime;
    }

    public String getAmStartTime() {
        return amStartTime;
    }

    public void setAmStartTime(String amStartTime) {
        this.amStartTime = amStartTime;
    }

    public String getPmEndTime() {
        return pmEndTime;
    }

    public void setPmEndTime(String pmEndTime) {
        this.pmEndTime = pmEndTime;
    }

    public String getPmStartTime() {
        return pmStartTime;
    }

    public void setPmStartTime(String pmStartTime) {
        this.pmStartTime = pmStartTime;
    }

    public String getAppointment() {
        return appointment;
    }

    public void setAppointment(String appointment) {
        this.appointment = appointment;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getFansQuantity() {
        return fansQuantity;
    }

    public void setFansQuantity(String fansQuantity) {
        this.fansQuantity = fansQuantity;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public String getJobNatureId() {
        return jobNatureId;
    }

    public void setJobNatureId(String jobNatureId) {
        this.jobNatureId = jobNatureId;
    }

    public String getPractExp() {
        return practExp;
    }

    public void setPractExp(String practExp) {
        this.practExp = practExp;
    }

    /**
     * This field is declared after its accessors. Java allows field declarations anywhere in the
     * class body, so the position has no effect.
     */
    private String practExp;

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
