/*
 * Holds one system message: title, body and creation date, each a string with no parsing or
 * validation; every field is null until set.
 */
package com.garriro.wxldoctor.mine.bean;

public class SystemMsg {

    private String title;
    private String msgContent;
    private String createDate;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
