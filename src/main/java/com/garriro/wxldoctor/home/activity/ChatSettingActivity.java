/*
 * Settings page for one single-chat conversation, offering a pin switch and a clear-history
 * action. start passes the username, and init uses it as the conversation id to fetch the
 * EMConversation. The pinned state lives in the conversation's extField: a stored timestamp means
 * pinned, and an empty value means not pinned. Clearing follows a fixed path. The user confirms in
 * a dialog, the view model deletes the conversation, and the delete observable reports the result.
 * On success the activity posts "conversation_delete" on LiveDataBus and closes.
 */
package com.garriro.wxldoctor.home.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseActivity;
import com.garriro.wxldoctor.common.interfaceOrImplement.OnResourceParseCallback;
import com.garriro.wxldoctor.common.livedatas.LiveDataBus;
import com.garriro.wxldoctor.easeui.model.EaseEvent;
import com.garriro.wxldoctor.easeui.utils.EaseCommonUtils;
import com.garriro.wxldoctor.section.chat.viewmodel.ChatViewModel;
import com.tencent.qcloud.tuikit.tuicontact.classicui.pages.PromptTxDialog;

public class ChatSettingActivity extends BaseActivity {

    String toChatUsername;

    @BindView(R.id.item_switch_top)
    Switch item_switch_top;

    private EMConversation conversation;
    private ChatViewModel viewModel;

    /**
     * The username travels as the "toChatUsername" extra, which init reads back.
     */
    public static void start(Context context, String username) {
        Intent intent = new Intent();
        intent.setClass(context, ChatSettingActivity.class);
        intent.putExtra("toChatUsername", username);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_setting;
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        // The username read here is the conversation id for the lookup below. The type comes from
        // EaseCommonUtils with 1, and the true argument lets the SDK create the conversation if it
        // is missing.
        toChatUsername = getIntent().getStringExtra("toChatUsername");
        //获取当前会话对象
        conversation =
                EMClient.getInstance().chatManager().getConversation(
                        toChatUsername,
                        EaseCommonUtils.getConversationType(1),
                        true
                );
        viewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        // The observer is bound to this activity's lifecycle. Only a successful delete posts the
        // EaseEvent to listeners of "conversation_delete" and closes the page.
        viewModel.getDeleteObservable().observe(this, response ->
                parseResource(response, new OnResourceParseCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean data) {
                        LiveDataBus.get().with("conversation_delete").postValue(new EaseEvent("contact_decline", EaseEvent.TYPE.MESSAGE));
                        finish();
                    }
                }));
        //判断当前会话是否为置顶会话
        item_switch_top.setChecked(!TextUtils.isEmpty(conversation.getExtField()));

        // The listener is attached after the initial setChecked, so showing the stored state does
        // not write extField or post an event.
        item_switch_top.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Switching on stores the current time in milliseconds as a string. Switching off
                // stores an empty string, which the check above reads as not pinned. Either way,
                // listeners on "message_change" are then told to refresh.
                conversation.setExtField(isChecked ? System.currentTimeMillis() + "" : "");
                LiveDataBus.get().with("message_change").postValue(new EaseEvent("message_change", EaseEvent.TYPE.MESSAGE));
            }
        });
    }

    @OnClick({R.id.tv_back, R.id.rl_item_clear_history})
    public void onClick(View v) {
        // Back closes the page, and the clear-history row asks for confirmation before deleting.
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_item_clear_history:
                clearHistory();
                break;
        }
    }

    /**
     * 清空数据
     */
    private void clearHistory() {
        // Only the confirm button acts: it deletes the whole conversation by its id through the
        // view model. The cancel button leaves everything unchanged.
        PromptTxDialog promptDialog = new PromptTxDialog(this, 0, "提示", "您确认要清空所有聊天记录吗？！", "确认", "取消");
        promptDialog.setOnItemClickListener(new PromptTxDialog.OnItemClickListener() {
            @Override
            public void insure() {
                /**清空数据**/
                viewModel.deleteConversationById(conversation.conversationId());
            }

            @Override
            public void cancel() {

            }
        });
        // A tap outside the dialog does not close it, so the user must choose one of the two
        // buttons.
        promptDialog.setCanceledOnTouchOutside(false);
        promptDialog.show();
    }
}
