package com.garriro.wxldoctor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garriro.wxldoctor.MainActivity;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.TestSupport;
import com.garriro.wxldoctor.home.activity.ChatActivity;
import com.garriro.wxldoctor.util.DateTimeHelper;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ConversationListTest {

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

        EMMessage in = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        in.setFrom("JK0906");
        in.addBody(new EMTextMessageBody("医生我头晕"));
        for (String key : new String[]{"formId", "formName", "formHead", "toId", "toName", "toHead", "toTitleName",
                "toHospitalName", "toDepartmentName", "toOrderQuantity", "toFansQuantity", "toGrade", "toBeGoodAt", "toDutyName"}) {
            in.setAttribute(key, key.equals("toName") ? "周八" : "");
        }
        EMClient.getInstance().chatManager().importMessages(Collections.singletonList(in));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_msg).performClick();
        TestSupport.await(() -> main.findViewById(R.id.rv_data) != null);
        RecyclerView list = main.findViewById(R.id.rv_data);
        TestSupport.await(() -> list.getChildCount() == 2);
        View sent = list.getChildAt(0);
        assertEquals("孙七", text(sent, R.id.tv_name));
        assertEquals("请按时服药", text(sent, R.id.tv_msg));
        long at = EMClient.getInstance().chatManager().getConversation("XL0905").getLastMessage().getMsgTime();
        assertEquals(DateTimeHelper.getNewChatTime(at), text(sent, R.id.tv_time));
        assertEquals(View.GONE, sent.findViewById(R.id.tv_mark).getVisibility());
        View received = list.getChildAt(1);
        assertEquals("周八", text(received, R.id.tv_name));
        assertEquals("1", text(received, R.id.tv_mark));
        assertEquals("【新信息】医生我头晕", text(received, R.id.tv_msg));

        // the row's delete button removes that conversation
        received.findViewById(R.id.ll_delete).performClick();
        TestSupport.await(() -> list.getChildCount() == 1);
        assertNull(EMClient.getInstance().chatManager().getConversation("JK0906"));
        assertEquals("孙七", text(list.getChildAt(0), R.id.tv_name));
        server.stop();
    }
}
