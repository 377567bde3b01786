/*
 * Shows all chat conversations in a list and opens the chat for a tapped row. refresh rebuilds the
 * shared conversations list from the chat manager, sorts it and notifies the adapter. It runs on
 * every resume and on two LiveDataBus events, all of which come after onCreateView has created the
 * adapter. Row labels come from the group name for group chats, or from the stored send bean's
 * to-name for single chats.
 */
package com.garriro.wxldoctor.section.conversation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.common.livedatas.LiveDataBus;
import com.garriro.wxldoctor.home.activity.ChatActivity;
import com.garriro.wxldoctor.section.group.GroupHelper;
import com.garriro.wxldoctor.util.DateTimeHelper;
import com.garriro.wxldoctor.util.SPUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The conversations, pinned ones (ext field set in chat settings) first, then the latest first.
 * Reloads on resume and when a conversation is deleted or changed.
 */
public class ConversationListFragment extends Fragment {
    /**
     * Backs the adapter directly. refresh clears and refills this same instance rather than
     * replacing it, so the adapter keeps seeing the current data.
     */
    private final List<EMConversation> conversations = new ArrayList<>();
    private BaseQuickAdapter<EMConversation, BaseViewHolder> adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setId(R.id.rv_conversation);
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new BaseQuickAdapter<EMConversation, BaseViewHolder>(R.layout.item_list_chatmsg, conversations) {
            @Override
            protected void convert(BaseViewHolder helper, EMConversation item) {
                EMMessage last = item.getLastMessage();
                helper.setText(R.id.tv_name, name(item));
                helper.setText(R.id.tv_time, DateTimeHelper.getNewChatTime(last.getMsgTime()));
                // Preview text: a text body shows its message, image and video show a bracketed
                // tag, and any other type shows an empty string.
                helper.setText(R.id.tv_msg, last.getBody() instanceof EMTextMessageBody
                        ? ((EMTextMessageBody) last.getBody()).getMessage()
                        : last.getType() == EMMessage.Type.IMAGE ? "[图片]" : last.getType() == EMMessage.Type.VIDEO ? "[视频]" : "");
                helper.setText(R.id.tv_mark, String.valueOf(item.getUnreadMsgCount()));
                // The unread badge is hidden when the count is zero, even though its text is still
                // set to "0".
                helper.getView(R.id.tv_mark).setVisibility(item.getUnreadMsgCount() > 0 ? View.VISIBLE : View.GONE);
                // Clicks on ll_root reach the item-child listener below, not an item click
                // listener.
                helper.addOnClickListener(R.id.ll_root);
            }
        };
        adapter.setOnItemChildClickListener((a, view, position) -> {
            EMConversation conversation = conversations.get(position);
            // Passes 2 for group chats and 1 otherwise as ChatActivity's chat-type argument.
            // NewGroupActivity uses the same value 2.
            ChatActivity.actionStart(getContext(), conversation.conversationId(),
                    conversation.getType() == EMConversation.EMConversationType.GroupChat ? 2 : 1);
        });
        list.setAdapter(adapter);
        // Bound to the view lifecycle, these observers deliver only while the view is active and
        // stop when it is destroyed.
        LiveDataBus.get().with("conversation_delete").observe(getViewLifecycleOwner(), event -> refresh());
        LiveDataBus.get().with("message_change").observe(getViewLifecycleOwner(), event -> refresh());
        return list;
    }

    private String name(EMConversation conversation) {
        if (conversation.getType() == EMConversation.EMConversationType.GroupChat) {
            return GroupHelper.getGroupName(conversation.conversationId());
        }
        // Reads the send bean that ChatFragment also uses. When no to-name is stored, the
        // conversation id is shown instead.
        String name = SPUtils.getSendCharBean(conversation.conversationId()).getToName();
        return TextUtils.isEmpty(name) ? conversation.conversationId() : name;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    private void refresh() {
        conversations.clear();
        conversations.addAll(EMClient.getInstance().chatManager().getAllConversations().values());
        // Sorts by larger pin time first, so pinned conversations (non-zero) precede unpinned ones
        // (zero) and later pins lead. Ties, including all unpinned rows, fall back to the newest
        // last message first. Example: pin times 0, 5 and 9 sort as 9, 5, 0.
        Collections.sort(conversations, (a, b) -> {
            int pinned = Long.compare(pinTime(b), pinTime(a));
            return pinned != 0 ? pinned : Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime());
        });
        adapter.notifyDataSetChanged();
    }

    private static long pinTime(EMConversation conversation) {
        // A null or empty ext field counts as 0, meaning not pinned. Otherwise the field's text is
        // parsed as the pin time.
        return TextUtils.isEmpty(conversation.getExtField()) ? 0 : Long.parseLong(conversation.getExtField());
    }
}
