/*
 * Holds one post as string fields with getters and setters. Being Serializable, it can be handed
 * whole to another screen through an Intent extra.
 */
package com.garriro.wxldoctor.circle.bean;

import java.io.Serializable;

/**
 * 杏林圈 post. Passed between screens as a Serializable extra.
 * img holds comma-separated URLs, releaseDate is a millisecond timestamp string, and isGive /
 * isCollect are "0" or "1".
 */
public class XlqBean implements Serializable {

    /**
     * No serialVersionUID is declared, so Java computes the default from the class shape.
     */
    private String id;
    private String logo;
    private String realName;
    private String content;
    private String img;
    /**
     * Needs Long.parseLong before it can become a date, and a null value throws there.
     */
    private String releaseDate;
    /**
     * Both flags are compared as text. "1".equals(getIsGive()) is true only when the flag is set,
     * and stays false when the field is null.
     */
    private String isGive;
    private String isCollect;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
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

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public String getIsGive() {
        return isGive;
    }

    public void setIsGive(String isGive) {
        this.isGive = isGive;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }
}
