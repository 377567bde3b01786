/*
 * Gson-mapped payload for doctor_pay_consult messages; CustomZxPayMessageBean parses it and shows
 * text, while money stays a string.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

public class CustomZxPayMessage {
    public String businessID = "doctor_pay_consult";
    public String money;
    public String relationType;
    public String text;
    public String ext;
    public String xlNo;
    public String jkNo;
    public String patientFlag;
    public String familyId;
    public String patientName;
}
