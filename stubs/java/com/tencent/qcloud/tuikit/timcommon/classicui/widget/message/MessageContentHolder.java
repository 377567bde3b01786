/*
 * Stand-in for the chat kit's MessageContentHolder (see TUIMessageBean): a row of the chat whose
 * bubble (msgArea) holds the holder's own layout (getVariableLayout) in msgContentFrame.
 */
package com.tencent.qcloud.tuikit.timcommon.classicui.widget.message;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public abstract class MessageContentHolder extends RecyclerView.ViewHolder {
    protected LinearLayout msgArea;
    protected FrameLayout msgContentFrame;

    /** itemView is a LinearLayout row (see newItemView); the variable layout goes into its bubble. */
    public MessageContentHolder(View itemView) {
        super(itemView);
        msgArea = (LinearLayout) ((LinearLayout) itemView).getChildAt(0);
        msgContentFrame = (FrameLayout) msgArea.getChildAt(0);
        if (getVariableLayout() != 0) {
            LayoutInflater.from(itemView.getContext()).inflate(getVariableLayout(), msgContentFrame, true);
        }
    }

    public static View newItemView(android.content.Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        LinearLayout area = new LinearLayout(context);
        area.setPadding(16, 8, 16, 8);
        area.addView(new FrameLayout(context));
        row.addView(area);
        return row;
    }

    public void layoutViews(TUIMessageBean msg, int position) {
        layoutVariableViews(msg, position);
    }

    public abstract int getVariableLayout();

    public abstract void layoutVariableViews(TUIMessageBean msg, int position);
}
