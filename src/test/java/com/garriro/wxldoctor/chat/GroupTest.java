package com.garriro.wxldoctor.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.TestSupport;
import com.garriro.wxldoctor.home.activity.ChatActivity;
import com.garriro.wxldoctor.home.fragment.GroupFragment;
import com.garriro.wxldoctor.section.group.activity.GroupDetailActivity;
import com.garriro.wxldoctor.section.group.activity.NewGroupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GroupTest {

    @Test
    public void newGroupOpensItsChatAndIsListedAmongJoinedGroups() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        NewGroupActivity.actionStart(caller, new String[]{"XL0001", "XL0002"});
        NewGroupActivity newGroup = Robolectric.buildActivity(NewGroupActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        ((EditText) newGroup.findViewById(R.id.et_group_name)).setText("心内科会诊群");
        newGroup.findViewById(R.id.btn_create).performClick();
        Intent chatIntent = shadowOf(newGroup).getNextStartedActivity();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, chatIntent).setup().get();
        assertEquals("心内科会诊群", ((TextView) chat.findViewById(R.id.title)).getText().toString());
        chat.findViewById(R.id.right_image).performClick();
        GroupDetailActivity detail = Robolectric.buildActivity(GroupDetailActivity.class,
                shadowOf(chat).getNextStartedActivity()).setup().get();
        assertEquals("群成员(2)：XL0001、XL0002", ((TextView) detail.findViewById(R.id.tv_group_members)).getText().toString());

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new GroupFragment()).commitNow();
        RecyclerView list = host.findViewById(R.id.rv_datalist);
        TestSupport.await(() -> list.getAdapter() != null && list.getChildCount() > 0);
        int last = list.getChildCount() - 1;
        assertEquals("心内科会诊群", ((TextView) list.getChildAt(last).findViewById(R.id.tv_name)).getText().toString());
        list.getChildAt(last).findViewById(R.id.ll_root).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(chatIntent.getStringExtra("conversationId"), opened.getStringExtra("conversationId"));
        assertEquals(2, opened.getIntExtra("chatType", 0));
    }
}
