/*
 * Holds one patient or family-member record as strings with getters and setters; FamilyPresenter
 * fills a list of these from the server's JSON and the family screen shows them. A class with the
 * same simple name exists in msg.bean, and the import decides which one a file uses.
 */
package com.garriro.wxldoctor.mine.bean;

/**
 * A patient or family member account. sex is "1" for male.
 */
public class PatientBean {

    /**
     * FamilyListActivity passes this value to PatientInfoActivity.start when a member is tapped.
     */
    private String id;
    private String jkNo;
    private String realName;
    private String logo;
    private String sex;
    /**
     * Age is text, so it must be parsed before any numeric comparison.
     */
    private String age;
    private String provinceName;
    /**
     * Province and city are stored separately; joining them for display is left to the caller.
     */
    private String cityName;
    private String relation;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJkNo() {
        return jkNo;
    }

    public void setJkNo(String jkNo) {
        this.jkNo = jkNo;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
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

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }
}
