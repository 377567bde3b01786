/*
 * Robolectric tests of doctor groups. WdyszListActivity lists the groups doctor 1 owns,
 * SelectYsActivity ticks doctors for a new or existing group, and WdxzActivity shows a group's
 * members and can add more. The list activity is kept as an ActivityController, so it can be
 * cycled back to resumed after another screen finishes and reload its rows. Other tests seed 21
 * groups for the shared paging and failed-load checks, and open a group whose doctorIds array is
 * empty.
 */
package com.garriro.wxldoctor.mine;

import static com.garriro.wxldoctor.mine.IncomeTest.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.TestSupport;
import com.garriro.wxldoctor.mine.activity.ysz.SelectYsActivity;
import com.garriro.wxldoctor.mine.activity.ysz.WdxzActivity;
import com.garriro.wxldoctor.mine.activity.ysz.WdyszListActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;


import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class GroupTest {

    @Test
    public void groupCreatedHoldsTheDoctorsTicked() throws Exception {
        BackendServer server = TestSupport.backend();
        TestSupport.signIn(server, BackendServer.find(server.table("doctors"), "id", "1"));
        ActivityController<WdyszListActivity> list0 = Robolectric.buildActivity(WdyszListActivity.class).setup();
        WdyszListActivity groups = list0.get();
        click(groups, R.id.tv_wdfb);
        SelectYsActivity select = Robolectric.buildActivity(SelectYsActivity.class, shadowOf(groups).getNextStartedActivity()).setup().get();
        RecyclerView list = select.findViewById(R.id.rv_datalist);
        // Doctor 1 is offered two doctors to choose from.
        TestSupport.await(() -> list.getChildCount() == 2);
        list.getChildAt(0).findViewById(R.id.ll_root).performClick();
        list.getChildAt(1).findViewById(R.id.ll_root).performClick();
        // Clicking row 1 a second time unticks it, so only row 0's doctor, 李华, ends up in the
        // group.
        list.getChildAt(1).findViewById(R.id.ll_root).performClick();
        click(select, R.id.tv_confirm);
        TestSupport.await(select::isFinishing);

        // back on the list: the new group shows its doctor, and opening it lists him
        list0.pause().stop().restart().start().resume();
        RecyclerView rows = groups.findViewById(R.id.rv_datalist);
        TestSupport.await(() -> rows.getChildCount() == 1);
        assertEquals("李华", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        rows.getChildAt(0).findViewById(R.id.ll_root).performClick();
        WdxzActivity members = Robolectric.buildActivity(WdxzActivity.class, shadowOf(groups).getNextStartedActivity()).setup().get();
        RecyclerView doctors = members.findViewById(R.id.rv_datalist);
        // Runs pending main-thread work so the members list is laid out before its first child is
        // read, with no polling.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("李华", ((TextView) doctors.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        // adding to the group: the doctor not yet in it
        click(members, R.id.tv_add);
        SelectYsActivity more = Robolectric.buildActivity(SelectYsActivity.class, shadowOf(members).getNextStartedActivity()).setup().get();
        RecyclerView all = more.findViewById(R.id.rv_datalist);
        TestSupport.await(() -> all.getChildCount() == 2);
        // Row 1 is the doctor not yet in the group; after confirming, the title joins both names
        // with a comma and no space.
        all.getChildAt(1).findViewById(R.id.ll_root).performClick();
        click(more, R.id.tv_confirm);
        TestSupport.await(more::isFinishing);
        list0.pause().stop().restart().start().resume();
        TestSupport.await(() -> ((TextView) rows.getChildAt(0).findViewById(R.id.tv_title)).getText().toString().equals("李华,王芳"));
        // Adding members changes the existing group, so doctor 1 still owns exactly one.
        assertEquals(1, BackendServer.where(server.table("doctorGroups"), "ownerId", "1").length());
        server.stop();
    }

    @Test
    public void pagingGoesOnAfterAReturnAndFailedLoads() throws Exception {
        BackendServer server = TestSupport.backend();
        TestSupport.signIn(server, BackendServer.find(server.table("doctors"), "id", "1"));
        // Twenty-one groups, one more than the 20 passed to the paging check, each holding doctor
        // 2.
        for (int i = 0; i < 21; i++) {
            server.table("doctorGroups").put(new JSONObject().put("id", "g" + i).put("ownerId", "1").put("doctorIds", new JSONArray().put("2")));
        }
        ActivityController<WdyszListActivity> controller = Robolectric.buildActivity(WdyszListActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.rv_datalist);
        SmartRefreshLayout srl = controller.get().findViewById(R.id.srl_control);
        TestSupport.pagingGoesOnAfterAReturn(controller, list, srl, 20);

        TestSupport.failedLoadsStopAndGiveThePageBack(server, srl, "doctor/personal/doctorGroupList");
        server.stop();
    }

    @Test
    public void groupWithoutMembersOpens() throws Exception {
        BackendServer server = TestSupport.backend();
        TestSupport.signIn(server, BackendServer.find(server.table("doctors"), "id", "1"));
        // A group with an empty doctorIds array, so the members screen has no one to list.
        server.table("doctorGroups").put(new JSONObject().put("id", "g1").put("ownerId", "1").put("doctorIds", new JSONArray()));
        WdyszListActivity groups = Robolectric.buildActivity(WdyszListActivity.class).setup().get();
        RecyclerView rows = groups.findViewById(R.id.rv_datalist);
        TestSupport.await(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).findViewById(R.id.ll_root).performClick();
        WdxzActivity members = Robolectric.buildActivity(WdxzActivity.class, shadowOf(groups).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The adapter's item count is checked, since an empty list lays out no children to read.
        assertEquals(0, ((RecyclerView) members.findViewById(R.id.rv_datalist)).getAdapter().getItemCount());
        server.stop();
    }
}
