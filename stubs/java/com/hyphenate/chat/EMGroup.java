/*
 * Holds a group's fields as fixed at construction; getMembers returns a copy of the member list.
 */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stand-in for the Hyphenate IM SDK's group: id, name, description and members. */
public class EMGroup {
    private final String groupId;
    private final String groupName;
    private final String description;
    private final List<String> members;

    EMGroup(String groupId, String groupName, String description, String[] members) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.description = description;
        this.members = new ArrayList<>(Arrays.asList(members));
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getMembers() {
        return new ArrayList<>(members);
    }

    public int getMemberCount() {
        return members.size();
    }
}
