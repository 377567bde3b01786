/*
 * Renders the app's custom chat cards in BaseTxChatFragment, hosted in a bare FragmentActivity,
 * with V2TIMManager reset and logged in as "1" before each test. send() builds a card's JSON and
 * sends it to p100, the chat the fragment was opened on, so it lands in the fragment's
 * MessageAdapter. Tests wait on the adapter's item count, then create and bind holders by hand
 * through bind() to read their views. The cases are each card type's display string and fields, a
 * button's broadcast, a malformed card beside typed text, and a holder rebound from one card to
 * another.
 */
package com.garriro.wxldoctor.tuikit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.TestSupport;
import com.garriro.wxldoctor.home.fragment.BaseTxChatFragment;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TextReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageAdapter;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/** The chat page with the app's cards: each card sent as its JSON is listed with its fields. */
@RunWith(RobolectricTestRunner.class)
public class ChatCardsTest {

    private BaseTxChatFragment chat;
    private MessageAdapter adapter;

    @Before
    public void openChat() {
        // getInstance hands out one shared manager, so reset drops messages and login state left
        // by the previous test.
        V2TIMManager.reset();
        V2TIMManager.getInstance().login("1", "", null);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        chat = new BaseTxChatFragment();
        android.os.Bundle args = new android.os.Bundle();
        // chatId must equal the receiver id in send(), or the messages would not appear in this
        // chat.
        args.putString("chatId", "p100");
        args.putString("chatName", "王五");
        chat.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, chat).commitNow();
        // Cast to the kit's MessageAdapter so tests can call getItem.
        adapter = (MessageAdapter) chat.getChatView().getMessageLayout().getAdapter();
    }

    /** Sends a card as the app does: the JSON as data, its text as description and extension. */
    private void send(String businessID, String text, JSONObject ext) throws Exception {
        // ext is nested as a string, so a card reads a JSON string inside the JSON.
        String data = new JSONObject().put("businessID", businessID).put("text", text).put("ext", ext.toString()).toString();
        V2TIMMessage msg = V2TIMManager.getMessageManager().createCustomMessage(data.getBytes(), text, text.getBytes());
        V2TIMManager.getMessageManager().sendMessage(msg, "p100", null, 0, false, null, null);
    }

    private View bind(int position) {
        // Holders are created and bound directly rather than through layout, so any position can
        // be read whatever is on screen. The item's view type picks the card layout.
        MessageContentHolder holder = adapter.onCreateViewHolder(chat.getChatView().getMessageLayout(), adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void eachCardIsListedWithItsFieldsAndDisplayString() throws Exception {
        send("doctor_card", "[医生名片]", new JSONObject().put("realName", "张明").put("titleName", "主任医师")
                .put("treatAddress", "门诊3楼").put("treatDate", "1765000000000").put("sortNum", "12").put("departmentName", "心血管内科"));
        send("doctor_bussiness_card", "[名片]", new JSONObject().put("realName", "李华").put("logo", ""));
        send("doctor_pay_consult", "[付费咨询]", new JSONObject().put("money", "50"));
        send("doctor_over_consult", "[结束咨询]", new JSONObject().put("relationType", "3"));
        send("applyprivate_doctor", "[私人医生]", new JSONObject().put("vipPrice", "199").put("vipDays", "30天")
                .put("payStatusStr", "已支付").put("applyStatus", "1"));
        send("doctor_visting", "[出诊申请]", new JSONObject().put("outPrice", "300").put("outAddressName", "幸福小区")
                .put("outAddressDetails", "1号楼").put("applyStatus", "0"));
        send("hospitalization_application", "[住院申请]", new JSONObject().put("patientFlag", "1").put("patientName", "王五")
                .put("hospital", "北京协和示范医院").put("deptName", "骨科").put("doctorName", "李华").put("applyStatus", "-1"));
        // All seven sends must reach the adapter before positions are read.
        TestSupport.await(() -> adapter.getItemCount() == 7);

        String[] texts = {"[医生名片]", "[名片]", "[付费咨询]", "[结束咨询]", "[私人医生]", "[出诊申请]", "[住院申请]"};
        for (int i = 0; i < texts.length; i++) {
            // Each card's display string is its text field.
            assertEquals(texts[i], adapter.getItem(i).onGetDisplayString());
        }
        View card = bind(0);
        assertEquals("医生：张明", text(card, R.id.doctor_name));
        assertEquals("地点：门诊3楼", text(card, R.id.doctor_address));
        // The expected time is formatted here with the same pattern in the default time zone
        // rather than hard-coded.
        assertEquals("时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(1765000000000L)), text(card, R.id.doctor_time));
        assertEquals("排队号：12", text(card, R.id.sort_no));
        assertEquals("心血管内科", text(card, R.id.doctor_ks));
        assertEquals("李华", text(bind(1), R.id.doctor_name));
        assertEquals("￥50", text(bind(2), R.id.id_text2));
        assertEquals("本次「私人医生」已结束。", text(bind(3), R.id.msg_content));
        View vip = bind(4);
        assertEquals("30天", text(vip, R.id.id_text2));
        // With applyStatus "1" the private-doctor card shows its status text and hides the button
        // row; the visit card, with "0", shows the buttons.
        assertEquals("已生效", text(vip, R.id.id_check_btn));
        assertEquals(View.GONE, vip.findViewById(R.id.row_dobtn).getVisibility());
        View visit = bind(5);
        assertEquals("幸福小区,1号楼", text(visit, R.id.id_text3));
        assertEquals(View.VISIBLE, visit.findViewById(R.id.row_dobtn).getVisibility());
        View hospital = bind(6);
        assertEquals("北京协和示范医院", text(hospital, R.id.id_text1));
        // patientFlag "1" picks the self label, and applyStatus "-1" the refusal text.
        assertEquals("患者（本人）：", text(hospital, R.id.id_label4));
        assertEquals("审核拒绝", text(hospital, R.id.id_check_result));

        // the buttons of a card broadcast their choice with the message id
        visit.findViewById(R.id.tg_okbtn).performClick();
        // Broadcasts are recorded on the application's shadow, and the last one is this click's.
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent ok = sent.get(sent.size() - 1);
        assertEquals("com.check.ok.TextViewClickBroadcast", ok.getAction());
        // The visit card's ext has no relationType, so the "4" comes from the card itself.
        assertEquals("4", ok.getStringExtra("relationType"));
        // chatMsgId carries the message's own id, as the adapter item reports it.
        assertEquals(adapter.getItem(5).getId(), ok.getStringExtra("chatMsgId"));
    }

    @Test
    public void malformedCardShowsAsUnsupportedAndTypedTextIsListed() throws Exception {
        // text is an array instead of a string, so the card cannot be read as doctor_card.
        String data = "{\"businessID\":\"doctor_card\",\"text\":[\"x\"]}";
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createCustomMessage(data.getBytes(), "x", null),
                "p100", null, 0, false, null, null);
        chat.getChatView().getInputLayout().getInputText().setText("您好，请问哪里不舒服？");
        chat.getChatView().getInputLayout().getSendButton().performClick();
        TestSupport.await(() -> adapter.getItemCount() == 2);

        assertEquals("[不支持的消息]", adapter.getItem(0).onGetDisplayString());
        // In the unsupported layout the text sits two ViewGroups down from the bound root, as the
        // first child of that inner group.
        View unsupported = ((android.view.ViewGroup) ((android.view.ViewGroup) bind(0)).getChildAt(0)).getChildAt(0);
        assertEquals("[不支持的消息]", ((TextView) ((android.view.ViewGroup) unsupported).getChildAt(0)).getText().toString());
        assertEquals("您好，请问哪里不舒服？", adapter.getItem(1).onGetDisplayString());
        int[] stored = new int[1];
        // stored is read right after this call, so the test relies on the callback running before
        // getC2CHistoryMessageList returns.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList("p100", 10, null, new com.tencent.imsdk.v2.V2TIMValueCallback<List<V2TIMMessage>>() {
            public void onSuccess(List<V2TIMMessage> list) {
                stored[0] = list.size();
            }

            public void onError(int code, String desc) {
            }
        });
        // Two stored messages means both the malformed card and the typed text were kept.
        assertEquals(2, stored[0]);
    }

    @Test
    public void doctorCardRowShowsADepartmentAfterOneWithoutAndIsQuotedByItsText() throws Exception {
        send("doctor_card", "[医生名片]", new JSONObject().put("realName", "张明"));
        send("doctor_card", "[医生名片]", new JSONObject().put("realName", "李华").put("departmentName", "骨科"));
        TestSupport.await(() -> adapter.getItemCount() == 2);

        // One holder is bound to position 0 and then 1. The first card has no departmentName, so
        // doctor_ks is hidden, and rebinding must show it again with the second card's department.
        MessageContentHolder holder = adapter.onCreateViewHolder(chat.getChatView().getMessageLayout(), adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.doctor_ks).getVisibility());
        adapter.onBindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.doctor_ks).getVisibility());
        assertEquals("骨科", text(holder.itemView, R.id.doctor_ks));

        // a reply quotes the card as the kit does: through the quote bean the card names
        TextReplyQuoteBean quote = (TextReplyQuoteBean) adapter.getItem(1).getReplyQuoteBeanClass().newInstance();
        quote.onProcessReplyQuoteBean(adapter.getItem(1));
        assertEquals("[医生名片]", quote.getText());
    }
}
