/*
 * Checks the circle tab of MainActivity: each entry opens its screen, the two YxkHomeActivity
 * entries differ only by their type extra, and a scanned doctor number returned to the tab adds a
 * friend. open() taps an entry and asserts the class of the activity that tap started.
 */
package com.garriro.wxldoctor.circle;

import static com.garriro.wxldoctor.circle.CircleSupport.await;
import static com.garriro.wxldoctor.circle.CircleSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.garriro.wxldoctor.MainActivity;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.TestSupport;
import com.garriro.wxldoctor.circle.activity.NoticeListActivity;
import com.garriro.wxldoctor.circle.activity.WzgcListActivity;
import com.garriro.wxldoctor.circle.activity.XlqListActivity1;
import com.garriro.wxldoctor.circle.yxk.fragment.YxkHomeActivity;
import com.garriro.wxldoctor.home.activity.CustomCaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CircleTabTest {

    /**
     * Returns the started intent so callers can read its extras or reply to it as a result.
     */
    private static Intent open(MainActivity main, int id, Class<?> screen) {
        tap(main, id);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void circleTabOpensItsEntriesAndAScannedDoctorIsAdded() throws Exception {
        BackendServer s = TestSupport.backend();
        TestSupport.signIn(s, s.table("doctors").getJSONObject(0));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.tv_tab_circle);
        open(main, R.id.ll_hytz, NoticeListActivity.class);
        open(main, R.id.ll_xlq, XlqListActivity1.class);
        open(main, R.id.ll_wzgc, WzgcListActivity.class);
        assertEquals("1", open(main, R.id.ll_kzx, YxkHomeActivity.class).getStringExtra("type"));
        assertEquals("2", open(main, R.id.ll_yxk, YxkHomeActivity.class).getStringExtra("type"));

        Intent scan = open(main, R.id.ll_sys, CustomCaptureActivity.class);
        String xlNo = s.table("doctors").getJSONObject(1).getString("xlNo");
        int friends = s.table("friends").length();
        // The result carries result_type 1 and the second doctor's xlNo as result_data, and it is
        // delivered to main as the answer to the scan intent.
        Intent result = new Intent().putExtra("result_type", 1).putExtra("result_data", xlNo);
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, result);
        // Waits for the success toast, running the looper so the backend's reply is handled.
        await(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        // The add must store two rows in the friends table, so its length rises by two.
        assertEquals(friends + 2, s.table("friends").length());
        s.stop();
    }
}
