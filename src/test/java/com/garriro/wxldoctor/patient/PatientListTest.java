/*
 * Tests the patient list screens against the test backend. Most tests host the list fragments
 * directly in a plain HfSettingActivity through tab(), which sets the searchType argument and
 * replaces the content view, so only one list page exists at a time. Others build
 * PatientInfoListActivity with a searchType extra. Rows are read through row(), which scrolls to a
 * position and waits for its holder. settle() advances the looper clock between refresh and
 * load-more calls so the SmartRefreshLayout returns to idle. The tests cover paging, refreshing, a
 * discharge moving a patient between lists, recreation, and failed loads.
 */
package com.garriro.wxldoctor.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.TestSupport;
import com.garriro.wxldoctor.maillist.activity.PatientInfoListActivity;
import com.garriro.wxldoctor.mine.activity.HfSettingActivity;
import com.garriro.wxldoctor.msg.fragment.MsgMainFatherFragment;
import com.garriro.wxldoctor.msg.fragment.MzPatientListFragment;
import com.garriro.wxldoctor.msg.fragment.PatientListFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;

/**
 * The patient lists: PatientInfoListActivity as the Contacts tab opens it, and its list pages with the
 * arguments MsgMainFatherFragment gives them.
 */
@RunWith(RobolectricTestRunner.class)
public class PatientListTest {
    private BackendServer server;
    /**
     * Serves only as a container; list fragments replace its android.R.id.content.
     */
    private HfSettingActivity host;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.backend();
        TestSupport.signIn(server, server.table("doctors").getJSONObject(0));
        host = Robolectric.buildActivity(HfSettingActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Shows tab i's page (1 outpatients, 2 in hospital, 3 discharged) once it lists its rows. */
    private View tab(int i, int rows) {
        // Tab 1 uses MzPatientListFragment, while tabs 2 and 3 share PatientListFragment and
        // differ only in searchType. For example, tab(3, 2) builds a PatientListFragment with
        // searchType "2".
        Fragment f = i == 1 ? new MzPatientListFragment() : new PatientListFragment();
        Bundle args = new Bundle();
        args.putString("searchType", i == 3 ? "2" : "1");
        f.setArguments(args);
        // commitNow makes getView non-null on the next line.
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, f).commitNow();
        View page = f.getView();
        // Requires both the expected item count and at least one laid-out child, so row lookups
        // can find views.
        TestSupport.await(() -> list(page).getAdapter().getItemCount() == rows && list(page).getChildCount() > 0);
        settle();
        return page;
    }

    /** Lets the refresh layout's animations run out. */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }


    private static RecyclerView list(View page) {
        return page.findViewById(R.id.rv_datalist);
    }

    /**
     * Scrolling first is needed because RecyclerView creates holders only for positions in view;
     * for an off-screen row findViewHolderForAdapterPosition returns null.
     */
    private static View row(View page, int row) {
        RecyclerView rv = list(page);
        rv.scrollToPosition(row);
        TestSupport.await(() -> rv.findViewHolderForAdapterPosition(row) != null);
        return rv.findViewHolderForAdapterPosition(row).itemView;
    }

    private static String text(View page, int row, int id) {
        return ((TextView) row(page, row).findViewById(id)).getText().toString();
    }

    @Test
    public void theHostShowsThePageOfTheTabTapped() {
        PatientInfoListActivity a = Robolectric.buildActivity(PatientInfoListActivity.class,
                new Intent().putExtra("searchType", "3")).setup().get();
        // The searchType "3" extra picks both the title and the tab shown below.
        assertEquals("出院患者", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        MsgMainFatherFragment lists = (MsgMainFatherFragment) a.getSupportFragmentManager().findFragmentById(R.id.patient_info_list);
        RecyclerView tabs = lists.getView().findViewById(R.id.rv);
        // The tab strip is itself a RecyclerView with four entries.
        TestSupport.await(() -> tabs.getChildCount() == 4);
        assertEquals("出院患者", ((TextView) tabs.getChildAt(3).findViewById(R.id.tv_name)).getText().toString());
        tabs.getChildAt(3).performClick();
        // FragmentPagerAdapter's tag for page 3
        View page = lists.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_view + ":3").getView();
        TestSupport.await(() -> list(page).getAdapter().getItemCount() == 2 && list(page).getChildCount() > 0);
        // On this list the tv_bedNo view shows the follow-up state instead of a bed.
        assertEquals("待回访", text(page, 0, R.id.tv_bedNo));
    }

    @Test
    public void eachKindIsListedPagedAndRefreshed() throws Exception {
        // Three outpatient rows, all on one page.
        View mz = tab(1, 3);
        assertEquals("预约中", text(mz, 0, R.id.tv_orderStatus));
        assertEquals("已完成", text(mz, 2, R.id.tv_orderStatus));
        assertEquals("1号", text(mz, 0, R.id.tv_bedNo));

        // The in-hospital tab shows the first 10 of its 12 rows.
        View in = tab(2, 10);
        assertEquals("李华 男 46岁", text(in, 0, R.id.tv_name));
        assertEquals("住院第2天", text(in, 0, R.id.tv_days));
        assertEquals("1号床", text(in, 0, R.id.tv_bedNo));
        assertEquals("管床医师：张明", text(in, 0, R.id.tv_doctorName));
        SmartRefreshLayout srl = in.findViewById(R.id.srl_control);
        srl.autoLoadMore();
        settle();
        TestSupport.await(() -> list(in).getAdapter().getItemCount() == 12);
        settle();
        // autoLoadMore returning false shows the layout no longer offers loading after the short
        // second page of 2.
        assertFalse(srl.autoLoadMore());

        // A new in-hospital patient for doctor "1", bringing the list to 13.
        server.table("patients").put(new JSONObject().put("id", "p30").put("realName", "新患者").put("patientName", "新患者")
                .put("state", "1").put("doctorId", "1"));
        srl.autoRefresh();
        settle();
        // The refresh restarts at page 1 with 10 rows. The load-more that follows yields 13, which
        // shows the refresh also cleared the no-more state and the page counter.
        TestSupport.await(() -> list(in).getAdapter().getItemCount() == 10);
        settle();
        srl.autoLoadMore();
        settle();
        TestSupport.await(() -> list(in).getAdapter().getItemCount() == 13);

        // The discharged tab has two rows, and its discharge button is hidden.
        View out = tab(3, 2);
        assertEquals("待回访", text(out, 0, R.id.tv_bedNo));
        assertEquals("已回访", text(out, 1, R.id.tv_bedNo));
        assertEquals(View.GONE, row(out, 0).findViewById(R.id.tv_cy).getVisibility());
    }

    @Test
    public void dischargeMovesThePatientToTheDischargedList() {
        View in = tab(2, 10);
        // Taps discharge on the first row, then confirms in the dialog through tv_insure_tx.
        row(in, 0).findViewById(R.id.tv_cy).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_insure_tx).performClick();
        TestSupport.await(() -> "操作成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The first row changes once the list has reloaded without that patient.
        TestSupport.await(() -> !"李华 男 46岁".equals(text(in, 0, R.id.tv_name)));
        // The server row's state became "2".
        assertEquals("2", BackendServer.find(server.table("patients"), "id", "p1").optString("state"));

        // The discharged list now has three rows, with the patient first at day 0.
        View out = tab(3, 3);
        assertEquals("李华 男 46岁", text(out, 0, R.id.tv_name));
        assertEquals("出院第0天", text(out, 0, R.id.tv_days));
        assertEquals("待回访", text(out, 0, R.id.tv_bedNo));
    }

    @Test
    public void theHostRecreatedKeepsOneListPage() {
        ActivityController<PatientInfoListActivity> c = Robolectric.buildActivity(PatientInfoListActivity.class,
                new Intent().putExtra("searchType", "2")).setup();
        // recreate restores fragments from saved state. A count of exactly one
        // MsgMainFatherFragment shows the activity does not add a second one on top of the
        // restored one.
        c.recreate();
        long pages = c.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MsgMainFatherFragment).count();
        assertEquals(1, pages);
    }

    @Test
    public void aFailedLoadMoreStopsItsSpinnerAndAsksForTheSamePageAgain() throws Exception {
        // Eight copies of p15 under the ids pw0 to pw7 give the lists tested enough rows for a
        // page after the first 10.
        JSONObject waiting = BackendServer.find(server.table("patients"), "id", "p15");
        for (int i = 0; i < 8; i++) {
            server.table("patients").put(new JSONObject(waiting.toString()).put("id", "pw" + i));
        }
        for (int kind = 1; kind <= 2; kind++) {
            String path = kind == 1 ? "doctor/patient/outPatientPendingList" : "doctor/patient/inHospitalPatientList";
            View page = tab(kind, 10);
            // the answers to every first request of the page come in
            long until = System.currentTimeMillis() + 500;
            // This waits in wall-clock time and does not advance the looper clock.
            TestSupport.await(() -> System.currentTimeMillis() > until);
            TestSupport.failedLoadsStopAndGiveThePageBack(server, page.findViewById(R.id.srl_control), path);
            // After the failures the list still holds 10 rows, so the failed page added nothing.
            assertEquals(10, list(page).getAdapter().getItemCount());
        }
    }

    @Test
    public void aDischargeAfterTheLastPageLetsTheRestLoadAgain() {
        View in = tab(2, 10);
        SmartRefreshLayout srl = in.findViewById(R.id.srl_control);
        // the answers to every first request of the page come in
        long until = System.currentTimeMillis() + 500;
        TestSupport.await(() -> System.currentTimeMillis() > until);
        settle();
        // The layout accepts load-more, which brings the last 2 of 12.
        assertTrue(srl.autoLoadMore());
        settle();
        TestSupport.await(() -> list(in).getAdapter().getItemCount() == 12);
        settle();
        // Discharging the first row after every row is listed reloads the list from page 1,
        // leaving 10 of the remaining 11.
        row(in, 0).findViewById(R.id.tv_cy).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_insure_tx).performClick();
        TestSupport.await(() -> list(in).getAdapter().getItemCount() == 10);
        settle();
        // Load-more must be accepted again even though the previous load had reached the end; a
        // count of 11 confirms the one remaining row arrived.
        assertTrue(srl.autoLoadMore());
        settle();
        TestSupport.await(() -> list(in).getAdapter().getItemCount() == 11);
    }
}
