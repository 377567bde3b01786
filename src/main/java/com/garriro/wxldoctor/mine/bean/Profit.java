/*
 * Holds one income or expense row: the kind of entry, its payment channel, counterpart name and
 * avatar, amount and time, all as strings.
 */
package com.garriro.wxldoctor.mine.bean;

/**
 * 收支明细 row. type: "1" consultation, "2" gift, "3" withdrawal (payType "1" Alipay, else WeChat).
 */
public class Profit {

    private String type;
    /**
     * The class comment ties payType to withdrawal rows only; nothing here enforces that.
     */
    private String payType;
    private String name;
    private String logo;
    /**
     * The amount is text, so sums or comparisons need parsing first.
     */
    private String price;
    private String createTime;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
