/*
 * Gson-mapped payload for doctor_over_consult messages; CustomDoctorOverConsultMessageBean shows
 * its text.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

public class CustomDoctorOverConsultMessage {
    public String businessID = "doctor_over_consult";
    public String type;
    public String relationType;
    public String text;
    public String msgID;

    public String ext;
}
