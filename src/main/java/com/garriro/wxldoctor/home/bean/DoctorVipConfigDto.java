/*
 * Carries one VIP configuration entry: its name, length in days, price, doctor id, xlNo and
 * configuration id, each exposed by a plain getter and setter with no validation or defaults.
 */
package com.garriro.wxldoctor.home.bean;

import java.math.BigDecimal;

public class DoctorVipConfigDto {

    private String vipName;
    private Integer vipDays;
    /**
     * BigDecimal keeps the price's decimal digits exact; like every other field here it stays null
     * until set, so callers must check before doing arithmetic.
     */
    private BigDecimal vipPrice;
    private Integer doctorId;
    private String xlNo;
    private Integer vipCfgId;

    public String getVipName() {
        return vipName;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    public Integer getVipDays() {
        return vipDays;
    }

    public void setVipDays(Integer vipDays) {
        this.vipDays = vipDays;
    }

    public BigDecimal getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(BigDecimal vipPrice) {
        this.vipPrice = vipPrice;
    }

    public Integer getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(Integer doctorId) {
        this.doctorId = doctorId;
    }

    public String getXlNo() {
        return xlNo;
    }

    public void setXlNo(String xlNo) {
        this.xlNo = xlNo;
    }

    public Integer getVipCfgId() {
        return vipCfgId;
    }

    public void setVipCfgId(Integer vipCfgId) {
        this.vipCfgId = vipCfgId;
    }
}
