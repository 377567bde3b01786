package com.garriro.wxldoctor.mine;

import static com.garriro.wxldoctor.mine.IncomeTest.click;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.TestSupport;
import com.garriro.wxldoctor.mine.activity.ysz.SelectYsActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class GroupTest {

    @Test
    public void groupCreatedHoldsTheDoctorsTicked() throws Exception {
        BackendServer server = TestSupport.backend();
        TestSupport.signIn(server, BackendServer.find(server.table("doctors"), "id", "1"));
        Intent intent = new Intent().setClassName("com.garriro.wxldoctor", SelectYsActivity.class.getName()).putExtra("groupId", "");
        SelectYsActivity select = Robolectric.buildActivity(SelectYsActivity.class, intent).setup().get();
        RecyclerView list = select.findViewById(R.id.rv_datalist);
        TestSupport.await(() -> list.getChildCount() == 2);
        list.getChildAt(0).findViewById(R.id.ll_root).performClick();
        list.getChildAt(1).findViewById(R.id.ll_root).performClick();
        list.getChildAt(1).findViewById(R.id.ll_root).performClick();
        click(select, R.id.tv_confirm);
        TestSupport.await(select::isFinishing);
        JSONArray groups = BackendServer.where(server.table("doctorGroups"), "ownerId", "1");
        assertEquals(1, groups.length());
        assertEquals("[\"2\"]", groups.getJSONObject(0).getJSONArray("doctorIds").toString());
        server.stop();
    }
}
