/*
 * Plain holder for a region's code and name, two UI flags and a list of Hospital entries. The
 * flags default to false and the other fields to null, so hospitalList stays null until
 * setHospitalList is called.
 */
package com.garriro.wxldoctor.maillist.bean;

import com.garriro.wxldoctor.user.bean.Hospital;
import java.util.List;

/**
 * A region entry: province, city or county, one level per request (the level comes from the
 * request, not from this bean). check and expanded are view state only; hospitalList is filled
 * later, when the hospitals of a province are loaded.
 */
public class City {

    private String code;
    private String name;
    /**
     * check and expanded are independent, and nothing here keeps them in step.
     */
    private boolean check;
    private boolean expanded;
    private List<Hospital> hospitalList;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Returns the stored list itself, so changes made through it change this bean.
     */
    public List<Hospital> getHospitalList() {
        return hospitalList;
    }

    public void setHospitalList(List<Hospital> hospitalList) {
        this.hospitalList = hospitalList;
    }
}
