/*
 * Renders a custom chat message as a card with a round-cropped avatar and a name. The constructor
 * stretches the card container to the screen width once per holder. layoutVariableViews then runs
 * on every bind: it reads the JSON in the message bean's ext field through Gson and pushes its
 * logo and realName into the views. Both values stay empty strings when the message is another
 * type or the JSON parses to null.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomBussinessCardMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomBussinessCardMessageBean;

/**
 * 自定义消息类型 医生名片
 */
public class CustomBussinessCardHolder extends MessageContentHolder {
    private static final String TAG = CustomBussinessCardHolder.class.getSimpleName();

    ImageView headImgView;
    TextView doctorNameText;
    LinearLayout card_mains;//整个卡片的容器布局

    public CustomBussinessCardHolder(View itemView) {
        super(itemView);

        Context mycontext=itemView.getContext();

        card_mains=itemView.findViewById(R.id.card_mains);
        // Width in pixels of the whole display, so on a 1080-pixel-wide screen the card is 1080
        // pixels wide while its height wraps its content.
        int chatWidth=mycontext.getResources().getDisplayMetrics().widthPixels;//屏幕宽度
        LinearLayout.LayoutParams mycoverlayoutParams=new LinearLayout.LayoutParams(chatWidth,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        card_mains.setLayoutParams(mycoverlayoutParams);

        headImgView=itemView.findViewById(R.id.iv_head);
        doctorNameText=itemView.findViewById(R.id.doctor_name);
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {

        // Clears the inherited message area's padding and background so that only the card layout
        // supplies spacing and background.
        msgArea.setPaddingRelative(0,0,0,0);
        msgArea.setBackground(null);

        //取得自定义类型数据
        String logo="";String realName="";
        if(msg instanceof CustomBussinessCardMessageBean){
            CustomBussinessCardMessageBean msgbean=(CustomBussinessCardMessageBean)msg;
            String data1 = msgbean.getCustomTestMessage().ext;//获取json字符串
            CustomBussinessCardMessage customTestMessage=new Gson().fromJson(data1,CustomBussinessCardMessage.class);
            if(customTestMessage!=null){

                logo=customTestMessage.logo;//自定义消息中的logo数据
                realName=customTestMessage.realName;//自定义消息中的realName数据

            }
        }

        RequestOptions options = RequestOptions.circleCropTransform();
        Glide.with(itemView).load(logo).apply(options).into(headImgView);//头像处理，圆形裁剪
        // realName defaults to an empty string, so a recycled holder whose message yields no data
        // shows blank text instead of the previous card's name.
        doctorNameText.setText(realName);


    }

    @Override
    public int getVariableLayout() {
        return R.layout.custom_bussiness_card;
    }
}
