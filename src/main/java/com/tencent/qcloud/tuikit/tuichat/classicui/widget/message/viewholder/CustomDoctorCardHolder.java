/*
 * Renders a doctor appointment card with a round-cropped avatar, name, title, address, time, queue
 * number and department. Each bind parses the JSON in the bean's ext field with Gson into seven
 * string fields. These default to empty strings when the message is another type or parsing yields
 * null. Labels are prefixed in code, and the time passes through getDateTime to turn a millisecond
 * string into readable text. The department view is hidden when it has no value.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomDoctorCardMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomDoctorCardMessageBean;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 自定义消息类型 医生名片
 */
public class CustomDoctorCardHolder extends MessageContentHolder {
    private static final String TAG = CustomDoctorCardHolder.class.getSimpleName();

    ImageView headImgView;
    TextView doctorNameTxt;
    TextView doctorTitleTxt;
    TextView doctorAddressTxt;
    TextView doctorTimeTxt;
    TextView sortNoTxt;
    TextView doctorKsTxt;

    FrameLayout card_mains;//整体气泡的容器布局

    public CustomDoctorCardHolder(View itemView) {
        super(itemView);

        Context mycontext=itemView.getContext();

        headImgView=itemView.findViewById(R.id.iv_head);
        doctorNameTxt=itemView.findViewById(R.id.doctor_name);
        doctorTitleTxt=itemView.findViewById(R.id.doctor_title);
        doctorAddressTxt=itemView.findViewById(R.id.doctor_address);
        doctorTimeTxt=itemView.findViewById(R.id.doctor_time);
        sortNoTxt=itemView.findViewById(R.id.sort_no);
        doctorKsTxt=itemView.findViewById(R.id.doctor_ks);


        card_mains=itemView.findViewById(R.id.card_mains);


        int chatWidth=mycontext.getResources().getDisplayMetrics().widthPixels;//屏幕宽度

        LinearLayout.LayoutParams mycoverlayoutParams=new LinearLayout.LayoutParams(chatWidth,
                LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {

        // Removes the inherited message area's padding and background so the card's own layout
        // defines how the message looks.
        msgArea.setPaddingRelative(0,0,0,0);
        msgArea.setBackground(null);

        //取得自定义类型数据
        String logo="";String realName="";String titleName="";String treatAddress="";
        String treatDate="";String sortNum="";String departmentName="";
        if(msg instanceof CustomDoctorCardMessageBean){

            CustomDoctorCardMessageBean msgbean=(CustomDoctorCardMessageBean)msg;
            String data1 = msgbean.getCustomTestMessage().ext;//获取json字符串
            CustomDoctorCardMessage customTestMessage=new Gson().fromJson(data1,CustomDoctorCardMessage.class);
            if(customTestMessage!=null){

                logo=customTestMessage.logo;//自定义消息中的logo数据
                realName=customTestMessage.realName;//自定义消息中的realName数据
                titleName=customTestMessage.titleName;//自定义消息中的titleName数据
                treatAddress=customTestMessage.treatAddress;//自定义消息中的treatAddress数据
                treatDate=customTestMessage.treatDate;//自定义消息中的treatDate数据
                sortNum=customTestMessage.sortNum;//自定义消息中的sortNum数据
                departmentName=customTestMessage.departmentName;//自定义消息中的departmentName数据

            }
        }

        // The circle-crop transform makes Glide load the logo into the avatar view as a round
        // image.
        RequestOptions options = RequestOptions.circleCropTransform();
        Glide.with(itemView).load(logo).apply(options).into(headImgView);//头像处理，圆形裁剪

        doctorNameTxt.setText("医生："+realName);
        doctorTitleTxt.setText(titleName);
        doctorAddressTxt.setText("地点："+treatAddress);
        // treatDate is expected to hold epoch milliseconds as decimal text; an empty or null value
        // shows as the placeholder returned by getDateTime.
        doctorTimeTxt.setText("时间："+getDateTime(treatDate));
        sortNoTxt.setText("排队号："+sortNum);
        // A null or empty department sets GONE, which also frees the row's space. The else branch
        // sets VISIBLE explicitly because a recycled holder may still be hidden from an earlier
        // message.
        if("".equals(departmentName)||departmentName==null){
            doctorKsTxt.setVisibility(View.GONE);
        }else{
            doctorKsTxt.setText(departmentName);
            doctorKsTxt.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public int getVariableLayout() {
        return R.layout.custom_doctor_card;
    }

    /**
     * Formats epoch milliseconds given as text into year-month-day hour:minute in the device's
     * default time zone, dropping seconds. Null or empty input returns "---", and text that is not
     * a valid long makes Long.parseLong throw NumberFormatException.
     */
    private String getDateTime(String mytime){
        String timeStr="---";
        if(mytime==null || "".equals(mytime)){
            return timeStr;
        }else{
            SimpleDateFormat timeform=new SimpleDateFormat("yyyy-MM-dd HH:mm");
            long time=Long.parseLong(mytime);
            Date afterfotmat=new Date(time);
            timeStr=timeform.format(afterfotmat);
            return timeStr;
        }
    }
}
