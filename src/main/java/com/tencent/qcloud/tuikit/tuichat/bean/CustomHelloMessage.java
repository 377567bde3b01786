/*
 * Carries the four string fields of a titled link message, all public and null until set.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

/**
 * Gson source for the "text_link" custom message (a titled link). Fields are written in
 * declaration order; null fields are left out.
 */
public class CustomHelloMessage {
    public String businessID;
    public String text;
    public String link;
    public String ext;
}
