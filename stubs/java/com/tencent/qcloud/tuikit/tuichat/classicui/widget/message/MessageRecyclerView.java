/* Stand-in for the chat kit's MessageRecyclerView (tuichat): the chat's message list. */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MessageRecyclerView extends RecyclerView {
    public MessageRecyclerView(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
    }
}
