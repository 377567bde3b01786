/*
 * Plain holder for one conversation row: a time and message text as strings, an unread count and a
 * UserChatBean. Every field starts null, is set only through its setter and is never validated.
 */
package com.garriro.wxldoctor.home.bean;

import com.garriro.wxldoctor.easeui.modules.chat.UserChatBean;

/**
 * One conversation row.
 */
public class ChatBean {

    private String time;
    private String msgContent;
    /**
     * This is a boxed Integer, so it stays null until set, and unboxing it to an int before then
     * throws.
     */
    private Integer unreadMsgCount;
    private UserChatBean userChatBean;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public Integer getUnreadMsgCount() {
        return unreadMsgCount;
    }

    public void setUnreadMsgCount(Integer unreadMsgCount) {
        this.unreadMsgCount = unreadMsgCount;
    }

    public UserChatBean getUserChatBean() {
        return userChatBean;
    }

    public void setUserChatBean(UserChatBean userChatBean) {
        this.userChatBean = userChatBean;
    }
}
