/*
 * Carries one health record entry, meaning its date, text and images, as plain strings with no
 * parsing done here.
 */
package com.garriro.wxldoctor.mine.bean;

/**
 * 健康档案 record. img holds comma-separated URLs; archiveDate is a millisecond timestamp string.
 */
public class JkdaBaen {

    private String archiveDate;
    private String content;
    /**
     * Callers split this on commas to get the separate URLs, and must check for null before
     * splitting.
     */
    private String img;

    public String getArchiveDate() {
        return archiveDate;
    }

    public void setArchiveDate(String archiveDate) {
        this.archiveDate = archiveDate;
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
}
