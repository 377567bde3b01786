/*
 * Holds one follow-up visit rule: its number, how many units, and the unit code.
 */
package com.garriro.wxldoctor.mine.bean;

/**
 * One follow-up visit setting: after timeNum units of timeType ("0", "1", "2"; "99" not yet chosen).
 */
public class VisitConfigDto {

    private String visitNo;
    /**
     * The only non-string field; as a primitive int, a missing value reads as 0 rather than null.
     */
    private int timeNum;
    private String timeType;

    public String getVisitNo() {
        return visitNo;
    }

    public void setVisitNo(String visitNo) {
        this.visitNo = visitNo;
    }

    public int getTimeNum() {
        return timeNum;
    }

    public void setTimeNum(int timeNum) {
        this.timeNum = timeNum;
    }

    public String getTimeType() {
        return timeType;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }
}
