/*
 * Drives ChatActivity with the chat client and a signed-in doctor. openChat clears every
 * conversation, stores the peer's send bean and starts the chat the way the app does; type sends
 * through the input box; row reads a message bubble. The tests check that sent and received
 * messages appear in order and are kept with their name attributes, and that a new start intent
 * switches a running chat to another peer and drops the one it left.
 */
package com.garriro.wxldoctor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.TestSupport;
import com.garriro.wxldoctor.home.activity.ChatActivity;
import com.garriro.wxldoctor.home.bean.SendCharBean;
import com.garriro.wxldoctor.util.SPUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /** Opens the chat as DoctorActivity does (no other conversation kept): the peer's send bean stored, then actionStart. */
    static ChatActivity openChat(String conversationId, String toName) {
        // Each conversation is deleted together with its messages, so every call begins with none
        // kept.
        for (String id : EMClient.getInstance().chatManager().getAllConversations().keySet()) {
            EMClient.getInstance().chatManager().deleteConversation(id, true);
        }
        SendCharBean bean = new SendCharBean();
        // The peer id is the conversation id with a "p-" prefix, for example p-XL0902; only the
        // stored bean links the two.
        bean.setToId("p-" + conversationId);
        bean.setToName(toName);
        // Stored under the conversation id before the start, because the chat is started with
        // nothing but that id and a chat type.
        SPUtils.putSendCharBean(conversationId, bean);
        // A bare activity serves as the caller, so the intent actionStart builds can be read back
        // and used to build the chat screen.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ChatActivity.actionStart(caller, conversationId, 1);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    static void type(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText(text);
        chat.findViewById(R.id.btn_send).performClick();
        // Drains the main looper so the sent message reaches the list.
        TestSupport.await(() -> true);
    }

    /**
     * Reads by child index, which holds only while every message fits on the screen.
     */
    static String row(RecyclerView list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.tv_chatcontent)).getText().toString();
    }

    @Test
    public void typedMessagesAreShownInOrderAndKept() throws Exception {
        BackendServer server = TestSupport.backend();
        // Signs in as the first doctor in the server's table; that doctor's realName is later
        // expected as the sender name.
        JSONObject doctor = TestSupport.signIn(server, server.table("doctors").getJSONObject(0));
        ChatActivity chat = openChat("XL0902", "李四");
        assertEquals("李四", ((TextView) chat.findViewById(R.id.title)).getText().toString());

        type(chat, "你好");
        type(chat, "明天来复诊");
        RecyclerView list = chat.findViewById(R.id.message_list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("你好", row(list, 0));
        assertEquals("明天来复诊", row(list, 1));

        EMMessage in = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        in.setFrom("XL0902");
        in.addBody(new EMTextMessageBody("好的"));
        // A received message from the peer is imported into the store; the open chat is expected
        // to show it without reopening.
        EMClient.getInstance().chatManager().importMessages(Collections.singletonList(in));
        TestSupport.await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("好的", row(list, 2));

        List<EMMessage> kept = EMClient.getInstance().chatManager().getConversation("XL0902").getAllMessages();
        assertEquals(3, kept.size());
        // Index 1 is the second sent message: toName comes from the stored bean, formName from the
        // signed-in doctor.
        assertEquals("李四", kept.get(1).getStringAttribute("toName"));
        assertEquals(doctor.getString("realName"), kept.get(1).getStringAttribute("formName"));
        server.stop();
    }

    @Test
    public void aStartForAnotherConversationShowsAndSendsToThatPeer() throws Exception {
        BackendServer server = TestSupport.backend();
        TestSupport.signIn(server, server.table("doctors").getJSONObject(0));
        // Both conversations are set up and their screens closed, XL0902 opened last.
        openChat("XL0903", "王五").finish();
        openChat("XL0902", "李四").finish();
        ActivityController<ChatActivity> c = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra("conversationId", "XL0902").putExtra("chatType", 1)).setup();
        ChatActivity chat = c.get();
        // REORDER_TO_FRONT hands the running chat the new start
        c.newIntent(new Intent().putExtra("conversationId", "XL0903").putExtra("chatType", 1));
        TestSupport.await(() -> true);
        // The title follows the conversation in the new intent.
        assertEquals("王五", ((TextView) chat.findViewById(R.id.title)).getText().toString());
        type(chat, "请来复诊");
        assertEquals("请来复诊", ((EMTextMessageBody) EMClient.getInstance().chatManager().getConversation("XL0903")
                .getLastMessage().getBody()).getMessage());
        // XL0902 held no messages and is no longer kept after the switch.
        assertFalse(EMClient.getInstance().chatManager().getAllConversations().containsKey("XL0902"));
        server.stop();
    }
}
