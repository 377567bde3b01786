/*
 * Looks up a group's display name from the chat SDK's group manager, for use in lists and titles.
 */
package com.garriro.wxldoctor.section.group;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;

public class GroupHelper {

    /**
     * The group's name, or its id when the group is not known here.
     */
    public static String getGroupName(String groupId) {
        EMGroup group = EMClient.getInstance().groupManager().getGroup(groupId);
        return group == null ? groupId : group.getGroupName();
    }
}
