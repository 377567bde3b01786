/*
 * Maps the app's integer chat type to the chat SDK's conversation type.
 */
package com.garriro.wxldoctor.easeui.utils;

import com.hyphenate.chat.EMConversation;

public class EaseCommonUtils {

    /**
     * chatType 1 is a single chat, 2 a group chat, anything else a chat room.
     */
    public static EMConversation.EMConversationType getConversationType(int chatType) {
        // For example, 0 or 3 both fall through to ChatRoom, so an unexpected value never raises
        // an error here.
        if (chatType == 1) {
            return EMConversation.EMConversationType.Chat;
        } else if (chatType == 2) {
            return EMConversation.EMConversationType.GroupChat;
        }
        return EMConversation.EMConversationType.ChatRoom;
    }
}
