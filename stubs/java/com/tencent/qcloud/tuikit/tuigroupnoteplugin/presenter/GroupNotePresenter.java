/*
 * Stand-in for the group-note plugin's GroupNotePresenter (see GroupNoteBean): creates, modifies and
 * loads a note through the group's messages in the IM SDK (stand-in).
 */
package com.tencent.qcloud.tuikit.tuigroupnoteplugin.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.bean.GroupNoteBean;

import java.util.List;

public class GroupNotePresenter {
    private static final String MODULE = "TUIGroupNote";
    private V2TIMMessage message;
    private GroupNoteBean groupNoteBean;

    public V2TIMMessage getMessage() {
        return message;
    }

    public void setMessage(V2TIMMessage message) {
        this.message = message;
    }

    public GroupNoteBean getGroupNoteBean() {
        return groupNoteBean;
    }

    public void setGroupNoteBean(GroupNoteBean groupNoteBean) {
        this.groupNoteBean = groupNoteBean;
    }

    public void createGroupNote(IUIKitCallback<Void> callback) {
        send(callback);
    }

    public void modifyGroupNote(IUIKitCallback<Void> callback) {
        send(callback);
    }

    /** The note's latest version among the group's messages. */
    public void loadGroupNote(V2TIMMessage msg, String originalMessageID, long sequence, IUIKitCallback<GroupNoteBean> callback) {
        V2TIMManager.getMessageManager().getGroupHistoryMessageList(msg.getGroupID(), Integer.MAX_VALUE, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> list) {
                for (V2TIMMessage m : list) {
                    GroupNoteBean bean = parse(m);
                    if (bean != null && originalMessageID.equals(bean.getOriginalMessageID())) {
                        callback.onSuccess(bean);
                        return;
                    }
                }
                callback.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(MODULE, code, desc);
            }
        });
    }

    /** The note a message carries, or null when it carries none. */
    public static GroupNoteBean parse(V2TIMMessage m) {
        if (m.getCustomElem() == null) {
            return null;
        }
        try {
            GroupNoteBean bean = new Gson().fromJson(new String(m.getCustomElem().getData()), GroupNoteBean.class);
            if (bean == null || !"group_note".equals(bean.businessID)) {
                return null;
            }
            if (bean.getOriginalMessageID() == null) {
                bean.setOriginalMessageID(m.getMsgID());
                bean.setOriginalMessageSequence(m.getTimestamp());
            }
            return bean;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void send(IUIKitCallback<Void> callback) {
        GroupNoteBean bean = groupNoteBean;
        if (bean == null || TextUtils.isEmpty(bean.getGroupID())) {
            callback.onError(MODULE, -1, "no group");
            return;
        }
        if (TextUtils.isEmpty(bean.getContent())) {
            callback.onError(MODULE, -1, "请输入接龙主题");
            return;
        }
        String json = new Gson().toJson(bean);
        V2TIMMessage msg = V2TIMManager.getMessageManager().createCustomMessage(json.getBytes(), bean.getContent(), null);
        V2TIMManager.getMessageManager().sendMessage(msg, null, bean.getGroupID(), 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage sent) {
                if (bean.getOriginalMessageID() == null) {
                    bean.setOriginalMessageID(sent.getMsgID());
                    bean.setOriginalMessageSequence(sent.getTimestamp());
                }
                message = sent;
                callback.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(MODULE, code, desc);
            }

            @Override
            public void onProgress(int progress) {
            }
        });
    }
}
