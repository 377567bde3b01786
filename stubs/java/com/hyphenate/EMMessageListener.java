/*
 * Only onMessageReceived is ever called in these stubs, unlike the SDK.
 */
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * Stand-in for the Hyphenate IM SDK's message listener (the SDK needs native code and the vendor's
 * server): the callbacks the app implements.
 */
public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);

    void onCmdMessageReceived(List<EMMessage> messages);

    void onMessageRead(List<EMMessage> messages);

    void onMessageDelivered(List<EMMessage> messages);

    void onMessageRecalled(List<EMMessage> messages);

    void onMessageChanged(EMMessage message, Object change);
}
