package com.garriro.wxldoctor.patient;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.TestSupport;
import com.garriro.wxldoctor.mine.activity.CreateJkdaActivity;
import com.garriro.wxldoctor.mine.activity.JkdaActivity;
import com.garriro.wxldoctor.msg.activity.PatientInfoActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.BackendServer;

/** Health archives (JkdaActivity) opened from the patient's page: listed, refreshed, "新增" opens the create screen. */
@RunWith(RobolectricTestRunner.class)
public class HealthArchiveTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.backend();
        TestSupport.signIn(server, server.table("doctors").getJSONObject(0));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void archivesAreListedAndANewOneAppearsOnRefresh() throws Exception {
        PatientInfoActivity info = Robolectric.buildActivity(PatientInfoActivity.class,
                new Intent().putExtra("patientId", "p1")).setup().get();
        info.findViewById(R.id.ll_jkda).performClick();
        JkdaActivity a = Robolectric.buildActivity(JkdaActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_data);
        TestSupport.await(() -> rv.getChildCount() == 1);
        assertEquals("主诊断：高血压", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());

        server.table("healthArchives").put(new JSONObject().put("id", "a2").put("patientId", "p1")
                .put("archiveDate", "1710000000000").put("content", "冠心病").put("img", "a.jpg,b.jpg"));
        server.table("healthArchives").put(new JSONObject().put("id", "a3").put("patientId", "p2").put("content", "他人").put("img", ""));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ((SmartRefreshLayout) a.findViewById(R.id.srl_control)).autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestSupport.await(() -> rv.getChildCount() == 2);
        assertEquals("主诊断：冠心病", ((TextView) rv.getChildAt(1).findViewById(R.id.tv_content)).getText().toString());
        RecyclerView grid = rv.getChildAt(1).findViewById(R.id.rl_grid_img);
        assertEquals(2, grid.getChildCount());
        // the row reused for an archive without pictures shows none
        rv.getAdapter().bindViewHolder(rv.getChildViewHolder(rv.getChildAt(1)), 0);
        assertEquals(0, grid.getChildCount());

        a.findViewById(R.id.tv_xinz).performClick();
        assertEquals(CreateJkdaActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
