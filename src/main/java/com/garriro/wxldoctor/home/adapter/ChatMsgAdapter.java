/*
 * Adapter that lists chat conversations in a RecyclerView, one row per ChatBean, inflated from
 * item_list_chatmsg. For each row, convert fills in the doctor's name and avatar, the time, the
 * message text and an unread badge. It wires two kinds of taps: a delete tap goes through this
 * class's own OnButtonClickListener, and a tap on ll_root goes through the base adapter's
 * item-child click mechanism.
 */
package com.garriro.wxldoctor.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.home.bean.ChatBean;
import com.garriro.wxldoctor.util.GlideEngine;

import java.util.List;

public class ChatMsgAdapter extends BaseQuickAdapter<ChatBean, BaseViewHolder> {

    private OnButtonClickListener onButtonClickListener;


    public ChatMsgAdapter(Context mContext, List<ChatBean> data) {
        super(R.layout.item_list_chatmsg, data);
        this.mContext = mContext;
    }


    @Override
    protected void convert(BaseViewHolder helper, ChatBean item) {
        TextView tvMark = helper.getView(R.id.tv_mark);
        TextView tvMsg = helper.getView(R.id.tv_msg);

        // The name and the avatar both come from the doctor held inside the row's user-chat pair.
        helper.setText(R.id.tv_name, item.getUserChatBean().getDoctorBean().getRealName());
        helper.setText(R.id.tv_time, item.getTime());

        //头像
        GlideEngine.createGlideEngine().loadImage(mContext, item.getUserChatBean().getDoctorBean().getLogo(), (ImageView) helper.getView(R.id.ri_head));
        // The count is a boxed Integer, so the null check has to come before the comparison to
        // keep a null from being unboxed. For example, a count of 3 shows the badge "3" and
        // prefixes the message with the new-message marker.
        if (item.getUnreadMsgCount() !=null && item.getUnreadMsgCount() >0){
            tvMark.setVisibility(View.VISIBLE);
            tvMark.setText(item.getUnreadMsgCount()+"");
            tvMsg.setText("【新信息】"+item.getMsgContent());
        }else {
            tvMark.setVisibility(View.GONE);
            tvMsg.setText(item.getMsgContent());
        }
        ((LinearLayout) helper.getView(R.id.ll_delete)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A delete tap reports the patient's jkNo, not the doctor's, so
                // setOnButtonClickListener must have been called before any tap reaches here.
                onButtonClickListener.onDeleteClick(item.getUserChatBean().getPatientBean().getJkNo());
            }
        });

        // A row tap is only registered here and reaches whatever item-child listener the owning
        // screen sets on the base adapter.
        helper.addOnClickListener(R.id.ll_root);
    }


    /**
     * Callback for the delete button, given the patient identifier of the row that was tapped.
     */
    public interface OnButtonClickListener {
        void onDeleteClick(String id);
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.onButtonClickListener = listener;
    }
}
