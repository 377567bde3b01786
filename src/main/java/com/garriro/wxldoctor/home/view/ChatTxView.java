/*
 * A TUIKit chat view that sets up its title bar, message sending, adapter and layout settings for
 * a BaseTxChatFragment. The overload taking BaseTxChatFragment does all the setup; the override
 * taking TUIBaseChatFragment only delegates to the superclass. customizeInputMoreLayout does
 * nothing until that overload has created mChatLayoutSetting.
 */
package com.garriro.wxldoctor.home.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ReplyMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIBaseChatFragment;
import com.tencent.qcloud.tuikit.tuichat.classicui.setting.ChatLayoutSetting;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageAdapter;
import com.garriro.wxldoctor.home.fragment.BaseTxChatFragment;

import java.util.List;

public class ChatTxView extends ChatView {

    private static final String TAG = ChatTxView.class.getSimpleName();

    /**
     * Null until initDefault(BaseTxChatFragment) runs.
     */
    private ChatLayoutSetting mChatLayoutSetting;

    public ChatTxView(Context context) {
        super(context);
        init(context);
    }

    public ChatTxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChatTxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
    }

    public void setCustomProperty(int customProperty) {

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }

    @Override
    public void initDefault(TUIBaseChatFragment fragment) {
        // Only the superclass setup runs here, none of the customisation in the overload below.
        super.initDefault(fragment);


    }

    public void initDefault(BaseTxChatFragment fragment) {


        // The back group is shown, and a click finishes the host only when the context is an
        // Activity.
        getTitleBar().getLeftGroup().setVisibility(View.VISIBLE);
        getTitleBar().setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
        getInputLayout().setMessageHandler(new InputView.MessageHandler() {
            @Override
            public void sendMessage(TUIMessageBean message) {
                // Reply messages go through sendReplyMessage and all others through this view's
                // sendMessage.
                if (message instanceof ReplyMessageBean) {
                    sendReplyMessage(message, false);
                } else {
                    // The ChatTxView.this qualifier is needed: an unqualified sendMessage would
                    // resolve to this handler's own method and recurse.
                    ChatTxView.this.sendMessage(message, false);
                }

            }

            @Override
            public void sendMessages(List<TUIMessageBean> messages) {
                // A batch skips the reply check and goes straight to the presenter.
                presenter.sendMessages(messages);

            }

            @Override
            public void scrollToEnd() {
                // As above, the qualifier keeps the call from recursing into the handler's own
                // scrollToEnd.
                ChatTxView.this.scrollToEnd();
            }
        });
        // Removes every custom action from the input layout before the layout settings are
        // applied.
        getInputLayout().clearCustomActionList();

        // The adapter is created only when the message layout has none, so calling this again
        // keeps the existing adapter and its fragment.
        if (getMessageLayout().getAdapter() == null) {
            mAdapter = new MessageAdapter();
            mAdapter.setFragment(fragment);
            mMessageRecyclerView.setAdapter(mAdapter);
        }

        // The settings object is kept in a field so that later calls to customizeInputMoreLayout
        // can reuse it.
        mChatLayoutSetting = new ChatLayoutSetting(getContext());
        mChatLayoutSetting.customizeChatLayout(this);
        initListener();
        resetForwardState("");
    }

    @Override
    public void customizeInputMoreLayout() {
        Log.d(TAG, "0mChatLayoutSetting  ");
        // Guards calls that arrive before the overload above has run.
        if (mChatLayoutSetting != null) {
            Log.d(TAG, "0mChatLayoutSetting 不等于null: ");
            mChatLayoutSetting.customizeInputMoreExtension(this);
        }
    }


}
