/*
 * Plain holder of string fields describing two parties, one under the "form" prefix and one under
 * the "to" prefix. The "to" side also carries display details such as title, hospital, department,
 * counts, grade, speciality, duty and amount. Every getter returns its field unchanged, and every
 * setter stores its argument without checking it, so null values pass straight through.
 */
package com.garriro.wxldoctor.home.bean;

public class SendCharBean {
    /**
     * The three "form" fields carry an id, a head and a name.
     */
    private String formId;
    private String formHead;
    private String formName;
    /**
     * The "to" fields open with the same id, head and name trio as the "form" side, followed by
     * the extra display fields.
     */
    private String toId;
    private String toHead;
    private String toName;
    private String toTitleName;
    private String toHospitalName;
    private String toDepartmentName;
    /**
     * The quantity, grade and amount fields are kept as strings, so callers must do any parsing or
     * formatting themselves.
     */
    private String toOrderQuantity;
    private String toFansQuantity;
    private String toGrade;
    private String toBeGoodAt;
    private String toDutyName;
    private String toOutpatientAmount;

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public String getFormHead() {
        return formHead;
    }

    public void setFormHead(String formHead) {
        this.formHead = formHead;
    }

    public String getFormName() {
        return formName;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    public String getToId() {
        return toId;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public String getToHead() {
        return toHead;
    }

    public void setToHead(String toHead) {
        this.toHead = toHead;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public String getToTitleName() {
        return toTitleName;
    }

    public void setToTitleName(String toTitleName) {
        this.toTitleName = toTitleName;
    }

    public String getToHospitalName() {
        return toHospitalName;
    }

    public void setToHospitalName(String toHospitalName) {
        this.toHospitalName = toHospitalName;
    }

    public String getToDepartmentName() {
        return toDepartmentName;
    }

    public void setToDepartmentName(String toDepartmentName) {
        this.toDepartmentName = toDepartmentName;
    }

    public String getToOrderQuantity() {
        return toOrderQuantity;
    }

    public void setToOrderQuantity(String toOrderQuantity) {
        this.toOrderQuantity = toOrderQuantity;
    }

    public String getToFansQuantity() {
        return toFansQuantity;
    }

    public void setToFansQuantity(String toFansQuantity) {
        this.toFansQuantity = toFansQuantity;
    }

    public String getToGrade() {
        return toGrade;
    }

    public void setToGrade(String toGrade) {
        this.toGrade = toGrade;
    }

    public String getToBeGoodAt() {
        return toBeGoodAt;
    }

    public void setToBeGoodAt(String toBeGoodAt) {
        this.toBeGoodAt = toBeGoodAt;
    }

    public String getToDutyName() {
        return toDutyName;
    }

    public void setToDutyName(String toDutyName) {
        this.toDutyName = toDutyName;
    }

    public String getToOutpatientAmount() {
        return toOutpatientAmount;
    }

    public void setToOutpatientAmount(String toOutpatientAmount) {
        this.toOutpatientAmount = toOutpatientAmount;
    }
}
