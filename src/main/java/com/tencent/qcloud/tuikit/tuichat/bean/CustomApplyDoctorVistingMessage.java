/*
 * Holds a doctor_visting message's JSON fields as public strings;
 * CustomApplyDoctorVistingMessageBean fills it with Gson and shows its text field.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

public class CustomApplyDoctorVistingMessage {
    public String businessID = "doctor_visting";
    /**
     * Static, so Gson neither reads nor writes it with the payload.
     */
    public static final int CUSTOM_APPLY_VISTING_ACTION_ID = 7;
    public String applyStatus;
    public String orderTypeStr;
    public String relationType;
    public String outAddressId;
    public String outAddressName;
    public String outAddressDetails;
    public String userName;
    public String payStatusStr;
    public String xlNo;
    public String jkNo;
    public String outPrice;
    public String userPhone;
    public String text;
    public String ext;
}
