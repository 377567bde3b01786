/*
 * Robolectric tests of the group chat screens: the GroupFragment list of joined groups, creating a
 * group from chosen friends, and paging of the friend list. The main test hosts GroupFragment in a
 * bare AppCompatActivity. It then walks CreateGroupActivity, NewGroupActivity, ChatActivity and
 * GroupDetailActivity, building each one from the intent its predecessor started, and finally
 * refreshes the fragment to see the new group. Another test swaps the chat client's group manager
 * for one that throws, and the last checks that a failed friend-page load leaves the loaded rows
 * in place.
 */
package com.garriro.wxldoctor.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.TestSupport;
import com.garriro.wxldoctor.home.activity.ChatActivity;
import com.garriro.wxldoctor.home.activity.CreateGroupActivity;
import com.garriro.wxldoctor.home.fragment.GroupFragment;
import com.garriro.wxldoctor.section.group.activity.GroupDetailActivity;
import com.garriro.wxldoctor.section.group.activity.NewGroupActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMGroupManager;
import com.hyphenate.exceptions.HyphenateException;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class GroupTest {

    @Test
    public void groupOfChosenFriendsOpensItsChatAndIsListedAmongJoinedGroups() throws Exception {
        BackendServer server = TestSupport.backend();
        TestSupport.signIn(server, server.table("doctors").getJSONObject(0));
        // A friends row linking doctor "1" to doctor "2" gives the create screen a friend to list.
        server.table("friends").put(new JSONObject().put("doctorId", "1").put("friendId", "2"));
        // with no groups yet, the list's refresh ends
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views can be looked up on the next
        // lines.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new GroupFragment()).commitNow();
        RecyclerView list = host.findViewById(R.id.rv_datalist);
        SmartRefreshLayout refresh = host.findViewById(R.id.srl_control);
        TestSupport.await(() -> list.getAdapter() != null);
        // One second of looper time lets the empty first load end its refresh before the state is
        // read; with no groups, the no-data view must be visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(RefreshState.None, refresh.getState());
        assertEquals(View.VISIBLE, host.findViewById(R.id.ll_no_data).getVisibility());

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The create screen is built from the intent that start() produced, so it receives
        // whatever extras the app's own entry point sets.
        CreateGroupActivity.start(caller);
        CreateGroupActivity create = Robolectric.buildActivity(CreateGroupActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        RecyclerView friends = create.findViewById(R.id.rv_datalist);
        TestSupport.await(() -> friends.getChildCount() == 2);
        assertEquals("王芳", ((TextView) friends.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        create.findViewById(R.id.tv_confirm).performClick();
        // Confirming with nobody chosen shows this toast instead of moving on.
        assertEquals("请选择群聊组员", ShadowToast.getTextOfLatestToast());
        TestSupport.await(() -> true);
        friends.getChildAt(0).findViewById(R.id.ll_root).performClick();
        // The second tap on row 1 undoes its first tap, leaving only the first friend chosen; that
        // is why the detail screen below lists one member.
        friends.getChildAt(1).findViewById(R.id.ll_root).performClick();
        friends.getChildAt(1).findViewById(R.id.ll_root).performClick();
        create.findViewById(R.id.tv_confirm).performClick();
        NewGroupActivity newGroup = Robolectric.buildActivity(NewGroupActivity.class,
                shadowOf(create).getNextStartedActivity()).setup().get();
        ((EditText) newGroup.findViewById(R.id.et_group_name)).setText("心内科会诊群");
        newGroup.findViewById(R.id.btn_create).performClick();
        // The intent that opens the group chat is kept so its conversationId can be compared with
        // the one the group list opens later.
        Intent chatIntent = shadowOf(newGroup).getNextStartedActivity();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, chatIntent).setup().get();
        assertEquals("心内科会诊群", ((TextView) chat.findViewById(R.id.title)).getText().toString());
        chat.findViewById(R.id.right_image).performClick();
        GroupDetailActivity detail = Robolectric.buildActivity(GroupDetailActivity.class,
                shadowOf(chat).getNextStartedActivity()).setup().get();
        assertEquals("群成员(1)：XL0003", ((TextView) detail.findViewById(R.id.tv_group_members)).getText().toString());

        // autoRefresh reloads the joined groups; the new group is expected as the last row.
        refresh.autoRefresh();
        TestSupport.await(() -> list.getChildCount() > 0);
        int last = list.getChildCount() - 1;
        assertEquals("心内科会诊群", ((TextView) list.getChildAt(last).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.GONE, host.findViewById(R.id.ll_no_data).getVisibility());
        list.getChildAt(last).findViewById(R.id.ll_root).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(chatIntent.getStringExtra("conversationId"), opened.getStringExtra("conversationId"));
        // A group row opens the same conversation that creation opened, with the chatType extra
        // set to 2.
        assertEquals(2, opened.getIntExtra("chatType", 0));
    }

    @Test
    public void aFailedGroupFetchEndsTheRefreshAndSaysWhy() throws Exception {
        // the chat server's answer to the fetch is an error
        Field groups = EMClient.class.getDeclaredField("groupManager");
        groups.setAccessible(true);
        Object served = groups.get(EMClient.getInstance());
        groups.set(EMClient.getInstance(), new EMGroupManager() {
            @Override
            public synchronized List<EMGroup> getJoinedGroupsFromServer() throws HyphenateException {
                // The exception's message is the toast text the test waits for below.
                throw new HyphenateException("网络连接失败");
            }
        });
        try {
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new GroupFragment()).commitNow();
            SmartRefreshLayout refresh = host.findViewById(R.id.srl_control);
            TestSupport.await(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(RefreshState.None, refresh.getState());
        } finally {
            // The original manager is put back in finally, so a failure here does not leave the
            // throwing one installed on the shared EMClient instance.
            groups.set(EMClient.getInstance(), served);
        }
    }

    @Test
    public void aFailedLoadOfFriendsStopsItsSpinnerAndGivesItsPageBack() throws Exception {
        BackendServer server = TestSupport.backend();
        TestSupport.signIn(server, server.table("doctors").getJSONObject(0));
        // nine more friends, so a second page is there to load
        for (int i = 0; i < 9; i++) {
            // Each extra friend is a copy of doctor row 1 with a new id, f0 to f8, linked to
            // doctor "1" so all nine appear in that doctor's friend list.
            server.table("doctors").put(new JSONObject(server.table("doctors").getJSONObject(1).toString()).put("id", "f" + i));
            server.table("friends").put(new JSONObject().put("doctorId", "1").put("friendId", "f" + i));
        }
        CreateGroupActivity create = Robolectric.buildActivity(CreateGroupActivity.class).setup().get();
        RecyclerView friends = create.findViewById(R.id.rv_datalist);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The first page holds ten rows while more friends remain, so a further page load is
        // possible.
        TestSupport.await(() -> friends.getAdapter().getItemCount() == 10);
        // A failed load must leave the first page's ten rows untouched, as the next line checks.
        TestSupport.failedLoadsStopAndGiveThePageBack(server, create.findViewById(R.id.srl_control), "doctor/chat/getMyFriendList");
        assertEquals(10, friends.getAdapter().getItemCount());
        server.stop();
    }
}
