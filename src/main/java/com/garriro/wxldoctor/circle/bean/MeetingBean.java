/*
 * Holds one meeting notice as five string fields with getters and setters. Because it is
 * Serializable, a screen can pass it whole in an Intent extra.
 */
package com.garriro.wxldoctor.circle.bean;

import java.io.Serializable;

/**
 * 会议通知. Passed between screens as a Serializable extra.
 */
public class MeetingBean implements Serializable {

    /**
     * No serialVersionUID is declared, so the default one computed from the class shape is used.
     * Any new field must itself be serializable.
     */
    private String id;
    private String title;
    private String content;
    private String img;
    private String createDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
