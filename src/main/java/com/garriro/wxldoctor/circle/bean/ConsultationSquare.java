/*
 * Carries one consultation-square record as plain string fields with getters and setters. Nothing
 * here checks or converts values, so each reader parses what it needs.
 */
package com.garriro.wxldoctor.circle.bean;

/**
 * 问诊广场 entry. sex is "1" for male; createDate is a millisecond timestamp string; img holds
 * comma-separated image URLs.
 */
public class ConsultationSquare {

    /**
     * Every field starts null and nothing here gives it a default, so a value that was never set
     * reaches callers as null.
     */
    private String id;
    private String patientId;
    private String status;
    private String logo;
    private String realName;
    private String sex;
    /**
     * Age and amount are strings too, so arithmetic or comparisons need a parse first, and a null
     * or non-numeric value throws at that parse, not here.
     */
    private String age;
    /**
     * Turning this into a date needs Long.parseLong first. A null here makes that call throw
     * NumberFormatException.
     */
    private String createDate;
    private String amount;
    private String visitPosition;
    private String content;
    /**
     * Splitting on commas gives one URL per element. A single image gives a one-element array, and
     * a null value must be checked before splitting.
     */
    private String img;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getVisitPosition() {
        return visitPosition;
    }

    public void setVisitPosition(String visitPosition) {
        this.visitPosition = visitPosition;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
