package com.garriro.wxldoctor.circle;

import static com.garriro.wxldoctor.circle.CircleSupport.await;
import static com.garriro.wxldoctor.circle.CircleSupport.click;
import static com.garriro.wxldoctor.circle.CircleSupport.count;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.TestSupport;
import com.garriro.wxldoctor.circle.activity.WzgcListActivity;
import com.garriro.wxldoctor.msg.activity.PatientInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class WzgcTest {

    @Test
    public void consultationSquareListsTheSeedAndOpensThePatient() throws Exception {
        BackendServer s = TestSupport.backend();
        TestSupport.signIn(s, s.table("doctors").getJSONObject(0));
        WzgcListActivity square = Robolectric.buildActivity(WzgcListActivity.class).setup().get();
        RecyclerView rv = square.findViewById(R.id.rv_data);
        await(() -> count(rv) == s.table("consultations").length());
        click(rv, 0, R.id.ll_root);
        TextView title = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title);
        assertEquals("李华 男 46岁", title.getText().toString());
        Intent next = shadowOf(square).getNextStartedActivity();
        assertEquals(PatientInfoActivity.class.getName(), next.getComponent().getClassName());
        s.stop();
    }
}
