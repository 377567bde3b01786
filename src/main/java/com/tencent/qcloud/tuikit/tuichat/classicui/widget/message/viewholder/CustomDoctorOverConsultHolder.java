/*
 * Renders the notice shown when a doctor ends a consultation, with rating and gift buttons. Each
 * bind parses the ext JSON with Gson, picks the message text from relationType and type, and
 * attaches click listeners that send broadcast intents carrying relationType. The relationType
 * field is shared between the bind and the listeners. The listeners read it when clicked, so they
 * send the value from the holder's most recent bind of this message type.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.BroadcastConstants;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomDoctorOverConsultMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomDoctorOverConsultMessageBean;

/**
 * 自定义消息类型 医生结束对话
 */
public class CustomDoctorOverConsultHolder extends MessageContentHolder {
    private static final String TAG = CustomDoctorOverConsultHolder.class.getSimpleName();

    TextView msgContentTxt;
    LinearLayout goPjBtn;
    LinearLayout goGftBtn;
    LinearLayout msg_slbtn;

    String relationType="";

    public CustomDoctorOverConsultHolder(View itemView) {
        super(itemView);

        msgContentTxt=itemView.findViewById(R.id.msg_content);
        goPjBtn=itemView.findViewById(R.id.go_pjbtn);
        goGftBtn=itemView.findViewById(R.id.go_gftbtn);
        msg_slbtn=itemView.findViewById(R.id.msg_slbtn);
        // This button container is hidden once at construction, and no bind shows it again.
        msg_slbtn.setVisibility(View.GONE);//隐藏
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {

        msgArea.setPaddingRelative(0,0,0,0);
        msgArea.setBackground(null);

        //取得自定义类型数据
        String type="";
        if(msg instanceof CustomDoctorOverConsultMessageBean){

            CustomDoctorOverConsultMessageBean msgbean=(CustomDoctorOverConsultMessageBean)msg;
            // Reset before parsing so that a null Gson result does not leave the previous
            // message's value in the field.
            relationType="";
            String data1 = msgbean.getCustomTestMessage().ext;//获取json字符串
            CustomDoctorOverConsultMessage customTestMessage=new Gson().fromJson(data1,CustomDoctorOverConsultMessage.class);
            if(customTestMessage!=null){

                relationType=customTestMessage.relationType;//自定义消息中的relationType数据
                type=customTestMessage.type;//自定义消息中的type数据

            }

            // A null or empty relationType falls back to "0", which gives the ordinary
            // consultation-ended text.
            if("".equals(relationType)||relationType==null){
                relationType="0";
            }

            String displayContent1="本次「问诊咨询」已结束。";

            // Values 0, 1, 2 and any unmatched value keep the consultation-ended text; 3 and 4
            // swap in their own service names.
            if("0".equals(relationType)){
                displayContent1="本次「问诊咨询」已结束。";
            }else if("1".equals(relationType)){
                displayContent1="本次「问诊咨询」已结束。";
            }else if("2".equals(relationType)){
                displayContent1="本次「问诊咨询」已结束。";
            }else if("3".equals(relationType)){
                displayContent1="本次「私人医生」已结束。";
            }else if("4".equals(relationType)){
                displayContent1="本次「出诊会诊」已结束。";
            }

            // Any non-empty type overrides the relationType text, so relationType "3" with type
            // "1" still shows the discharge text.
            if(!"".equals(type)&&type!=null){
                displayContent1="成功办理出院";
            }
            //添加文字
            msgContentTxt.setText(displayContent1);


            //评价按钮
            goPjBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The action string separates the rating click from the gift click, which uses
                    // its own action. relationType is read from the field at click time, not
                    // captured at bind.
                    Intent intent = new Intent("com.send.over.pj");
                    intent.putExtra("relationType",relationType);
                    BroadcastConstants.sendTextViewClickBroadcast(itemView, intent);

                }
            });

            //赠送礼物按钮
            goGftBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent("com.send.over.gift");
                    intent.putExtra("relationType",relationType);
                    BroadcastConstants.sendTextViewClickBroadcast(itemView, intent);

                }
            });
        }

    }

    @Override
    public int getVariableLayout() {
        return R.layout.custom_doctor_over;
    }
}
