/* Stand-in for the IM SDK's V2TIMFriendshipManager (see V2TIMManager): the friend list, in memory. */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMFriendshipManager {
    private final List<V2TIMFriendInfo> friends = new CopyOnWriteArrayList<>();

    /** Adds a friend with a remark (the stand-in's way of making a friendship). */
    public void addFriend(String userID, String remark, V2TIMCallback callback) {
        V2TIMFriendInfo info = new V2TIMFriendInfo();
        info.userID = userID;
        info.friendRemark = remark;
        friends.add(info);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void getFriendList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        callback.onSuccess(new ArrayList<>(friends));
    }

    void clear() {
        friends.clear();
    }
}
