/*
 * Holds the action strings this module uses for its broadcasts, plus two helpers that send a given
 * Intent as a broadcast through a Context, either one passed in directly or one taken from a View.
 */
package com.tencent.qcloud.tuikit.tuicontact;

import android.content.Context;
import android.content.Intent;
import android.view.View;

public class BroadcastConstants {
    /**
     * Each constant is an Intent action string, and a receiver only matches one whose text is
     * identical.
     */
    public static final String send_im_btn="com.send.im.msg.btn";
    public static final String send_over_pj="com.send.over.pj";
    public static final String send_pay_ok="com.send.order.pay.ok";

    public static final String send_friend_item="com.send.friend.item";
    public static final String send_custom_doctor_card_btn="com.send.custom.doctor.card.btn";
    public static final String send_over_gift="com.send.over.gift";

    public static final String send_custom_cz_btn="com.send.custom.cz.btn";
    public static final String send_custom_jzk_btn="com.send.custom.jzk.btn";
    public static final String send_custom_jzk_chk_btn="com.send.custom.jzk.chk.btn";
    public static final String send_custom_over_zx_btn="com.send.custom.zx.cz.btn";
    public static final String send_custom_over_cz_btn="com.send.custom.over.cz.btn";

    /**
     * Unlike the other actions, these two end in the same suffix and differ only in their check ok
     * or check fail prefix.
     */
    public static final String custom_check_Ok_btn = "com.check.ok.TextViewClickBroadcast";
    public static final String custom_check_fail_btn = "com.check.fail.TextViewClickBroadcast";

    //点击广播
    public static void sendTextViewClickBroadcast(View v, Intent intent) {
        // The view's own Context sends the broadcast, so a click handler that only holds the
        // clicked View can still send one.
        Context context = v.getContext();
        context.sendBroadcast(intent);
    }

    public static void sendTextViewClickBroadcast(Context context, Intent intent) {
        context.sendBroadcast(intent);
    }
}
