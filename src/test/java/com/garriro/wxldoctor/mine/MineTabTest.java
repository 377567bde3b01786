package com.garriro.wxldoctor.mine;

import static com.garriro.wxldoctor.mine.IncomeTest.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.garriro.wxldoctor.MainActivity;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.TestSupport;
import com.garriro.wxldoctor.mine.activity.MyProfitActivity;
import com.garriro.wxldoctor.mine.activity.SettingActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Test
    public void mineTabShowsTheFreshProfileAndOpensItsEntries() throws Exception {
        BackendServer server = TestSupport.backend();
        JSONObject me = TestSupport.signIn(server, BackendServer.find(server.table("doctors"), "id", "1"));
        me.put("realName", "张明远").put("fansQuantity", "57");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView name = main.findViewById(R.id.tv_name);
        // the stored login draws first, then doctorInfo redraws
        TestSupport.await(() -> "张明远".equals(name.getText().toString()));
        assertEquals("杏林号：XL0001", ((TextView) main.findViewById(R.id.tv_jkno)).getText().toString());
        assertEquals("57", ((TextView) main.findViewById(R.id.tv_gzrs)).getText().toString());
        assertEquals("4.8分", ((TextView) main.findViewById(R.id.tv_myd)).getText().toString());

        click(main, R.id.ll_wdsy);
        assertEquals(MyProfitActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main, R.id.ll_setting);
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        server.stop();
    }
}
