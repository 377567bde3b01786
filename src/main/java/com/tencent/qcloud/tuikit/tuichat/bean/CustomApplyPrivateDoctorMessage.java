/*
 * Gson-mapped payload for an applyprivate_doctor message; CustomApplyPrivateDoctorMessageBean
 * displays its text field.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

public class CustomApplyPrivateDoctorMessage {
    public String businessID = "applyprivate_doctor";
    public String applyStatus;
    public String orderTypeStr;
    public String payStatusStr;
    public String xlNo;
    public String jkNo;
    public String vipPrice;
    public String vipDays;
    public String text;
    public String ext;
}
