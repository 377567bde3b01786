/*
 * Tests the doctor directory screen, whose list is filtered by a region popup, a hospital popup
 * and a department picker, and paged by its refresh layout. The helpers read the latest
 * PopupWindow from the application shadow and find a row by its texts, so a test can click by
 * label once a menu's contents have arrived. The tests seed extra doctors and sign in doctor 1.
 * They check the filters, a start from a saved location, a failed load-more, and that recreating
 * the screen keeps a single list fragment.
 */
package com.garriro.wxldoctor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.TestSupport;
import com.garriro.wxldoctor.maillist.activity.DoctorListActivity;
import com.garriro.wxldoctor.maillist.activity.SelectDepartmentActivity;
import com.garriro.wxldoctor.maillist.bean.DoctorBean;
import com.garriro.wxldoctor.maillist.fragment.MailListFragment;
import com.garriro.wxldoctor.util.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class DirectoryTest {

    /** Clicks the row of the latest drop-down menu that shows the text. */
    private static void pick(String text, String until) {
        TestSupport.await(() -> popup() != null && popup().isShowing());
        RecyclerView rv = popup().getContentView().findViewById(R.id.rv);
        TestSupport.await(() -> rowWith(rv, text) != null && rowWith(rv, until) != null);
        rowWith(rv, text).performClick();
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Only attached children are scanned, so a row scrolled out of view is not found.
     */
    private static View rowWith(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (Screens.texts(rv.getChildAt(i)).contains(text)) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    @Test
    public void filterByRegionHospitalDepartmentAndPage() throws Exception {
        BackendServer s = TestSupport.backend();
        // Twelve extra doctors, which together with the seed fill more than one page of ten.
        for (int i = 0; i < 12; i++) {
            Screens.addDoctor(s, "3", "医生" + i);
        }
        TestSupport.signIn(s, BackendServer.find(s.table("doctors"), "id", "1"));
        DoctorListActivity a = Robolectric.buildActivity(DoctorListActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_datalist);
        List<DoctorBean> shown = ((BaseQuickAdapter<DoctorBean, ?>) list.getAdapter()).getData();
        // Moves the main looper's clock one second ahead, so tasks posted with a delay in that
        // window run before the first page is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestSupport.await(() -> shown.size() == 10);

        // region: province 北京市, city 北京市, confirm
        a.findViewById(R.id.ll_sq).performClick();
        // 全国 as the second label makes sure the province level is the one showing.
        pick("北京市", "全国");
        // 全国 disappearing shows the menu has moved on to cities before 北京市 is picked again.
        TestSupport.await(() -> !Screens.texts(popup().getContentView()).contains("全国"));
        pick("北京市", "北京市");
        TestSupport.await(() -> Screens.texts(popup().getContentView()).contains("朝阳区"));
        popup().getContentView().findViewById(R.id.tv_confirm).performClick();
        // The address label joins province and city with no separator.
        TestSupport.await(() -> "北京市北京市".equals(((android.widget.TextView) a.findViewById(R.id.tv_address)).getText().toString()));

        // hospital 朝阳中心医院: 13 doctors, 10 then 3 more
        // the menu opens once the region's hospitals have come
        TestSupport.await(() -> {
            a.findViewById(R.id.ll_yy).performClick();
            return popup().isShowing() && popup().getContentView().findViewById(R.id.tv_reset) == null;
        });
        pick("朝阳中心医院", "北京协和示范医院");
        // The filtered first page is full, and its first doctor belongs to hospital h2.
        TestSupport.await(() -> shown.size() == 10 && "h2".equals(shown.get(0).getHospitalId()));
        SmartRefreshLayout srl = a.findViewById(R.id.srl_control);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // autoLoadMore starts a load-more and returns true when one began. The clock is advanced
        // on each side so delayed steps run; thirteen doctors in pages of ten gives 10 + 3.
        assertTrue(srl.autoLoadMore());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestSupport.await(() -> shown.size() == 13);
        for (DoctorBean d : shown) {
            assertEquals("朝阳中心医院", d.getHospitalName());
        }

        // department 心血管内科 from the picker: none at this hospital
        TestSupport.await(() -> true);
        a.findViewById(R.id.ll_zy).performClick();
        // The department picker is started for a result. The test builds that screen from the same
        // intent, picks in it, then feeds its result code and intent back to the directory.
        ShadowActivity.IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(SelectDepartmentActivity.class, req.intent).setup().get();
        View root = picker.getWindow().getDecorView();
        TestSupport.await(() -> rowWith(root.findViewById(R.id.rv_datalist), "内科") != null);
        // Picking a department in the first list fills its sub-departments into rv_datalist1.
        rowWith(root.findViewById(R.id.rv_datalist), "内科").findViewById(R.id.ll_root).performClick();
        TestSupport.await(() -> rowWith(root.findViewById(R.id.rv_datalist1), "心血管内科") != null);
        rowWith(root.findViewById(R.id.rv_datalist1), "心血管内科").findViewById(R.id.ll_root).performClick();
        shadowOf(a).receiveResult(req.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // No doctor at the filtered hospital has this department, so the list empties and the
        // no-data view shows.
        TestSupport.await(() -> shown.isEmpty() && a.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        assertEquals("心血管内科", ((android.widget.TextView) a.findViewById(R.id.tv_zy)).getText().toString());
    }

    @Test
    public void theHospitalMenuOfASavedLocationOpensBeforeAnyRegionIsPicked() throws Exception {
        BackendServer s = TestSupport.backend();
        TestSupport.signIn(s, BackendServer.find(s.table("doctors"), "id", "1"));
        // The location is saved before the screen is built, so it is there at creation and shows
        // as province, city and district joined together.
        SPUtils.saveString("locationProvince", "北京市");
        SPUtils.saveString("locationCity", "北京市");
        SPUtils.saveString("locationDistrict", "朝阳区");
        DoctorListActivity a = Robolectric.buildActivity(DoctorListActivity.class).setup().get();
        assertEquals("北京市北京市朝阳区", ((android.widget.TextView) a.findViewById(R.id.tv_address)).getText().toString());
        TestSupport.await(() -> {
            a.findViewById(R.id.ll_yy).performClick();
            return popup() != null && popup().isShowing();
        });
        // the hospitals of the saved district
        RecyclerView rv = popup().getContentView().findViewById(R.id.rv);
        TestSupport.await(() -> rowWith(rv, "朝阳中心医院") != null);
        // This is checked only after a row of the district has appeared, so absence means filtered
        // out rather than not loaded yet.
        assertNull(rowWith(rv, "北京协和示范医院"));
        s.stop();
    }

    @SuppressWarnings("unchecked")
    @Test
    public void aFailedLoadMoreStopsItsSpinnerAndAsksForTheSamePageAgain() throws Exception {
        BackendServer s = TestSupport.backend();
        for (int i = 0; i < 12; i++) {
            Screens.addDoctor(s, "3", "医生" + i);
        }
        TestSupport.signIn(s, BackendServer.find(s.table("doctors"), "id", "1"));
        DoctorListActivity a = Robolectric.buildActivity(DoctorListActivity.class).setup().get();
        List<DoctorBean> shown = ((BaseQuickAdapter<DoctorBean, ?>) ((RecyclerView) a.findViewById(R.id.rv_datalist)).getAdapter()).getData();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestSupport.await(() -> shown.size() == 10);
        TestSupport.failedLoadsStopAndGiveThePageBack(s, a.findViewById(R.id.srl_control), "doctor/personal/doctorInfoList");
        // After the failed load-more, the first page's ten doctors are kept.
        assertEquals(10, shown.size());
        s.stop();
    }

    @Test
    public void theListRecreatedIsShownOnce() throws Exception {
        BackendServer s = TestSupport.backend();
        TestSupport.signIn(s, BackendServer.find(s.table("doctors"), "id", "1"));
        ActivityController<DoctorListActivity> c = Robolectric.buildActivity(DoctorListActivity.class).setup();
        // Recreation restores fragments from saved state, so exactly one MailListFragment
        // afterwards means the activity did not add a second on top of the restored one.
        c.recreate();
        long lists = c.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MailListFragment).count();
        assertEquals(1, lists);
        s.stop();
    }
}
