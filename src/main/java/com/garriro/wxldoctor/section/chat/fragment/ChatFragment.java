/*
 * Adds both parties' profile data as attributes to every outgoing chat message before it is sent.
 * The sender's details come from the UserBean JSON stored at login. The receiver's come from the
 * send bean stored under this conversation's id.
 */
package com.garriro.wxldoctor.section.chat.fragment;

import com.google.gson.Gson;
import com.garriro.wxldoctor.easeui.modules.chat.EaseChatFragment;
import com.garriro.wxldoctor.home.bean.SendCharBean;
import com.garriro.wxldoctor.mine.bean.UserBean;
import com.garriro.wxldoctor.util.SPUtils;
import com.hyphenate.chat.EMMessage;

/**
 * The app's chat: each message carries both sides' profile (the signed-in doctor as "form", the
 * stored send bean of this conversation as "to"), which the conversation rows read back.
 */
public class ChatFragment extends EaseChatFragment {

    @Override
    protected void addMsgAttrsBeforeSend(EMMessage message) {
        // Parses the signed-in user saved under "UserBean" by the login screen. When parsing gives
        // null, an empty UserBean is used, so the form attributes come from its getters rather
        // than failing.
        UserBean me = new Gson().fromJson(SPUtils.getString("UserBean"), UserBean.class);
        if (me == null) {
            me = new UserBean();
        }
        // Keyed by conversationId, the same key ConversationListFragment reads to label its rows.
        SendCharBean to = SPUtils.getSendCharBean(conversationId);
        message.setAttribute("formId", me.getId());
        message.setAttribute("formName", me.getRealName());
        message.setAttribute("formHead", me.getLogo());
        // The to attributes copy every field of the send bean, so the receiver's profile travels
        // inside each message.
        message.setAttribute("toId", to.getToId());
        message.setAttribute("toName", to.getToName());
        message.setAttribute("toHead", to.getToHead());
        message.setAttribute("toTitleName", to.getToTitleName());
        message.setAttribute("toHospitalName", to.getToHospitalName());
        message.setAttribute("toDepartmentName", to.getToDepartmentName());
        message.setAttribute("toOrderQuantity", to.getToOrderQuantity());
        message.setAttribute("toFansQuantity", to.getToFansQuantity());
        message.setAttribute("toGrade", to.getToGrade());
        message.setAttribute("toBeGoodAt", to.getToBeGoodAt());
        message.setAttribute("toDutyName", to.getToDutyName());
    }
}
