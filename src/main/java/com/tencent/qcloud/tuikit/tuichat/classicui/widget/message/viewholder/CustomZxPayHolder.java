/*
 * Renders a paid-consultation receipt card with a title and three label-value rows. Each bind
 * parses the ext JSON with Gson only to get the money amount. The title, the type in the first row
 * and the paid status in the third row are constant strings, so only the second row varies between
 * messages.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomZxPayMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomZxPayMessageBean;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 自定义消息类型 付费咨询
 */
public class CustomZxPayHolder extends MessageContentHolder {
    private static final String TAG = CustomZxPayHolder.class.getSimpleName();

    private TextView titleView;          // 咨询标题（如“付费咨询”）
    private LinearLayout rowItem1;         // 第一行布局（标签 + 数值）
    private TextView labelView1;         // 第一行左侧标签
    private TextView textView1;         // 第一行右侧数值（如“付费咨询”）

    private LinearLayout rowItem2;
    private TextView labelView2;
    private TextView textView2;
    private LinearLayout rowItem3;
    private TextView labelView3;
    private TextView textView3;

    public CustomZxPayHolder(View itemView) {
        super(itemView);

        Context mycontext=itemView.getContext();

        //绑定控件
        titleView=itemView.findViewById(R.id.msg_titles);
        // The row views are looked up once per holder and reused across every bind.
        rowItem1=itemView.findViewById(R.id.row_item1);
        labelView1=itemView.findViewById(R.id.id_label1);
        textView1=itemView.findViewById(R.id.id_text1);
        rowItem2=itemView.findViewById(R.id.row_item2);
        labelView2=itemView.findViewById(R.id.id_label2);
        textView2=itemView.findViewById(R.id.id_text2);
        rowItem3=itemView.findViewById(R.id.row_item3);
        labelView3=itemView.findViewById(R.id.id_label3);
        textView3=itemView.findViewById(R.id.id_text3);

        // Screen width in pixels. Only the first row receives it as its width, for example 1080
        // pixels on a 1080-pixel-wide display, while rows two and three keep their layout-file
        // sizes.
        int chatWidth=mycontext.getResources().getDisplayMetrics().widthPixels;//屏幕宽度
        LinearLayout.LayoutParams mycoverlayoutParams=new LinearLayout.LayoutParams(chatWidth,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        rowItem1.setLayoutParams(mycoverlayoutParams);

        //控制文本多数截取省略号
        labelView1.setEllipsize(TextUtils.TruncateAt.END);
        labelView1.setMaxLines(1);
        labelView2.setEllipsize(TextUtils.TruncateAt.END);
        labelView2.setMaxLines(1);
        labelView3.setEllipsize(TextUtils.TruncateAt.END);
        labelView3.setMaxLines(1);
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {

        // Clears the inherited message area's padding and background so the card layout alone
        // draws the message.
        msgArea.setPaddingRelative(0,0,0,0);
        msgArea.setBackground(null);

        //头部标题
        titleView.setText("付费咨询");

        //取得自定义类型数据
        String money="";//金额
        if(msg instanceof CustomZxPayMessageBean){

            CustomZxPayMessageBean msgbean=(CustomZxPayMessageBean)msg;
            String data1 = msgbean.getCustomTestMessage().ext;//获取json字符串
            CustomZxPayMessage customTestMessage=new Gson().fromJson(data1,CustomZxPayMessage.class);
            if(customTestMessage!=null){

                money=customTestMessage.money;//自定义消息中的money数据

            }
        }

        //设置卡片的内容
        //配置第一行参数
        textView1.setText("付费咨询");//类型

        // The amount is shown as received, with the yuan sign prepended and no number formatting:
        // "50" becomes "￥50" and "50.00" stays "￥50.00".
        textView2.setText("￥"+money);//费用

        textView3.setText("已支付");//状态


    }

    @Override
    public int getVariableLayout() {
        return R.layout.custom_zx_pay_doctor;
    }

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
