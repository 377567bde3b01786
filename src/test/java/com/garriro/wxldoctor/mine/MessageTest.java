/*
 * Tests the message centre against a local backend. Approval requests are listed newest first.
 * Approving the top one through its confirm dialog changes only that row and sets isApproval to
 * "1" on the server. The second test seeds approvals and system messages so that each list loads
 * ten items. It then runs the shared failed-load check on both screens, each with its own refresh
 * layout and endpoint path.
 */
package com.garriro.wxldoctor.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.TestSupport;
import com.garriro.wxldoctor.mine.activity.MessageCenterListActivity;
import com.garriro.wxldoctor.mine.activity.SystemMessageListActivity;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    @Test
    public void approvedAdmissionLeavesThePendingRequests() throws Exception {
        BackendServer server = TestSupport.backend();
        TestSupport.signIn(server, BackendServer.find(server.table("doctors"), "id", "1"));
        MessageCenterListActivity activity = Robolectric.buildActivity(MessageCenterListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_datalist);
        // Advancing the looper clock lets delayed work from the first load run before the list is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Doctor 1 has two requests, and the wait needs both laid out as children.
        TestSupport.await(() -> list.getChildCount() == 2);
        // newest first: the second request (刘建国) heads the list
        View row = list.getChildAt(0);
        assertEquals("您的患者刘建国申请住院", ((TextView) row.findViewById(R.id.tv_titleName)).getText().toString());
        // Clicking the row's tv_tyry opens a confirm dialog, and the dialog's tv_insure_tx sends
        // the approval.
        row.findViewById(R.id.tv_tyry).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_insure_tx).performClick();
        // The button hides only after the backend answers, so this wait orders the checks below
        // after the request.
        TestSupport.await(() -> list.getChildAt(0).findViewById(R.id.tv_tyry).getVisibility() == View.GONE);
        assertEquals("已同意", ((TextView) list.getChildAt(0).findViewById(R.id.tv_yty)).getText().toString());
        // The second request is untouched and keeps its button.
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.tv_tyry).getVisibility());
        // a2 is the request that headed the list, the one just approved.
        assertEquals("1", BackendServer.find(server.table("approvals"), "id", "a2").getString("isApproval"));
        server.stop();
    }

    @Test
    public void failedLoadsOfBothListsKeepTheirPage() throws Exception {
        BackendServer server = TestSupport.backend();
        TestSupport.signIn(server, BackendServer.find(server.table("doctors"), "id", "1"));
        // Nine more requests join doctor 1's two, eleven in all, while the wait expects ten: the
        // first load stops at ten and leaves more for a later page.
        for (int i = 0; i < 9; i++) {
            server.table("approvals").put(new JSONObject().put("id", "b" + i).put("doctorId", "1").put("patientName", "患者" + i)
                    .put("patientLogo", "").put("bedNo", i + "床").put("applyTime", "2026-12-13 09:00").put("isApproval", "0"));
            // System messages carry no doctorId field, unlike the approval rows.
            server.table("systemMsgs").put(new JSONObject().put("title", "通知" + i).put("msgContent", "内容" + i).put("createDate", "2026-12-13 09:00"));
        }
        MessageCenterListActivity center = Robolectric.buildActivity(MessageCenterListActivity.class).setup().get();
        RecyclerView approvals = center.findViewById(R.id.rv_datalist);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestSupport.await(() -> approvals.getAdapter().getItemCount() == 10);
        // The approvals list is checked with its own endpoint path; the system list below uses
        // another.
        TestSupport.failedLoadsStopAndGiveThePageBack(server, center.findViewById(R.id.srl_control), "doctor/msg/getApproveList");

        SystemMessageListActivity system = Robolectric.buildActivity(SystemMessageListActivity.class).setup().get();
        RecyclerView messages = system.findViewById(R.id.rv_datalist);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestSupport.await(() -> messages.getAdapter().getItemCount() == 10);
        TestSupport.failedLoadsStopAndGiveThePageBack(server, system.findViewById(R.id.srl_control), "doctor/msg/getSystemMsgList");
        server.stop();
    }
}
