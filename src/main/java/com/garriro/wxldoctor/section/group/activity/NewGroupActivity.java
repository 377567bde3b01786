/*
 * Creates a chat group from member ids passed in the intent and a name typed by the user, then
 * opens the new group's chat and closes itself. The name is checked before the create call. A
 * failed create leaves the screen open and shows the error text.
 */
package com.garriro.wxldoctor.section.group.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.easeui.widget.EaseTitleBar;
import com.garriro.wxldoctor.home.activity.ChatActivity;
import com.garriro.wxldoctor.section.base.BaseInitActivity;
import com.garriro.wxldoctor.util.ToastUtil;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMGroupOptions;
import com.hyphenate.exceptions.HyphenateException;

/**
 * Names a new group of the chosen members, creates it and opens its chat.
 */
public class NewGroupActivity extends BaseInitActivity {

    public static void actionStart(Context context, String[] members) {
        Intent intent = new Intent(context, NewGroupActivity.class);
        // Stored as a string array and read back with getStringArrayExtra in the create handler.
        intent.putExtra("members", members);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.demo_activity_new_group;
    }

    @Override
    protected void initData() {
        EaseTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle("新建群组");
        titleBar.setOnBackPressListener(view -> finish());
        EditText etName = findViewById(R.id.et_group_name);
        findViewById(R.id.btn_create).setOnClickListener(view -> {
            // Trimmed, so a name of only spaces counts as empty and is rejected with a toast.
            String name = etName.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtil.toastShortMessage("请输入群名称");
                return;
            }
            try {
                // Passes empty description and reason strings and default options. The call
                // returns the created group or throws HyphenateException, which is caught below.
                EMGroup group = EMClient.getInstance().groupManager().createGroup(name, "",
                        getIntent().getStringArrayExtra("members"), "", new EMGroupOptions());
                // 2 is the same chat-type value ConversationListFragment passes for group chats.
                // Finishing afterwards takes this screen off the back stack.
                ChatActivity.actionStart(this, group.getGroupId(), 2);
                finish();
            } catch (HyphenateException e) {
                ToastUtil.toastShortMessage(e.getMessage());
            }
        });
    }
}
