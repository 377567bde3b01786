/*
 * Drives JkdaActivity against the in-process BackendServer from TestSupport, signed in as the
 * first seeded doctor before each test and stopped after it. The first test reaches the archive
 * list through PatientInfoActivity's click and checks the seeded row. It then writes rows straight
 * into the server's healthArchives table, refreshes, and expects only the same patient's new
 * archive, with its pictures, before tapping the add button. The second test seeds enough rows for
 * three pages, checks that paging restarts cleanly after the activity is left and resumed, and
 * hands the failed-load checks to TestSupport.
 */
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
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Health archives (JkdaActivity) opened from the patient's page: listed, refreshed, "新增" opens the create screen. */
@RunWith(RobolectricTestRunner.class)
public class HealthArchiveTest {
    /**
     * A fresh server for every test. Its tables are changed directly to alter what later requests
     * return.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.backend();
        // Signing in has to happen before any activity is built, because the screens start loading
        // as soon as they are set up.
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
        // The click only records an intent on the shadow. Feeding that intent to a new
        // JkdaActivity gives the archive screen exactly the extras PatientInfoActivity put there.
        JkdaActivity a = Robolectric.buildActivity(JkdaActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_data);
        // At this point p1 has only its one seeded archive, so exactly one row is expected.
        TestSupport.await(() -> rv.getChildCount() == 1);
        assertEquals("主诊断：高血压", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());

        // a2 belongs to p1 and has a comma-separated img of two names. a3 belongs to p2, so an
        // expected count of 2 rather than 3 shows the list is filtered by patient.
        server.table("healthArchives").put(new JSONObject().put("id", "a2").put("patientId", "p1")
                .put("archiveDate", "1710000000000").put("content", "冠心病").put("img", "a.jpg,b.jpg"));
        server.table("healthArchives").put(new JSONObject().put("id", "a3").put("patientId", "p2").put("content", "他人").put("img", ""));
        // Lets queued main-thread work and the refresh layout's animations run out before and
        // after autoRefresh.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ((SmartRefreshLayout) a.findViewById(R.id.srl_control)).autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestSupport.await(() -> rv.getChildCount() == 2);
        assertEquals("主诊断：冠心病", ((TextView) rv.getChildAt(1).findViewById(R.id.tv_content)).getText().toString());
        // The grid inside the new row gets one child per comma-separated picture name, so
        // "a.jpg,b.jpg" gives 2.
        RecyclerView grid = rv.getChildAt(1).findViewById(R.id.rl_grid_img);
        assertEquals(2, grid.getChildCount());
        // the row reused for an archive without pictures shows none
        rv.getAdapter().bindViewHolder(rv.getChildViewHolder(rv.getChildAt(1)), 0);
        assertEquals(0, grid.getChildCount());

        // Only the class of the started intent is checked; the create screen itself is never
        // built.
        a.findViewById(R.id.tv_xinz).performClick();
        assertEquals(CreateJkdaActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** Runs the main looper, its clock going forward, until the condition holds. */
    private static void until(BooleanSupplier condition) {
        TestSupport.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    @Test
    public void eachPageIsListedOnceAfterComingBackAndFailedLoadsGiveThePageBack() throws Exception {
        // 21 archives, three pages; the 20 added have no picture field
        for (int i = 2; i <= 21; i++) {
            // With the seeded archive, ids a2 to a21 make 21 rows; at 10 per page that is pages of
            // 10, 10 and 1.
            server.table("healthArchives").put(new JSONObject().put("id", "a" + i).put("patientId", "p1")
                    .put("archiveDate", "1710000000000").put("content", "记录" + i));
        }
        // Built directly with the patientId extra, skipping the patient page. The controller is
        // kept so the lifecycle can be driven later.
        ActivityController<JkdaActivity> controller = Robolectric.buildActivity(JkdaActivity.class,
                new Intent().putExtra("patientId", "p1")).setup();
        RecyclerView rv = controller.get().findViewById(R.id.rv_data);
        SmartRefreshLayout srl = controller.get().findViewById(R.id.srl_control);
        // Waiting for the None state as well ensures the first load has finished, so autoLoadMore
        // starts from an idle layout.
        until(() -> rv.getAdapter().getItemCount() == 10 && srl.getState() == RefreshState.None);
        srl.autoLoadMore();
        // 20 rows means page 2 was appended exactly once.
        until(() -> rv.getAdapter().getItemCount() == 20 && srl.getState() == RefreshState.None);

        // leaving and coming back starts again at page 1, and load-more then brings page 2 once
        controller.pause().stop().restart().start().resume();
        // A count of 10, rather than 20 or 30, shows the list was cleared and page 1 reloaded
        // instead of appended to.
        until(() -> rv.getAdapter().getItemCount() == 10);
        srl.autoLoadMore();
        // Exactly 20 again shows page 2 follows page 1 once, not a page number left over from
        // before the restart.
        until(() -> rv.getAdapter().getItemCount() == 20 && srl.getState() == RefreshState.None);

        // The shared helper is given the endpoint path this list calls; what it checks lives in
        // TestSupport.
        TestSupport.failedLoadsStopAndGiveThePageBack(server, srl, "doctor/patient/healthArchiveList");
    }
}
