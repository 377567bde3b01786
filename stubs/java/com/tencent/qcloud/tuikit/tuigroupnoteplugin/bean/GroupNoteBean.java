/*
 * Stand-in for the group-note plugin's GroupNoteBean (tuigroupnoteplugin, not served in a form that
 * runs here): a group note (群接龙) of a group, its title and entries, sent into the group as a
 * custom message; originalMessageID is the message that created it.
 */
package com.tencent.qcloud.tuikit.tuigroupnoteplugin.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GroupNoteBean implements Serializable {
    public String businessID = "group_note";
    private String groupID;
    private String content;
    private List<String> entries = new ArrayList<>();
    private String originalMessageID;
    private long originalMessageSequence;

    public GroupNoteBean(String groupID) {
        this.groupID = groupID;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getEntries() {
        return entries;
    }

    public String getOriginalMessageID() {
        return originalMessageID;
    }

    public void setOriginalMessageID(String originalMessageID) {
        this.originalMessageID = originalMessageID;
    }

    public long getOriginalMessageSequence() {
        return originalMessageSequence;
    }

    public void setOriginalMessageSequence(long originalMessageSequence) {
        this.originalMessageSequence = originalMessageSequence;
    }
}
