/*
 * Plain holder for a pushed notice's title, content and creation time, all stored as strings.
 * Every field is null until set, and converting createTime or parsing content is left to whoever
 * reads them.
 */
package com.garriro.wxldoctor.home.bean;

/**
 * Pushed IM notice. createTime is a millisecond timestamp string; for order notices content
 * holds a JSON object (see CharOrderBean).
 */
public class ImMsgPushBean {

    private String title;
    private String content;
    private String createTime;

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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
