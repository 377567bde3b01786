/*
 * Shows a chat message as a private-doctor package request card with a title, four label/value
 * rows, a status text and an accept/reject button row. The constructor looks up the views once and
 * sets fixed layout. layoutVariableViews parses the message's ext JSON with Gson on each bind,
 * fills the rows from it and sets status text and button visibility from applyStatus. Both buttons
 * send a broadcast through BroadcastConstants with relationType "3" and the message id.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.BroadcastConstants;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomApplyPrivateDoctorMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomApplyPrivateDoctorMessageBean;
import com.tencent.qcloud.tuikit.tuicontact.util.SPTxUtils;

//私人医生套餐holder
public class CustomApplyPrivateDoctorHolder extends MessageContentHolder  {
    private static final String TAG = "CustomApplyPrivateDoctorHolder";
    private TextView titleView;
    private LinearLayout rowItem1;
    private  TextView labelView1;
    private  TextView textView1;
    private LinearLayout rowItem2;
    private  TextView labelView2;
    private  TextView textView2;
    private LinearLayout rowItem3;
    private  TextView labelView3;
    private  TextView textView3;
    private LinearLayout rowItem4;
    private   TextView labelView4;
    private  TextView textView4;

    /**
     * Status text; the constructor's VISIBLE is replaced on each bind, since every status branch
     * sets its visibility.
     */
    public TextView checkBtn;

    //是否同意+拒绝的布局
    private  LinearLayout  row_dobtn;
    //同意
    public  TextView  tg_okbtn;
    //拒绝
    public  TextView  not_okbtn;



    /**
     * Views are found once per holder and reused on every bind, so only message-independent setup
     * such as label ellipsizing belongs here.
     */
    public CustomApplyPrivateDoctorHolder(View itemView) {
        super(itemView);
        titleView =  itemView.findViewById(R.id.msg_titles);
        rowItem1 =  itemView.findViewById(R.id.row_item1);
        labelView1 = itemView.findViewById(R.id.id_label1);
        textView1 = itemView.findViewById(R.id.id_text1);

        rowItem2 = itemView.findViewById(R.id.row_item2);
        labelView2 = itemView.findViewById(R.id.id_label2);
        textView2 = itemView.findViewById(R.id.id_text2);

        rowItem3 = itemView.findViewById(R.id.row_item3);
        labelView3 = itemView.findViewById(R.id.id_label3);
        textView3 = itemView.findViewById(R.id.id_text3);

        rowItem4 = itemView.findViewById(R.id.row_item4);
        labelView4 = itemView.findViewById(R.id.id_label4);
        textView4 = itemView.findViewById(R.id.id_text4);

        checkBtn = itemView.findViewById(R.id.id_check_btn);
        checkBtn.setVisibility(View.VISIBLE);

        // Raw pixel width of the display, applied to the first row so it spans the screen.
        int screenWidth = itemView.getContext().getResources().getDisplayMetrics().widthPixels;

        // 设置rowItem1的布局参数
        rowItem1.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

        // 确保TextView的内容也适配

        labelView1.setEllipsize(TextUtils.TruncateAt.END);
        // Labels are held to one line with an end ellipsis so long text cannot wrap.
        labelView1.setMaxLines(1);
        labelView2.setEllipsize(TextUtils.TruncateAt.END);
        labelView2.setMaxLines(1);
        labelView3.setEllipsize(TextUtils.TruncateAt.END);
        labelView3.setMaxLines(1);
        labelView4.setEllipsize(TextUtils.TruncateAt.END);
        labelView4.setMaxLines(1);


        //同意拒绝
        //是否同意+拒绝的布局
        row_dobtn =   itemView.findViewById(R.id.row_dobtn);
        //同意
        tg_okbtn = itemView.findViewById(R.id.tg_okbtn);
        //拒绝
        not_okbtn = itemView.findViewById(R.id.not_okbtn);

    }

    @Override
    public int getVariableLayout() {
        // This layout must contain every id looked up in the constructor, or the first call on a
        // missing view fails.
        return R.layout.custom_apply_private_doctor;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {

        // Clears msgArea's padding and background so only the card layout shapes the message.
        msgArea.setPaddingRelative(0, 0, 0, 0);
        msgArea.setBackground(null); // 确保背景为null

        titleView.setText("私人医生套餐申请");


        // Defaults are used when msg is another type or the parse gives null: empty price and
        // days, "已支付" as payment status, and an empty status that shows the buttons.
        String vipPrice ="";
        String vipDays="";
        String payStatusStr = "已支付";
        String applyStatus = "";


        if (msg instanceof CustomApplyPrivateDoctorMessageBean) {
            String ext = ((CustomApplyPrivateDoctorMessageBean) msg).getCustomTestMessage().ext;
            Gson gson = new Gson();
            // 解析JSON字符串为itemBean对象
            CustomApplyPrivateDoctorMessage itemBean = gson.fromJson(ext, CustomApplyPrivateDoctorMessage.class);
            if(itemBean!=null){
                // 从itemBean中提取信息
                vipPrice  = itemBean.vipPrice;
                vipDays = itemBean.vipDays;
                // Once parsing succeeds, this replaces the "已支付" default even when the JSON lacks
                // the field, and TextView.setText then shows null as empty text.
                payStatusStr = itemBean.payStatusStr;
                applyStatus = itemBean.applyStatus;
            }


        }


        labelView1.setText("订单类型：");
        labelView2.setText("服务时长：");
        labelView3.setText("金额：");
        labelView4.setText("状态：");


        // The order type is a fixed string, not read from the message.
        textView1.setText("私人医生");

        if(true){
            textView2.setText(vipDays);
        }
        if(true){
            textView3.setText(vipPrice);
        }
        textView4.setText(payStatusStr);


        // Status mapping: "0" shows the buttons, "-1" shows a rejection text, and "1" shows an
        // in-effect text, both with the buttons hidden. Any other non-empty value hides the text
        // and the buttons.
        if(SPTxUtils.isStrNotNull(applyStatus)){
            //状态 0待确认 1 审核通过  -1 已拒绝
            if("0".equals(applyStatus)){
                checkBtn.setVisibility(View.GONE);
                checkBtn.setText("待医生确认");
                checkBtn.setTextColor(Color.parseColor("#3aafd2"));
                row_dobtn.setVisibility(View.VISIBLE);
            }else if("-1".equals(applyStatus)){

                checkBtn.setText("审核拒绝");
                checkBtn.setTextColor(Color.parseColor("#3A3A3A"));
                checkBtn.setVisibility(View.VISIBLE);
                row_dobtn.setVisibility(View.GONE);
            }else if("1".equals(applyStatus)){
                checkBtn.setText("已生效");
                checkBtn.setTextColor(Color.parseColor("#3aafd2"));
                checkBtn.setVisibility(View.VISIBLE);
                row_dobtn.setVisibility(View.GONE);
            } else {
                // 这里可以添加其他状态的处理
                checkBtn.setVisibility(View.GONE);
                // Unlike the two sibling holders, an unknown status also hides the button row
                // here, so it never keeps visibility left by an earlier bind.
                row_dobtn.setVisibility(View.GONE);
            }

        }else{
            // A missing status is treated like "0": status text hidden, buttons shown.
            checkBtn.setVisibility(View.GONE);
            row_dobtn.setVisibility(View.VISIBLE);
        }


        // 设置拒绝按钮的点击事件
        not_okbtn.setOnClickListener(new View.OnClickListener() {
            // Replaced on each bind and capturing this bind's msg, so the id sent matches the
            // message now shown by this recycled holder.
            @Override
            public void onClick(View view) {
                // 创建一个Intent来定义要发送的广播
                Intent intent = new Intent("com.check.fail.TextViewClickBroadcast");
                // 添加relationType到Intent
                intent.putExtra("relationType","3");
                // 添加消息ID到Intent
                intent.putExtra("chatMsgId", msg.getId());
                // 使用BroadcastConstants方法发送广播
                BroadcastConstants.sendTextViewClickBroadcast(itemView,intent);

            }
        });

        // 设置同意按钮的点击事件
        tg_okbtn.setOnClickListener(new View.OnClickListener() {
            // Same extras as reject under a different action; receivers tell the two apart by
            // action only.
            @Override
            public void onClick(View view) {
                // 创建一个Intent来定义要发送的广播
                Intent intent = new Intent("com.check.ok.TextViewClickBroadcast");
                // 添加relationType到Intent
                intent.putExtra("relationType","3");
               // 添加消息ID到Intent
                intent.putExtra("chatMsgId", msg.getId());
                // 使用BroadcastConstants方法发送广播
                BroadcastConstants.sendTextViewClickBroadcast(itemView,intent);


            }
        });




        // Makes the content frame accept taps; the buttons handle their own clicks.
        msgContentFrame.setClickable(true);

    }

}
