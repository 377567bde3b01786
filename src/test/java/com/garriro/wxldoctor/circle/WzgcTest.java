/*
 * Drives the consultation list screen under Robolectric against an in-process BackendServer. Each
 * test edits the server's consultations table, signs in the first doctor and builds the list
 * activity, then polls with await until the RecyclerView holds the expected rows. The first test
 * reads a row's title and checks which screen a tap starts. The second makes two rows long,
 * expands both, and hands the refresh layout to the shared failed-load check.
 */
package com.garriro.wxldoctor.circle;

import static com.garriro.wxldoctor.circle.CircleSupport.await;
import static com.garriro.wxldoctor.circle.CircleSupport.click;
import static com.garriro.wxldoctor.circle.CircleSupport.count;
import static com.garriro.wxldoctor.circle.CircleSupport.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.TestSupport;
import com.garriro.wxldoctor.circle.activity.WzgcListActivity;
import com.garriro.wxldoctor.msg.activity.PatientInfoActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class WzgcTest {

    @Test
    public void consultationSquareListsTheSeedAndOpensThePatient() throws Exception {
        BackendServer s = TestSupport.backend();
        TestSupport.signIn(s, s.table("doctors").getJSONObject(0));
        WzgcListActivity square = Robolectric.buildActivity(WzgcListActivity.class).setup().get();
        RecyclerView rv = square.findViewById(R.id.rv_data);
        // Comparing with the whole table's length holds only while the seeded consultations fit on
        // one page.
        await(() -> count(rv) == s.table("consultations").length());
        click(rv, 0, R.id.ll_root);
        TextView title = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title);
        // The title joins the patient's name, sex and age with single spaces.
        assertEquals("李华 男 46岁", title.getText().toString());
        Intent next = shadowOf(square).getNextStartedActivity();
        assertEquals(PatientInfoActivity.class.getName(), next.getComponent().getClassName());
        s.stop();
    }

    @Test
    public void longDescriptionsExpandEachOnItsOwnAndAFailedLoadMoreIsAskedAgain() throws Exception {
        BackendServer s = TestSupport.backend();
        TestSupport.signIn(s, s.table("doctors").getJSONObject(0));
        JSONArray rows = s.table("consultations");
        String longText = "活动后胸闷气短，休息后可缓解，夜间偶有憋醒。".repeat(6);
        // Both of the first two rows get the same long text, so expanding one can be checked not
        // to change the other.
        rows.getJSONObject(0).put("content", longText);
        rows.getJSONObject(1).put("content", longText);
        for (int i = 0; i < 10; i++) {
            // Ten copies of row 1 with ids c3 to c12 and short content. Parsing the row's string
            // gives a separate object, so setting the id leaves row 1 intact. With at least twelve
            // rows, the first page of ten is full and a second page exists for the failed-load
            // check.
            rows.put(new JSONObject(rows.getJSONObject(1).toString()).put("id", "c" + (i + 3)).put("content", "咳嗽" + i));
        }
        WzgcListActivity square = Robolectric.buildActivity(WzgcListActivity.class).setup().get();
        RecyclerView rv = square.findViewById(R.id.rv_data);
        await(() -> count(rv) == 10);
        click(rv, 0, R.id.tv_open);
        click(rv, 1, R.id.tv_open);
        for (int i = 0; i < 2; i++) {
            assertEquals("收起", ((TextView) row(rv, i).findViewById(R.id.tv_open)).getText().toString());
            // Expanded text carries the 病情描述： label ahead of the stored content.
            assertEquals("病情描述：" + longText, ((TextView) row(rv, i).findViewById(R.id.tv_content)).getText().toString());
        }
        TestSupport.failedLoadsStopAndGiveThePageBack(s, square.findViewById(R.id.srl_control), "doctor/circle/consultationSquareList");
        s.stop();
    }
}
