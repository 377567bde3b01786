/*
 * A category node with an id, a display name and children of the same type, so categories can nest
 * to any depth. Nothing here initialises childList, so it may be null.
 */
package com.garriro.wxldoctor.circle.yxk.bean;

import java.util.List;

/**
 * 资讯/医学库 category; childList holds its sub-categories.
 */
public class Category {

    private String id;
    private String typeName;
    private List<Category> childList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public List<Category> getChildList() {
        return childList;
    }

    public void setChildList(List<Category> childList) {
        this.childList = childList;
    }
}
