/*
 * Payload for inpatient_orders messages that carries only its businessID tag.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

public class CustomInpatientOrdersMessage {
    public String businessID = "inpatient_orders";

}
