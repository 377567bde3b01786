/*
 * Gson-mapped payload for doctor_card messages; CustomDoctorCardMessageBean parses it and displays
 * its text field.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

public class CustomDoctorCardMessage {
    public String businessID = "doctor_card";
    public String logo;
    public String realName;
    public String departmentName;
    public String doctorId;
    public String Id;
    public String treatDate;
    public String sortNum;
    public String treatAddress;
    public String titleName;
    public String text;
    public String ext;
    /**
     * A boxed Boolean, so it stays null when the JSON omits it instead of defaulting to false.
     */
    public Boolean isSelect;
    public String createDate;
}
