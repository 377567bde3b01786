package com.hyphenate.chat;

/** Stand-in for the Hyphenate IM SDK's group options. */
public class EMGroupOptions {
    public int maxUsers = 200;
}
