package com.hyphenate.chat;

/** Stand-in for the Hyphenate IM SDK's message body base. */
public abstract class EMMessageBody {
}
