/*
 * Holds a group's members as one object; the list is null until setList runs, and writing it out
 * needs both the list implementation and DoctorBean to be Serializable.
 */
package com.garriro.wxldoctor.mine.activity.ysz;

import com.garriro.wxldoctor.maillist.bean.DoctorBean;
import java.io.Serializable;
import java.util.List;

/**
 * A doctor group (医生组): the member doctors. Passed to WdxzActivity as a Serializable extra.
 */
public class DoctorList implements Serializable {

    private List<DoctorBean> list;

    public List<DoctorBean> getList() {
        return list;
    }

    public void setList(List<DoctorBean> list) {
        this.list = list;
    }
}
