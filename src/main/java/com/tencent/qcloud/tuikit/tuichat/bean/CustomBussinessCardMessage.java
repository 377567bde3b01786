/*
 * Gson-mapped payload for doctor_bussiness_card messages; CustomBussinessCardMessageBean displays
 * its text.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

public class CustomBussinessCardMessage {
    public String businessID = "doctor_bussiness_card";
    public String logo;
    public String realName;
    public String Id;
    public String text;
    public String ext;
    public String msgID;
}
