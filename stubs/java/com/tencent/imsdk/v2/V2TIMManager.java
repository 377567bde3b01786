/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not served in a form that runs here): the
 * members the app and the kit stand-ins call. Messages, groups and friends are kept in memory, so a
 * message sent is a message the chat then lists.
 */
package com.tencent.imsdk.v2;

public class V2TIMManager {
    public static final String GROUP_TYPE_WORK = "Work";
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGES = new V2TIMMessageManager();
    private static final V2TIMGroupManager GROUPS = new V2TIMGroupManager();
    private static final V2TIMFriendshipManager FRIENDS = new V2TIMFriendshipManager();
    String loginUser = "";

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGES;
    }

    public static V2TIMGroupManager getGroupManager() {
        return GROUPS;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return FRIENDS;
    }

    /**
     * Unlike the IM SDK, which signs in with the server and rejects a bad userSig, this stub
     * ignores userSig and reports success at once.
     */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        loginUser = userID;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public String getLoginUser() {
        return loginUser;
    }

    /** Forgets every message, group and friend (a new session of the stand-in). */
    public static void reset() {
        MESSAGES.clear();
        GROUPS.clear();
        FRIENDS.clear();
        INSTANCE.loginUser = "";
    }
}
