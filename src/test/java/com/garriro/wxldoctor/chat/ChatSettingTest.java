/*
 * Builds two conversations, one through the chat screen and one sent directly, shows the
 * conversation list in a bare host activity and checks its order: newest first, until pinning
 * moves the other one to the top. It then clears the first chat's history from its settings screen
 * and checks that the conversation is gone from both the chat client and the list.
 */
package com.garriro.wxldoctor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.TestSupport;
import com.garriro.wxldoctor.home.activity.ChatActivity;
import com.garriro.wxldoctor.home.activity.ChatSettingActivity;
import com.garriro.wxldoctor.section.conversation.ConversationListFragment;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ChatSettingTest {

    @Test
    public void pinningMovesUpAndClearingHistoryDeletesTheConversationFromTheList() throws Exception {
        ChatActivity chat = ChatTest.openChat("XL0903", "王五");
        ChatTest.type(chat, "检查结果出来了");
        // Waiting 2 ms gives the second message a later timestamp, so XL0904 sorts first by its
        // last message.
        Thread.sleep(2);
        EMMessage later = EMMessage.createTxtSendMessage("好的", "XL0904");
        later.setAttribute("toName", "赵六");
        EMClient.getInstance().chatManager().sendMessage(later);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new ConversationListFragment()).commitNow();
        // Drains the main looper so the fragment's list is filled before it is read.
        TestSupport.await(() -> true);
        RecyclerView list = host.findViewById(R.id.rv_conversation);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("XL0904", name(list, 0));

        chat.findViewById(R.id.right_image).performClick();
        Intent intent = shadowOf(chat).getNextStartedActivity();
        assertEquals(ChatSettingActivity.class.getName(), intent.getComponent().getClassName());
        ChatSettingActivity settings = Robolectric.buildActivity(ChatSettingActivity.class, intent).setup().get();
        ((Switch) settings.findViewById(R.id.item_switch_top)).setChecked(true);
        TestSupport.await(() -> true);
        assertEquals("王五", name(list, 0));

        settings.findViewById(R.id.rl_item_clear_history).performClick();
        // Confirms the dialog that the clear-history tap opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_insure_tx).performClick();
        TestSupport.await(settings::isFinishing);

        // getConversation returns null, so clearing removed the whole conversation and not just
        // its messages.
        assertNull(EMClient.getInstance().chatManager().getConversation("XL0903"));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /**
     * Reads the child view at index i, which matches the adapter position only while the list is
     * scrolled to the top.
     */
    private static String name(RecyclerView list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString();
    }
}
