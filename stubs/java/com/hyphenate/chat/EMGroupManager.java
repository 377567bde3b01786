package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for the Hyphenate IM SDK's group manager: the groups created here, kept in memory. */
public class EMGroupManager {
    private final Map<String, EMGroup> groups = new LinkedHashMap<>();
    private long nextId = System.currentTimeMillis();

    public synchronized EMGroup createGroup(String groupName, String desc, String[] allMembers, String reason,
                                            EMGroupOptions option) throws HyphenateException {
        if (allMembers.length + 1 > option.maxUsers) {
            throw new HyphenateException("too many members");
        }
        EMGroup group = new EMGroup(String.valueOf(nextId++), groupName, desc, allMembers);
        groups.put(group.getGroupId(), group);
        return group;
    }

    /**
     * No server call: returns only the groups created in this process, while the SDK fetches them
     * from the server.
     */
    public synchronized List<EMGroup> getJoinedGroupsFromServer() throws HyphenateException {
        return new ArrayList<>(groups.values());
    }

    public synchronized EMGroup getGroup(String groupId) {
        return groups.get(groupId);
    }
}
