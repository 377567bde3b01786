package com.garriro.wxldoctor.circle;

import static com.garriro.wxldoctor.circle.CircleSupport.await;
import static com.garriro.wxldoctor.circle.CircleSupport.click;
import static com.garriro.wxldoctor.circle.CircleSupport.count;
import static com.garriro.wxldoctor.circle.CircleSupport.tap;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garriro.wxldoctor.App;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.TestSupport;
import com.garriro.wxldoctor.circle.yxk.activity.YxkDetailsActivity;
import com.garriro.wxldoctor.circle.yxk.fragment.YxkHomeActivity;
import com.garriro.wxldoctor.circle.yxk.fragment.YxkListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class YxkTest {

    private static RecyclerView articles(YxkHomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof YxkListFragment && f.getView() != null) {
                return f.getView().findViewById(R.id.rv_data);
            }
        }
        return null;
    }

    @Test
    public void newsTabsListTheSeedArticlesAndALikeCountsOnce() throws Exception {
        BackendServer s = TestSupport.backend();
        TestSupport.signIn(s, s.table("doctors").getJSONObject(0));
        Intent intent = new Intent(App.getInstance(), YxkHomeActivity.class).putExtra("type", "1");
        YxkHomeActivity home = Robolectric.buildActivity(YxkHomeActivity.class, intent).setup().get();
        assertEquals("看资讯", ((TextView) home.findViewById(R.id.tv_title)).getText().toString());
        await(() -> count(home.findViewById(R.id.rv_title)) == 2 && articles(home) != null && count(articles(home)) == 1);

        RecyclerView rv = articles(home);
        click(rv, 0, R.id.ll_root);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("高血压患者的家庭血压监测", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("15", ((TextView) row.findViewById(R.id.tv_giveCount)).getText().toString());

        YxkDetailsActivity detail = CircleSupport.next(home, YxkDetailsActivity.class);
        await(() -> detail.findViewById(R.id.ll_dz).getVisibility() == View.VISIBLE);
        assertEquals("资讯详情", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        tap(detail, R.id.ll_dz);
        await(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("16", BackendServer.find(s.table("articles"), "id", "a1").getString("giveCount"));
        tap(detail, R.id.ll_dz);
        await(() -> "取消点赞".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("15", BackendServer.find(s.table("articles"), "id", "a1").getString("giveCount"));
        s.stop();
    }
}
