/*
 * Holds a single specialName string for one tab, null until set.
 */
package com.garriro.wxldoctor.home.bean;

public class TabBean {

    private String specialName;

    public String getSpecialName() {
        return specialName;
    }

    public void setSpecialName(String specialName) {
        this.specialName = specialName;
    }
}
