/*
 * Holds the fields of a hospital-admission chat card as public strings matched by field name; any
 * field absent from the JSON stays null.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

/**
 * Gson target for the apply-for-hospitalization custom message. The card details (hospital,
 * deptName, doctorName, patient and applyStatus) arrive as JSON inside ext and are parsed into
 * this class again.
 */
public class CustomApplyHospitalMessage {
    public String businessID;
    public String text;
    /**
     * Raw JSON string; the card fields below are filled from it, not from the outer message.
     */
    public String ext;
    /**
     * "0" family member, "1" the patient, "2" other.
     */
    public String patientFlag;
    public String patientName;
    public String hospital;
    public String deptName;
    public String doctorName;
    /**
     * "0" waiting for the doctor, "1" approved, "-1" refused.
     */
    public String applyStatus;
}
