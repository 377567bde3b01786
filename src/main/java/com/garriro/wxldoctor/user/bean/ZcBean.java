/*
 * Gson fills these from the list arrays that InfoSavePresenter's titleList and dutyList receive.
 */
package com.garriro.wxldoctor.user.bean;

/**
 * Title (职称) or duty (职务) entry, identified by code.
 */
public class ZcBean {

    private String code;
    private String name;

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
}
