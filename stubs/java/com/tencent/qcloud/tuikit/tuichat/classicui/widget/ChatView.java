/*
 * Stand-in for the chat kit's ChatView (tuichat): title bar, message list and input of one
 * conversation, its messages kept by a ChatPresenter.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIBaseChatFragment;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageAdapter;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageRecyclerView;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;

public class ChatView extends LinearLayout {
    protected MessageAdapter mAdapter;
    protected MessageRecyclerView mMessageRecyclerView;
    protected ChatPresenter presenter = new ChatPresenter();
    private TitleBarLayout titleBar;
    private InputView inputView;

    public ChatView(Context context) {
        this(context, null);
    }

    public ChatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        mMessageRecyclerView = new MessageRecyclerView(context);
        inputView = new InputView(context);
        addView(titleBar);
        addView(mMessageRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(inputView);
    }

    public void initDefault(TUIBaseChatFragment fragment) {
        mAdapter = new MessageAdapter();
        mAdapter.setFragment(fragment);
        mMessageRecyclerView.setAdapter(mAdapter);
        initListener();
    }

    /** Opens the conversation with userID, or with the group when groupID is given. */
    public void setChat(String userID, String groupID, String chatName) {
        titleBar.setTitle(chatName, ITitleBarLayout.Position.MIDDLE);
        presenter.setChat(userID, groupID);
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public InputView getInputLayout() {
        return inputView;
    }

    public MessageRecyclerView getMessageLayout() {
        return mMessageRecyclerView;
    }

    /**
     * retry is ignored and each call sends the message as a new one, unlike the kit's ChatView,
     * where retry resends a failed message.
     */
    public void sendMessage(TUIMessageBean msg, boolean retry) {
        presenter.sendMessage(msg);
    }

    public void sendReplyMessage(TUIMessageBean msg, boolean retry) {
        presenter.sendMessage(msg);
    }

    public void scrollToEnd() {
        if (mAdapter != null && mAdapter.getItemCount() > 0) {
            mMessageRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
        }
    }

    protected void initListener() {
        presenter.setAdapter(mAdapter);
    }

    public void resetForwardState(String title) {
    }

    public void customizeInputMoreLayout() {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.close();
    }
}
