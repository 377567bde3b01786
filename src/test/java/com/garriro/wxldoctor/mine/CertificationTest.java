/*
 * Robolectric test of resubmitting certification. From WdrzActivity the doctor opens
 * ReUploadActivity, picks another hospital through YySelectActivity, whose result is returned by
 * hand, and confirms. The test then checks the hospitalName, departmentId and status on the
 * signed-in doctor's row. It also checks that a reopened WdrzActivity shows the pending review
 * state.
 */
package com.garriro.wxldoctor.mine;

import static com.garriro.wxldoctor.mine.IncomeTest.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.TestSupport;
import com.garriro.wxldoctor.mine.activity.ReUploadActivity;
import com.garriro.wxldoctor.mine.activity.WdrzActivity;
import com.garriro.wxldoctor.user.activity.YySelectActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CertificationTest {

    @Test
    public void changedWorkUnitGoesBackToReview() throws Exception {
        BackendServer server = TestSupport.backend();
        JSONObject me = TestSupport.signIn(server, BackendServer.find(server.table("doctors"), "id", "1"));
        WdrzActivity wdrz = Robolectric.buildActivity(WdrzActivity.class).setup().get();
        click(wdrz, R.id.tv_reUpdate);
        ReUploadActivity reUpload = Robolectric.buildActivity(ReUploadActivity.class, shadowOf(wdrz).getNextStartedActivity()).setup().get();
        TextView hospital = reUpload.findViewById(R.id.tv_yy);
        // The form fills after setup, so the test polls until tv_yy has text before checking the
        // department shown in tv_ks.
        TestSupport.await(() -> hospital.getText().length() > 0);
        assertEquals("心血管内科", ((TextView) reUpload.findViewById(R.id.tv_ks)).getText().toString());

        click(reUpload, R.id.rl_yy);
        Intent pick = shadowOf(reUpload).getNextStartedActivityForResult().intent;
        assertEquals(YySelectActivity.class.getName(), pick.getComponent().getClassName());
        YySelectActivity yy = Robolectric.buildActivity(YySelectActivity.class, pick).setup().get();
        RecyclerView list = yy.findViewById(R.id.rv_datalist);
        // Row index 1 is picked, so at least two rows must be laid out before its name is read.
        TestSupport.await(() -> list.getChildCount() > 1);
        String name = ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString();
        list.getChildAt(1).performClick();
        // Handing the picker's result back must put the chosen row's name into tv_yy.
        shadowOf(reUpload).receiveResult(pick, shadowOf(yy).getResultCode(), shadowOf(yy).getResultIntent());
        assertEquals(name, hospital.getText().toString());
        click(reUpload, R.id.tv_confirm);
        TestSupport.await(reUpload::isFinishing);
        assertEquals(name, me.getString("hospitalName"));
        assertEquals("k11", me.getString("departmentId"));
        // Status "0" on the row is what a reopened WdrzActivity is expected to show as "审核状态：待审核".
        assertEquals("0", me.getString("status"));

        WdrzActivity again = Robolectric.buildActivity(WdrzActivity.class).setup().get();
        TextView state = again.findViewById(R.id.tv_zt);
        TestSupport.await(() -> state.getText().length() > 0);
        assertEquals("审核状态：待审核", state.getText().toString());
        server.stop();
    }
}
