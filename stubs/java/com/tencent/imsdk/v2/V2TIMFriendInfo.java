/* Stand-in for the IM SDK's V2TIMFriendInfo (see V2TIMManager). */
package com.tencent.imsdk.v2;

public class V2TIMFriendInfo {
    String userID;
    String friendRemark;

    public String getUserID() {
        return userID;
    }

    public String getFriendRemark() {
        return friendRemark;
    }
}
