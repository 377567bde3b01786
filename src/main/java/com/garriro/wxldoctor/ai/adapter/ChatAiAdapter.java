/*
 * RecyclerView adapter over an AiMessage list owned by the caller. Each row inflates item_chat_ai,
 * whose root is cast to LinearLayout so its gravity can push the tv_msg bubble to the end for user
 * lines and to the start for answers. The list is stored, not copied, so the caller adds messages
 * to it and notifies the adapter; updateMessage rewrites one row in place.
 */
package com.garriro.wxldoctor.ai.adapter;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.ai.bean.AiMessage;

import java.util.List;

/**
 * AI chat lines: questions on the right, answers on the left.
 */
public class ChatAiAdapter extends RecyclerView.Adapter<ChatAiAdapter.ViewHolder> {

    private final List<AiMessage> messageList;

    public ChatAiAdapter(List<AiMessage> messageList) {
        this.messageList = messageList;
    }

    /**
     * Replaces the text of a streaming answer.
     */
    public void updateMessage(int position, String content) {
        // position must be a valid index; setContent changes the shared object and
        // notifyItemChanged rebinds only that row.
        messageList.get(position).setContent(content);
        notifyItemChanged(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_ai, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AiMessage message = messageList.get(position);
        holder.tvMsg.setText(message.getContent());
        ((LinearLayout) holder.itemView).setGravity(message.isUser() ? Gravity.END : Gravity.START);
        // Background and text colour are both set for each side, because a recycled holder may
        // last have shown the other kind of line.
        holder.tvMsg.setBackgroundColor(message.isUser() ? 0xFF3DA4BB : 0xFFFFFFFF);
        holder.tvMsg.setTextColor(message.isUser() ? 0xFFFFFFFF : 0xFF333333);
    }

    @Override
    public int getItemCount() {
        return messageList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvMsg;

        ViewHolder(View itemView) {
            super(itemView);
            tvMsg = itemView.findViewById(R.id.tv_msg);
        }
    }
}
