/*
 * Holds one article or collection row as string fields with getters and setters. Nothing here
 * fills defaults, so a field the source did not supply stays null.
 */
package com.garriro.wxldoctor.circle.yxk.bean;

/**
 * 资讯/医学库 article, also used for collection rows (infoId, infoType, collectDate).
 * Counts are kept as strings; isGive / isCollect are "0" or "1".
 */
public class YxkArticleBean {

    private String id;
    /**
     * These three are filled only in collection rows, so code that handles both kinds of row must
     * null-check them before use.
     */
    private String infoId;
    private String infoType;
    private String type;
    private String title;
    private String content;
    private String img;
    /**
     * Both date fields are strings. Turning one into a date needs Long.parseLong first, and a null
     * throws there.
     */
    private String releaseDate;
    private String collectDate;
    /**
     * Counts must be parsed before arithmetic. For example, raising giveCount after a like is
     * Integer.parseInt("4") + 1, giving 5, stored back as "5". A null count makes the parse throw.
     */
    private String watchCount;
    private String collectCount;
    private String giveCount;
    private String forwardCount;
    /**
     * Compared as text. "1".equals(getIsCollect()) is true only when the flag is set and false
     * when it is null.
     */
    private String isGive;
    private String isCollect;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInfoId() {
        return infoId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public String getInfoType() {
        return infoType;
    }

    public void setInfoType(String infoType) {
        this.infoType = infoType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public String getCollectDate() {
        return collectDate;
    }

    public void setCollectDate(String collectDate) {
        this.collectDate = collectDate;
    }

    public String getWatchCount() {
        return watchCount;
    }

    public void setWatchCount(String watchCount) {
        this.watchCount = watchCount;
    }

    public String getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(String collectCount) {
        this.collectCount = collectCount;
    }

    public String getGiveCount() {
        return giveCount;
    }

    public void setGiveCount(String giveCount) {
        this.giveCount = giveCount;
    }

    public String getForwardCount() {
        return forwardCount;
    }

    public void setForwardCount(String forwardCount) {
        this.forwardCount = forwardCount;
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
