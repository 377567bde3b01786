/*
 * Extends the TUIKit base chat fragment so that the app's custom card messages render and the chat
 * opens on the conversation named in the arguments. The static block registers each custom
 * business ID with its message bean and bubble holder through the static TUIChatService. This
 * happens once, when the class is loaded, so the mapping exists before any instance builds its
 * view. onCreateView then builds a fresh ChatTxView, initialises it against this fragment and
 * points it at the chat taken from the arguments. getChatView hands that view to subclasses and
 * callers.
 */
package com.garriro.wxldoctor.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garriro.wxldoctor.home.view.ChatTxView;
import com.tencent.qcloud.tuikit.tuichat.MsgBussinessIdConstants;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomApplyDoctorVistingMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomApplyHospitalMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomApplyPrivateDoctorMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomBussinessCardMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomDoctorCardMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomDoctorOverConsultMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomZxPayMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIBaseChatFragment;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.CustomApplyDoctorVistingHolder;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.CustomApplyHospitalHolder;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.CustomApplyPrivateDoctorHolder;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.CustomBussinessCardHolder;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.CustomDoctorCardHolder;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.CustomDoctorOverConsultHolder;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.CustomZxPayHolder;

/**
 * Chat page with the app's cards: a ChatTxView on the conversation named by the arguments
 * ("chatId" of the user, or "groupId"; "chatName" as the title).
 */
public class BaseTxChatFragment extends TUIBaseChatFragment {

    static {
        // 自定义消息：businessID -> 消息bean -> 气泡holder
        TUIChatService.addCustomMessageType(MsgBussinessIdConstants.BussinessID_applyprivate_doctor, CustomApplyPrivateDoctorMessageBean.class, CustomApplyPrivateDoctorHolder.class);
        TUIChatService.addCustomMessageType(MsgBussinessIdConstants.BussinessID_doctor_pay_consult, CustomZxPayMessageBean.class, CustomZxPayHolder.class);
        TUIChatService.addCustomMessageType(MsgBussinessIdConstants.BussinessID_over_consult, CustomDoctorOverConsultMessageBean.class, CustomDoctorOverConsultHolder.class);
        TUIChatService.addCustomMessageType(MsgBussinessIdConstants.BussinessID_doctor_card, CustomDoctorCardMessageBean.class, CustomDoctorCardHolder.class);
        TUIChatService.addCustomMessageType(MsgBussinessIdConstants.BussinessID_bussiness_card, CustomBussinessCardMessageBean.class, CustomBussinessCardHolder.class);
        TUIChatService.addCustomMessageType(MsgBussinessIdConstants.BussinessID_doctor_visting, CustomApplyDoctorVistingMessageBean.class, CustomApplyDoctorVistingHolder.class);
        TUIChatService.addCustomMessageType(MsgBussinessIdConstants.BussinessID_hospitalization_application, CustomApplyHospitalMessageBean.class, CustomApplyHospitalHolder.class);
    }

    /**
     * Null until onCreateView runs and replaced each time the view is recreated, so getChatView
     * returns null before the first onCreateView.
     */
    protected ChatTxView chatView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater and container go unused, because the ChatTxView itself becomes the
        // fragment's root view.
        chatView = new ChatTxView(getContext());
        chatView.initDefault(this);
        // Missing arguments become an empty Bundle, so each getString below returns null instead
        // of throwing. setChat then receives null for any key not supplied; for example, chatId is
        // null when only groupId was passed.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        chatView.setChat(args.getString("chatId"), args.getString("groupId"), args.getString("chatName"));
        return chatView;
    }

    public ChatTxView getChatView() {
        return chatView;
    }
}
