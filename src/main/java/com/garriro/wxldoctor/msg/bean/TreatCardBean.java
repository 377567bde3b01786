/*
 * Holds one visit card: the doctor's name, avatar, title and department, the visit place and time,
 * and sortNum, all as strings.
 */
package com.garriro.wxldoctor.msg.bean;

/**
 * 就诊卡. treatDate is a millisecond timestamp string.
 */
public class TreatCardBean {

    private String realName;
    private String logo;
    private String titleName;
    private String departmentName;
    private String treatAddress;
    /**
     * Parse it as a long before formatting, and check for null first, since Long.parseLong throws
     * on it.
     */
    private String treatDate;
    /**
     * Text, so numeric ordering needs parsing first; compared as strings, "10" sorts before "9".
     */
    private String sortNum;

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

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getTreatAddress() {
        return treatAddress;
    }

    public void setTreatAddress(String treatAddress) {
        this.treatAddress = treatAddress;
    }

    public String getTreatDate() {
        return treatDate;
    }

    public void setTreatDate(String treatDate) {
        this.treatDate = treatDate;
    }

    public String getSortNum() {
        return sortNum;
    }

    public void setSortNum(String sortNum) {
        this.sortNum = sortNum;
    }
}
