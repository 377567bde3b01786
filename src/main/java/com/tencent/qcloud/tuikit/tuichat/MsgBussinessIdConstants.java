/*
 * Identifiers for custom message kinds; seven of the eight equal the businessID defaults of the
 * payload classes in the bean package, for example doctor_card in CustomDoctorCardMessage.
 */
package com.tencent.qcloud.tuikit.tuichat;

public class MsgBussinessIdConstants {
    public static final String BussinessID_applyprivate_doctor = "applyprivate_doctor";
    public static final String BussinessID_doctor_pay_consult = "doctor_pay_consult";
    public static final String BussinessID_over_consult = "doctor_over_consult";
    public static final String BussinessID_doctor_card = "doctor_card";
    public static final String BussinessID_bussiness_card = "doctor_bussiness_card";
    public static final String BussinessID_doctor_visting = "doctor_visting";
    public static final String BussinessID_hospitalization_application = "hospitalization_application";
    public static final String BussinessID_InpatientOrders = "inpatient_orders";
}
