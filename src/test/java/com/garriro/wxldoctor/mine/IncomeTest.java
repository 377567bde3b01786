/*
 * Drives the income flow against a local backend, step by step, through the activities each click
 * starts. The profit screen shows a balance of 150.00. The withdraw screen refuses an amount above
 * it or one that is no number. An Alipay withdrawal then adds one profits row, which heads the
 * bill list. The second test fills the bill list to ten items and hands its refresh layout to the
 * shared failed-load check. The static click helper is reused by the other tests in this package.
 */
package com.garriro.wxldoctor.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.TestSupport;
import com.garriro.wxldoctor.mine.activity.AlipayActivity;
import com.garriro.wxldoctor.mine.activity.BillDetailedActivity;
import com.garriro.wxldoctor.mine.activity.MyProfitActivity;
import com.garriro.wxldoctor.mine.activity.WithdrawActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class IncomeTest {

    /** A click, then the main looper runs (ButterKnife lets the next click through only then). */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withdrawalWithinBalanceIsListedAndOneAboveOrNotANumberIsRefused() throws Exception {
        BackendServer server = TestSupport.backend();
        TestSupport.signIn(server, BackendServer.find(server.table("doctors"), "id", "1"));
        MyProfitActivity profit = Robolectric.buildActivity(MyProfitActivity.class).setup().get();
        TextView income = profit.findViewById(R.id.tv_doctorIncome);
        // The income text is filled after a backend call, so the test waits for any text first;
        // reading it right after setup would give an empty string.
        TestSupport.await(() -> income.getText().length() > 0);
        // The shown balance sets the limit probed below: 150.01 is one cent over it.
        assertEquals("￥150.00", income.getText().toString());

        click(profit, R.id.ll_ljtx);
        // getNextStartedActivity removes the intent it returns, so each later assertNull sees only
        // starts made after this point.
        Intent next = shadowOf(profit).getNextStartedActivity();
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class, next).setup().get();
        EditText amount = withdraw.findViewById(R.id.et_amount);
        // Alipay is chosen as the channel before the amount checks, so the refusals below come
        // from the amount alone.
        click(withdraw, R.id.ll_zfb);
        amount.setText("150.01");
        click(withdraw, R.id.tv_send);
        // The toast says the amount exceeds what may be withdrawn, and no next screen is started.
        assertEquals("提现金额超过可提现金额", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(withdraw).getNextStartedActivity());
        // a lone decimal point is no amount
        amount.setText(".");
        click(withdraw, R.id.tv_send);
        // The lone point gets the "enter an amount" toast, not the over-balance one.
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(withdraw).getNextStartedActivity());

        // WeChat: the sign-in stand-in gives no account, so nothing is withdrawn
        click(withdraw, R.id.ll_wechat);
        // 100 is within the 150.00 balance, so the refusal here comes from the channel and not
        // from the amount.
        amount.setText("100");
        click(withdraw, R.id.tv_send);
        assertNull(shadowOf(withdraw).getNextStartedActivity());

        // Back on Alipay, the 100 still in the field is sent again, and this time the account
        // screen opens.
        click(withdraw, R.id.ll_zfb);
        click(withdraw, R.id.tv_send);
        Intent alipayIntent = shadowOf(withdraw).getNextStartedActivity();
        assertEquals(AlipayActivity.class.getName(), alipayIntent.getComponent().getClassName());
        AlipayActivity alipay = Robolectric.buildActivity(AlipayActivity.class, alipayIntent).setup().get();
        ((EditText) alipay.findViewById(R.id.et_name)).setText("张明");
        ((EditText) alipay.findViewById(R.id.et_account)).setText("zm@example.com");
        click(alipay, R.id.tv_submit);
        // The screen finishes once the submit is done, so waiting on that orders the table read
        // after the write.
        TestSupport.await(alipay::isFinishing);
        JSONArray out = BackendServer.where(server.table("profits"), "type", "3");
        // Exactly one type "3" row shows that the two refused attempts and the WeChat attempt
        // wrote nothing.
        assertEquals(1, out.length());
        assertEquals("zm@example.com", out.getJSONObject(0).getString("account"));

        BillDetailedActivity bill = Robolectric.buildActivity(BillDetailedActivity.class).setup().get();
        RecyclerView list = bill.findViewById(R.id.rv_datalist);
        // Advancing the looper clock two seconds lets delayed work posted during the list's first
        // load run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The wait also needs a laid-out child, or getChildAt(0) below would return null.
        TestSupport.await(() -> list.getAdapter().getItemCount() == 4 && list.getChildCount() > 0);
        TextView title = list.getChildAt(0).findViewById(R.id.tv_title);
        TextView price = list.getChildAt(0).findViewById(R.id.tv_price);
        // The newest entry heads the list: the withdrawal just made, with its amount negated and
        // shown without decimals.
        assertEquals("支付宝提现", title.getText().toString());
        assertEquals("-100", price.getText().toString());
        server.stop();
    }

    @Test
    public void failedLoadsOfTheBillKeepItsPage() throws Exception {
        BackendServer server = TestSupport.backend();
        TestSupport.signIn(server, BackendServer.find(server.table("doctors"), "id", "1"));
        // Eight type "1" rows for doctor 1 bring the list to the ten items the wait below expects.
        for (int i = 0; i < 8; i++) {
            server.table("profits").put(new JSONObject().put("id", "q" + i).put("doctorId", "1").put("type", "1")
                    .put("name", "患者" + i).put("logo", "").put("price", "10.00").put("createTime", "1765300000000"));
        }
        BillDetailedActivity bill = Robolectric.buildActivity(BillDetailedActivity.class).setup().get();
        RecyclerView list = bill.findViewById(R.id.rv_datalist);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestSupport.await(() -> list.getAdapter().getItemCount() == 10);
        // The shared check gets the refresh layout and the endpoint path whose loads it makes
        // fail.
        TestSupport.failedLoadsStopAndGiveThePageBack(server, bill.findViewById(R.id.srl_control), "order/profitList");
        server.stop();
    }
}
