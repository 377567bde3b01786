/*
 * Shows the chat screen for one conversation. actionStart puts the conversation id and chat type
 * into the intent, and init reads them back. init then builds a ChatFragment from the same values
 * plus the roaming setting, places it in the container, and registers an avatar provider with
 * EaseIM. The chat type decides the rest of the screen: 1 is handled as a one-to-one chat and 2 as
 * a group chat. It picks the right-hand icon, where the title comes from, and which screen a right
 * click opens. init runs again from onNewIntent, so every step in it must cope with being repeated
 * on the same instance.
 */
package com.garriro.wxldoctor.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.superrtc.livepusher.PermissionsManager;
import com.garriro.wxldoctor.DemoHelper;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseActivity;
import com.garriro.wxldoctor.easeui.EaseIM;
import com.garriro.wxldoctor.easeui.domain.EaseUser;
import com.garriro.wxldoctor.easeui.modules.chat.EaseChatFragment;
import com.garriro.wxldoctor.easeui.provider.EaseUserProfileProvider;
import com.garriro.wxldoctor.easeui.widget.EaseTitleBar;
import com.garriro.wxldoctor.mine.bean.PatientBean;
import com.garriro.wxldoctor.section.chat.fragment.ChatFragment;
import com.garriro.wxldoctor.section.group.GroupHelper;
import com.garriro.wxldoctor.section.group.activity.GroupDetailActivity;
import com.garriro.wxldoctor.util.SPUtils;

/**
 * 聊天页面
 */
public class ChatActivity extends BaseActivity implements EaseTitleBar.OnBackPressListener, EaseTitleBar.OnRightClickListener {
    String toChatUsername;
    private String conversationId;
    private int chatType;
    private EaseChatFragment chatFragment;
    private EaseTitleBar titleBarMessage;
    PatientBean patientBean;

    /**
     * REORDER_TO_FRONT brings an instance that is already running to the front instead of stacking
     * a new one, and the new extras then arrive through onNewIntent.
     */
    public static void actionStart(Context context, String conversationId, int chatType) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("conversationId", conversationId);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("chatType", chatType);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        conversationId = getIntent().getStringExtra("conversationId");
        // When the extra is missing, the type falls back to 1, which the methods below handle as a
        // one-to-one chat.
        chatType = getIntent().getIntExtra("chatType", 1);

        chatFragment = new ChatFragment();
        Bundle bundle = new Bundle();
        bundle.putString("conversationId", conversationId);
        bundle.putInt("chatType", chatType);
        // The fragment receives the message-roaming switch from the app's model together with the
        // id and type.
        bundle.putBoolean("isRoaming", DemoHelper.getInstance().getModel().isMsgRoaming());
        chatFragment.setArguments(bundle);
        // replace: a chat set up again for another conversation drops the previous one's fragment
        getSupportFragmentManager().beginTransaction().replace(R.id.container, chatFragment).commit();
        // The provider is set on the shared EaseIM instance, so it replaces any provider set
        // earlier. For each username it sets only the avatar, using the string stored in SPUtils
        // under that username as the key.
        EaseIM.getInstance().setUserProvider(new EaseUserProfileProvider() {
            @Override
            public EaseUser getUser(String username) {
                String headImg = SPUtils.getString(username);
                EaseUser easeUser = new EaseUser(username);
                easeUser.setAvatar(headImg);
                return easeUser;
            }
        });
        // initViews must run before the title lines below, because that is where titleBarMessage
        // is looked up.
        initViews();

        // A patient's real name takes precedence over the default title whenever patientBean is
        // set.
        if (patientBean != null) {
            titleBarMessage.setTitle(patientBean.getRealName());
        } else {
            setDefaultTitle();
        }


    }

    /**
     * A start for another conversation brings this screen forward (REORDER_TO_FRONT), so its
     * extras are read and the chat set up again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        init();
    }

    private void initViews() {
        titleBarMessage = findViewById(R.id.title_bar_message);
        setTitleBarRight();
        titleBarMessage.setOnBackPressListener(this);
        titleBarMessage.setOnRightClickListener(this);
    }

    private void setTitleBarRight() {
        // Type 1 gets the user-info icon. Any other value, 2 included, gets the group-info icon.
        if (chatType == 1) {
            titleBarMessage.setRightImageResource(R.drawable.chat_user_info);
        } else {
            titleBarMessage.setRightImageResource(R.drawable.chat_group_info);
        }
    }

    private void setDefaultTitle() {
        String title = "";
        // Group chats (type 2) take their title from GroupHelper by conversation id. Every other
        // type uses the recipient name from the send-char bean stored for this conversation.
        if (chatType == 2) {
            title = GroupHelper.getGroupName(conversationId);
        } else {
            title = SPUtils.getSendCharBean(conversationId).getToName();
        }
        titleBarMessage.setTitle(title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public void onBackPress(View view) {
        onBackPressed();
    }

    @Override
    public void onRightClick(View view) {
        // Type 1 opens the chat settings, and type 2 opens the group details, both keyed by the
        // conversation id. Any other type does nothing on a right click.
        if (chatType == 1) {
            ChatSettingActivity.start(this, conversationId);
        } else if (chatType == 2) {
            GroupDetailActivity.actionStart(mContext, conversationId);
        }
    }

    public String getToChatUsername() {
        return toChatUsername;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Permission results are handed to PermissionsManager so its pending requests learn what
        // was granted or denied.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }
}
