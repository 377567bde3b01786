/*
 * Defines the Intent action strings that chat views broadcast for custom message buttons, gifts,
 * payment results and similar events, plus two helpers that send a caller-built Intent through
 * Context.sendBroadcast. Each action value is distinct, so a receiver can tell events apart by
 * action alone. The helpers add nothing to the Intent, so the caller must set the action and
 * extras first.
 */
package com.tencent.qcloud.tuikit.tuichat;

import android.content.Context;
import android.content.Intent;
import android.view.View;

public class BroadcastConstants {

    public static final String send_over_gift = "com.send.over.gift";
    public static final String send_custom_over_cz_btn = "com.send.custom.over.cz.btn";
    public static final String send_custom_over_zx_btn = "com.send.custom.zx.cz.btn";
    public static final String send_custom_cz_btn = "com.send.custom.cz.btn";
    public static final String send_custom_doctor_card_btn = "com.send.custom.doctor.card.btn";
    public static final String send_custom_jzk_btn = "com.send.custom.jzk.btn";
    public static final String send_custom_jzk_chk_btn = "com.send.custom.jzk.chk.btn";
    public static final String send_im_btn = "com.send.im.msg.btn";
    public static final String send_pay_ok = "com.send.order.pay.ok";
    public static final String send_friend_item = "com.send.friend.item";
    public static final String send_over_pj = "com.send.over.pj";

    public static final String custom_check_Ok_btn = "com.check.ok.TextViewClickBroadcast";
    public static final String custom_check_fail_btn = "com.check.fail.TextViewClickBroadcast";

    /**
     * 发送 会话的按钮广播事件
     */
    public static void sendTextViewClickBroadcast(View view, Intent intent) {
        // Sends through the Context the view was created with, usually its hosting Activity.
        view.getContext().sendBroadcast(intent);
    }

    public static void sendTextViewClickBroadcast(Context mContext, Intent intent) {
        mContext.sendBroadcast(intent);
    }

}
