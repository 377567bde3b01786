/*
 * Tests the doctor profile screen and the screens it opens: skills, the doctor's posts and chat.
 * Profiles are started either with a DoctorBean extra, as the directory does, or with a username
 * extra. The tests wait until the fields fetched from the BackendServer appear. They also check
 * that a new intent switches the running profile to another doctor, that sending a message records
 * a friendship on the server, and that the posts list recovers from a failed load-more.
 */
package com.garriro.wxldoctor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.TestSupport;
import com.garriro.wxldoctor.home.activity.ChatActivity;
import com.garriro.wxldoctor.maillist.activity.DoctorActivity;
import com.garriro.wxldoctor.maillist.activity.XlqListActivity;
import com.garriro.wxldoctor.maillist.bean.DoctorBean;
import com.garriro.wxldoctor.mine.activity.ZyscActivity1;
import com.garriro.wxldoctor.util.UIUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class DoctorProfileTest {

    /**
     * Reads the current text of a view that must be a TextView on that screen.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsTheDoctorAndOpensSkillsPostsAndChat() throws Exception {
        BackendServer s = TestSupport.backend();
        TestSupport.signIn(s, BackendServer.find(s.table("doctors"), "id", "1"));
        // A post by doctor 2 dated now, which the posts list must label 今天.
        s.table("posts").put(new JSONObject().put("id", "x1").put("userDoctorId", "2").put("content", "今日门诊心得")
                .put("img", "").put("releaseDate", String.valueOf(System.currentTimeMillis())));
        // opened as the directory does, with the row's bean
        DoctorBean row = new DoctorBean();
        row.setId("2");
        // Only the id is set on the bean; the screen fetches the rest, which is why the test waits
        // for the name. A plain activity serves as the intent's context.
        Intent open = new Intent(Robolectric.setupActivity(Activity.class), DoctorActivity.class).putExtra("doctorBean", row);
        DoctorActivity a = Robolectric.buildActivity(DoctorActivity.class, open).setup().get();
        TestSupport.await(() -> "李华".equals(text(a, R.id.tv_realName)));
        assertEquals("杏林号：XL0002", text(a, R.id.tv_xlNo));
        assertEquals("副主任医师", text(a, R.id.tv_titleName));
        // Hospital and department are joined with a spaced vertical bar.
        assertEquals("南京鼓楼示范医院 | 骨科", text(a, R.id.tv_hospitalName));

        a.findViewById(R.id.ll_zysc).performClick();
        Intent skills = shadowOf(a).getNextStartedActivity();
        // The skills page is built from the exact intent the profile started.
        ZyscActivity1 z = Robolectric.buildActivity(ZyscActivity1.class, skills).setup().get();
        assertEquals("专业擅长", text(z, R.id.tv_title));
        assertEquals(BackendServer.find(s.table("doctors"), "id", "2").getString("beGoodAt"), text(z, R.id.et_content));

        TestSupport.await(() -> true);
        a.findViewById(R.id.ll_xlq).performClick();
        // on a dense screen the post's 今天 is 10dp high, its pixels not taken as sp again
        RuntimeEnvironment.setQualifiers("+xxhdpi");
        XlqListActivity posts = Robolectric.buildActivity(XlqListActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestSupport.await(() -> Screens.texts(posts.getWindow().getDecorView()).contains("今日门诊心得"));
        TextView date = ((RecyclerView) posts.findViewById(R.id.rv_data)).getChildAt(0).findViewById(R.id.tv_date);
        assertEquals("今天", date.getText().toString());
        // Size is compared in pixels, within half a pixel of 10dp as UIUtils.dip2px converts it.
        assertEquals(UIUtils.dip2px(10f), date.getTextSize(), 0.5f);

        // sending a message befriends the doctor and opens the chat with the doctor's xlNo
        TestSupport.await(() -> true);
        a.findViewById(R.id.tv_sendMsg).performClick();
        Intent chat = shadowOf(a).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The nested where calls filter friends first by doctorId 1, then by friendId 2, so
        // exactly one row means one friendship in that direction.
        TestSupport.await(() -> BackendServer.where(BackendServer.where(s.table("friends"), "doctorId", "1"), "friendId", "2").length() == 1);
        assertTrue(chat.getExtras().toString().contains("XL0002"));
    }

    @Test
    public void aStartForAnotherDoctorShowsThatDoctor() throws Exception {
        BackendServer s = TestSupport.backend();
        TestSupport.signIn(s, BackendServer.find(s.table("doctors"), "id", "1"));
        ActivityController<DoctorActivity> c = Robolectric.buildActivity(DoctorActivity.class,
                new Intent().putExtra("username", "XL0001")).setup();
        DoctorActivity a = c.get();
        TestSupport.await(() -> "杏林号：XL0001".equals(text(a, R.id.tv_xlNo)));
        assertEquals(View.GONE, a.findViewById(R.id.tv_sendMsg).getVisibility());
        // REORDER_TO_FRONT hands the running screen the new start
        c.newIntent(new Intent().putExtra("username", "XL0002"));
        TestSupport.await(() -> "杏林号：XL0002".equals(text(a, R.id.tv_xlNo)));
        assertEquals("李华", text(a, R.id.tv_realName));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_sendMsg).getVisibility());
        s.stop();
    }

    @Test
    public void aFailedLoadOfPostsStopsItsSpinnerAndGivesItsPageBack() throws Exception {
        BackendServer s = TestSupport.backend();
        TestSupport.signIn(s, BackendServer.find(s.table("doctors"), "id", "1"));
        // eleven posts, so a second page is there to load
        for (int i = 0; i < 11; i++) {
            s.table("posts").put(new JSONObject().put("id", "x" + i).put("userDoctorId", "2").put("content", "今日门诊心得" + i)
                    .put("img", "").put("releaseDate", String.valueOf(System.currentTimeMillis())));
        }
        // The posts list takes the doctor id as an extra. Eleven posts make a first page of ten
        // with one left over.
        XlqListActivity posts = Robolectric.buildActivity(XlqListActivity.class,
                new Intent().putExtra("doctorId", "2")).setup().get();
        RecyclerView rv = posts.findViewById(R.id.rv_data);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestSupport.await(() -> rv.getAdapter().getItemCount() == 10);
        TestSupport.failedLoadsStopAndGiveThePageBack(s, posts.findViewById(R.id.srl_control), "doctor/circle/doctorXLCircleList");
        // The failed second page leaves the first ten rows as they were.
        assertEquals(10, rv.getAdapter().getItemCount());
        s.stop();
    }
}
