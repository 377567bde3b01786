/*
 * Robolectric tests of the messages tab in MainActivity, run against a local backend and the chat
 * client's conversation store. Each test signs in as the backend's first doctor and seeds
 * conversations, either by typing in a ChatActivity or by importing received messages. It then
 * opens the tab and waits for the rv_data list to show rows. The tests check what each row shows,
 * that deleting a row drops its conversation, that a message without attributes still gets a row,
 * and that the tab's message listeners go away when the activity is destroyed.
 */
package com.garriro.wxldoctor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garriro.wxldoctor.MainActivity;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.TestSupport;
import com.garriro.wxldoctor.home.activity.ChatActivity;
import com.garriro.wxldoctor.util.DateTimeHelper;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMChatManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ConversationListTest {

    /**
     * Reads the text of a TextView inside a list row; the id must name a TextView in that row or
     * the cast fails.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void messagesTabListsEachConversationsLastTextTimeAndUnreadCount() throws Exception {
        BackendServer server = TestSupport.backend();
        TestSupport.signIn(server, server.table("doctors").getJSONObject(0));
        ChatActivity chat = ChatTest.openChat("XL0905", "孙七");
        ChatTest.type(chat, "您好");
        ChatTest.type(chat, "请按时服药");

        // Builds an incoming text message from JK0906, so the tab also has a conversation the
        // doctor did not start.
        EMMessage in = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        in.setFrom("JK0906");
        in.addBody(new EMTextMessageBody("医生我头晕"));
        // Each of these attribute keys is set, all empty except toName, so the only value among
        // them that a row can show is the name 周八; the second test covers a message with none of
        // them.
        for (String key : new String[]{"formId", "formName", "formHead", "toId", "toName", "toHead", "toTitleName",
                "toHospitalName", "toDepartmentName", "toOrderQuantity", "toFansQuantity", "toGrade", "toBeGoodAt", "toDutyName"}) {
            in.setAttribute(key, key.equals("toName") ? "周八" : "");
        }
        // The import stores the message locally without sending it; the row below expects it to
        // count as one unread message.
        EMClient.getInstance().chatManager().importMessages(Collections.singletonList(in));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_msg).performClick();
        // The tab's view exists only after the click has been handled, so rv_data is looked up
        // once it is there.
        TestSupport.await(() -> main.findViewById(R.id.rv_data) != null);
        RecyclerView list = main.findViewById(R.id.rv_data);
        // Two rows are expected: position 0 for the conversation typed in above and position 1 for
        // the imported one, an order the assertions below rely on.
        TestSupport.await(() -> list.getChildCount() == 2);
        View sent = list.getChildAt(0);
        assertEquals("孙七", text(sent, R.id.tv_name));
        assertEquals("请按时服药", text(sent, R.id.tv_msg));
        long at = EMClient.getInstance().chatManager().getConversation("XL0905").getLastMessage().getMsgTime();
        // The time text must equal DateTimeHelper's format of the conversation's last message
        // time, which here is the second typed message.
        assertEquals(DateTimeHelper.getNewChatTime(at), text(sent, R.id.tv_time));
        // The doctor's own messages leave nothing unread, so the badge is hidden; the received row
        // shows "1" for its single message.
        assertEquals(View.GONE, sent.findViewById(R.id.tv_mark).getVisibility());
        View received = list.getChildAt(1);
        assertEquals("周八", text(received, R.id.tv_name));
        assertEquals("1", text(received, R.id.tv_mark));
        // Incoming text is shown with the 【新信息】 prefix ahead of the message body.
        assertEquals("【新信息】医生我头晕", text(received, R.id.tv_msg));

        // the row's delete button removes that conversation
        received.findViewById(R.id.ll_delete).performClick();
        TestSupport.await(() -> list.getChildCount() == 1);
        // getConversation returns null, so the delete removed the conversation from the store and
        // not just the row.
        assertNull(EMClient.getInstance().chatManager().getConversation("JK0906"));
        assertEquals("孙七", text(list.getChildAt(0), R.id.tv_name));
        server.stop();
    }

    /**
     * Builds a received text message with a sender and body but no attributes; callers add any
     * attributes they need.
     */
    private static EMMessage received(String from, String text) {
        EMMessage in = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        in.setFrom(from);
        in.addBody(new EMTextMessageBody(text));
        return in;
    }

    @Test
    public void aConversationWhoseLastMessageLacksAttributesIsListedWithTheRest() throws Exception {
        BackendServer server = TestSupport.backend();
        TestSupport.signIn(server, server.table("doctors").getJSONObject(0));
        // a message with no attributes, then one that names its sender
        EMMessage named = received("JK0908", "复诊时间到了吗");
        named.setAttribute("toName", "吴九");
        EMClient.getInstance().chatManager().importMessages(Arrays.asList(received("JK0907", "医生您好"), named));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_msg).performClick();
        TestSupport.await(() -> main.findViewById(R.id.rv_data) != null);
        RecyclerView list = main.findViewById(R.id.rv_data);
        // Rows are collected as "name|message" pairs and matched with contains, so the test does
        // not depend on the order of the two rows; the attribute-less row has an empty name, hence
        // the leading "|".
        TestSupport.await(() -> {
            List<String> shown = new ArrayList<>();
            for (int i = 0; i < list.getChildCount(); i++) {
                shown.add(text(list.getChildAt(i), R.id.tv_name) + "|" + text(list.getChildAt(i), R.id.tv_msg));
            }
            return shown.contains("|【新信息】医生您好") && shown.contains("吴九|【新信息】复诊时间到了吗");
        });
        SmartRefreshLayout refresh = main.findViewById(R.id.srl_control);
        // Two seconds of main-looper time pass so that a refresh that is going to end has done so
        // before its state is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(RefreshState.None, refresh.getState());
        // The imported conversations are deleted together with their messages, so they do not stay
        // in the chat client's store after the test.
        EMClient.getInstance().chatManager().deleteConversation("JK0907", true);
        EMClient.getInstance().chatManager().deleteConversation("JK0908", true);
        server.stop();
    }

    @SuppressWarnings("unchecked")
    @Test
    public void theMessagesTabStopsListeningWhenItsViewGoes() throws Exception {
        BackendServer server = TestSupport.backend();
        TestSupport.signIn(server, server.table("doctors").getJSONObject(0));
        // Reads the chat manager's private listeners list by reflection; holding the list itself
        // means later size reads see live additions and removals.
        Field field = EMChatManager.class.getDeclaredField("listeners");
        field.setAccessible(true);
        List<EMMessageListener> listeners = (List<EMMessageListener>) field.get(EMClient.getInstance().chatManager());
        int before = listeners.size();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        c.get().findViewById(R.id.tv_tab_msg).performClick();
        TestSupport.await(() -> c.get().findViewById(R.id.rv_data) != null);
        assertTrue(listeners.size() > before);
        // Destroying the activity must take back out every listener it added, leaving exactly the
        // count from before it was built.
        c.pause().stop().destroy();
        assertEquals(before, listeners.size());
        server.stop();
    }
}
