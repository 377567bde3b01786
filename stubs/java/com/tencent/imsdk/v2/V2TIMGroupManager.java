/* Stand-in for the IM SDK's V2TIMGroupManager (see V2TIMManager): the groups joined, in memory. */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMGroupManager {
    private final List<V2TIMGroupInfo> groups = new CopyOnWriteArrayList<>();

    /**
     * An empty groupID gets a local "group-N" name rather than one from the server, and a groupID
     * already in use is not rejected.
     */
    public void createGroup(String groupType, String groupID, String groupName, V2TIMValueCallback<String> callback) {
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        info.groupType = groupType;
        info.groupID = groupID == null || groupID.isEmpty() ? "group-" + (groups.size() + 1) : groupID;
        info.groupName = groupName;
        groups.add(info);
        if (callback != null) {
            callback.onSuccess(info.groupID);
        }
    }

    public void getJoinedGroupList(V2TIMValueCallback<List<V2TIMGroupInfo>> callback) {
        callback.onSuccess(new ArrayList<>(groups));
    }

    void clear() {
        groups.clear();
    }
}
