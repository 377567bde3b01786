/*
 * Holds one order's number, doctor, type, price and payment time as plain strings, filled and read
 * only through getters and setters.
 */
package com.garriro.wxldoctor.msg.bean;

/**
 * Order details. payTime is a millisecond timestamp string.
 */
public class CharOrderBean {

    private String orderNo;
    private String doctorName;
    /**
     * A raw code string; no mapping to a label happens here.
     */
    private String orderType;
    /**
     * The price is text; parse it before doing arithmetic.
     */
    private String price;
    private String payTime;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }
}
