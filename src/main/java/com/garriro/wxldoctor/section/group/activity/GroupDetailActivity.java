/*
 * Opens with a group id extra and shows that group's name in the title bar, and its member count
 * and members in a text view.
 */
package com.garriro.wxldoctor.section.group.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.easeui.widget.EaseTitleBar;
import com.garriro.wxldoctor.section.base.BaseInitActivity;
import com.garriro.wxldoctor.section.group.GroupHelper;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;

/**
 * A group's name and members.
 */
public class GroupDetailActivity extends BaseInitActivity {

    public static void actionStart(Context context, String groupId) {
        Intent intent = new Intent(context, GroupDetailActivity.class);
        // initData reads this same "groupId" key back.
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.demo_activity_group_detail;
    }

    @Override
    protected void initData() {
        String groupId = getIntent().getStringExtra("groupId");
        EaseTitleBar titleBar = findViewById(R.id.title_bar);
        // GroupHelper falls back to the id, so the title is set even for a group not held locally.
        titleBar.setTitle(GroupHelper.getGroupName(groupId));
        titleBar.setOnBackPressListener(view -> finish());
        EMGroup group = EMClient.getInstance().groupManager().getGroup(groupId);
        // For an unknown group the member line keeps its layout text. Otherwise it shows the
        // count, then the member ids joined with "、". For example, members a, b and c give
        // "群成员(3)：a、b、c".
        if (group != null) {
            ((TextView) findViewById(R.id.tv_group_members)).setText(
                    "群成员(" + group.getMemberCount() + ")：" + TextUtils.join("、", group.getMembers()));
        }
    }
}
