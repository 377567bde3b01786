/*
 * Holds one row of the doctor's patient lists, and also a single patient's details, because
 * MsgPresenter builds both from JSON through Gson. Every field is an optional string, so which
 * ones are filled depends on the response it came from. A class with the same simple name exists
 * in mine.bean, and the import decides which one a file uses.
 */
package com.garriro.wxldoctor.msg.bean;

/**
 * A patient in the doctor's outpatient / inpatient lists. sex is "1" for male.
 */
public class PatientBean {

    private String id;
    private String jkNo;
    /**
     * Both realName and patientName exist; Gson fills whichever key the response carries and
     * leaves the other null, so readers may find either one missing.
     */
    private String realName;
    private String patientName;
    private String logo;
    private String sex;
    private String age;
    private String provinceName;
    /**
     * Province and city are kept apart; combining them for display is up to the caller.
     */
    private String cityName;
    private String doctorId;
    private String doctorName;
    private String bedNo;
    /**
     * days, registNum and the two status fields are strings: counts must be parsed, and statuses
     * compared with equals.
     */
    private String days;
    private String registNum;
    private String orderStatus;
    private String returnVisitStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJkNo() {
        return jkNo;
    }

    public void setJkNo(String jkNo) {
        this.jkNo = jkNo;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getBedNo() {
        return bedNo;
    }

    public void setBedNo(String bedNo) {
        this.bedNo = bedNo;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getRegistNum() {
        return registNum;
    }

    public void setRegistNum(String registNum) {
        this.registNum = registNum;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getReturnVisitStatus() {
        return returnVisitStatus;
    }

    public void setReturnVisitStatus(String returnVisitStatus) {
        this.returnVisitStatus = returnVisitStatus;
    }
}
