/*
 * Robolectric tests of the Home tab, each run against a backend from TestSupport with doctor 1
 * signed in before any screen is built. The first launches MainActivity and checks the visible
 * texts, collected by Screens.texts, and the link between tab row and pager. The second hosts
 * DepartmentFragment alone in a bare AppCompatActivity, so its colleague list can be filled with
 * ten added doctors and then put through the shared failed-load-more check.
 */
package com.garriro.wxldoctor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewpager.widget.ViewPager;

import com.garriro.wxldoctor.MainActivity;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.TestSupport;
import com.garriro.wxldoctor.home.fragment.DepartmentFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    @Test
    public void homeTabListsDepartmentColleaguesAndFriends() throws Exception {
        BackendServer s = TestSupport.backend();
        TestSupport.signIn(s, BackendServer.find(s.table("doctors"), "id", "1"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        // The list fills after setup returns, so the test polls until both names are on screen
        // before it takes the snapshot the assertions below read.
        TestSupport.await(() -> Screens.texts(root).contains("赵强") && Screens.texts(root).contains("王芳"));
        List<String> texts = Screens.texts(root);
        assertTrue(texts.contains("我的科室") && texts.contains("我的群聊"));
        // Screens.texts skips views that are not VISIBLE, so this name must not be shown anywhere
        // in the visible tree.
        assertFalse(texts.contains("李华"));

        // the tab row and the pages move together
        ViewPager pager = main.findViewById(R.id.vp_view);
        androidx.recyclerview.widget.RecyclerView tabs = main.findViewById(R.id.rv);
        // Clicking the third child of the tab RecyclerView must move the ViewPager to index 2.
        tabs.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void aFailedLoadMoreOfColleaguesStopsItsSpinnerAndAsksForTheSamePageAgain() throws Exception {
        BackendServer s = TestSupport.backend();
        for (int i = 0; i < 10; i++) {
            // Ten doctors cloned from seed doctor 4 under new ids, which is the row count the list
            // is then expected to show.
            Screens.addDoctor(s, "4", "同事" + i);
        }
        TestSupport.signIn(s, BackendServer.find(s.table("doctors"), "id", "1"));
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DepartmentFragment f = new DepartmentFragment();
        Bundle args = new Bundle();
        // Arguments go on the fragment before the transaction adds it, because setArguments is
        // refused once the fragment is attached and its state is saved.
        args.putString("searchType", "1");
        f.setArguments(args);
        // commitNow attaches the fragment synchronously, so rv_datalist and srl_control exist for
        // the lookups that follow.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        RecyclerView list = host.findViewById(R.id.rv_datalist);
        // Runs a second of posted and delayed main-thread work before the row count is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestSupport.await(() -> list.getAdapter().getItemCount() == 10);
        TestSupport.failedLoadsStopAndGiveThePageBack(s, host.findViewById(R.id.srl_control), "doctor/chat/getMyDepartmentList");
        // After the failed loads, the count is still ten, so a failed page added no rows.
        assertEquals(10, list.getAdapter().getItemCount());
        s.stop();
    }
}
