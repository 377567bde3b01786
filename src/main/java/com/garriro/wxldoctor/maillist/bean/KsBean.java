/*
 * Plain holder for one department: an id, a name, a UI check flag and two child lists of the same
 * type, so departments can nest to any depth.
 */
package com.garriro.wxldoctor.maillist.bean;

import java.util.List;

/**
 * 科室 (department) entry with its sub-departments and treatment subjects. check is view state.
 */
public class KsBean {

    private String id;
    private String name;
    private boolean check;
    /**
     * Both child lists are null until set, so code that walks the tree must treat null as having
     * no children.
     */
    private List<KsBean> sonDepartmentList;
    private List<KsBean> treatmentSubjectList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public List<KsBean> getSonDepartmentList() {
        return sonDepartmentList;
    }

    public void setSonDepartmentList(List<KsBean> sonDepartmentList) {
        this.sonDepartmentList = sonDepartmentList;
    }

    public List<KsBean> getTreatmentSubjectList() {
        return treatmentSubjectList;
    }

    public void setTreatmentSubjectList(List<KsBean> treatmentSubjectList) {
        this.treatmentSubjectList = treatmentSubjectList;
    }
}
