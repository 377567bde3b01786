/*
 * Stand-in for the chat kit's MessageAdapter (tuichat): shows each message by the holder registered
 * for its bean class (TUIChatService), others as text.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIBaseChatFragment;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageContentHolder> {
    private final List<TUIMessageBean> data = new ArrayList<>();
    private TUIBaseChatFragment fragment;

    public void setFragment(TUIBaseChatFragment fragment) {
        this.fragment = fragment;
    }

    public void setDataSource(List<TUIMessageBean> messages) {
        data.clear();
        data.addAll(messages);
        notifyDataSetChanged();
    }

    public TUIMessageBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /** A bean whose payload could not be read says so in its extra (no_support_msg): it is shown as text. */
    @Override
    public int getItemViewType(int position) {
        TUIMessageBean bean = data.get(position);
        if (TUIChatService.getAppContext().getString(R.string.no_support_msg).equals(bean.getExtra())) {
            return 0;
        }
        return TUIChatService.getViewType(bean.getClass());
    }

    @NonNull
    @Override
    public MessageContentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = MessageContentHolder.newItemView(parent.getContext());
        if (viewType == 0) {
            return new TextHolder(itemView);
        }
        try {
            return TUIChatService.getHolderClass(viewType).getConstructor(View.class).newInstance(itemView);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MessageContentHolder holder, int position) {
        holder.layoutViews(data.get(position), position);
    }

    static class TextHolder extends MessageContentHolder {
        private final TextView text;

        TextHolder(View itemView) {
            super(itemView);
            text = new TextView(itemView.getContext());
            msgContentFrame.addView(text);
        }

        @Override
        public int getVariableLayout() {
            return 0;
        }

        @Override
        public void layoutVariableViews(TUIMessageBean msg, int position) {
            text.setText(msg.onGetDisplayString());
        }
    }
}
