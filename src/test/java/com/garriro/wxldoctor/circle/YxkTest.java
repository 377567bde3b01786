/*
 * Covers the article screens: a home activity that hosts category tabs and a YxkListFragment of
 * articles, and a details activity with like, collect and share. Tests start the home screen with
 * type "1" and find the fragment's RecyclerView through the fragment manager. They poll until tabs
 * and rows have loaded from the in-process BackendServer. They then check that a like raises
 * giveCount and a second tap lowers it, that a failed load-more recovers, and that a details page
 * whose article failed to load changes no counts.
 */
package com.garriro.wxldoctor.circle;

import static com.garriro.wxldoctor.circle.CircleSupport.await;
import static com.garriro.wxldoctor.circle.CircleSupport.click;
import static com.garriro.wxldoctor.circle.CircleSupport.count;
import static com.garriro.wxldoctor.circle.CircleSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class YxkTest {

    /**
     * Returns the article list of the first YxkListFragment whose view exists. It is null until
     * that fragment has created its view, which is why every caller checks for null before
     * counting rows.
     */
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
        // Two category tabs and one article row. The null check on articles() is part of the wait,
        // since the fragment may not have its view yet.
        await(() -> count(home.findViewById(R.id.rv_title)) == 2 && articles(home) != null && count(articles(home)) == 1);

        RecyclerView rv = articles(home);
        click(rv, 0, R.id.ll_root);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("高血压患者的家庭血压监测", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        // 15 is the seeded giveCount of article a1, which the like test below moves to 16 and
        // back.
        assertEquals("15", ((TextView) row.findViewById(R.id.tv_giveCount)).getText().toString());

        YxkDetailsActivity detail = CircleSupport.next(home, YxkDetailsActivity.class);
        // the like row shows before the article is in; its title comes with it
        await(() -> "资讯详情".equals(((TextView) detail.findViewById(R.id.tv_title)).getText().toString()));
        tap(detail, R.id.ll_dz);
        await(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server row is looked up again by id after each toast, so the stored count is
        // checked: 15 + 1 = 16, then back to 15.
        assertEquals("16", BackendServer.find(s.table("articles"), "id", "a1").getString("giveCount"));
        tap(detail, R.id.ll_dz);
        await(() -> "取消点赞".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("15", BackendServer.find(s.table("articles"), "id", "a1").getString("giveCount"));
        s.stop();
    }

    @Test
    public void aFailedListLoadStopsItsIndicatorAndGivesItsPageBack() throws Exception {
        BackendServer s = TestSupport.backend();
        TestSupport.signIn(s, s.table("doctors").getJSONObject(0));
        // three pages of the first category's one article, none of the others
        s.on("doctor/circle/informationList", call -> "11".equals(call.param.optString("type"))
                ? BackendServer.ok(new JSONObject().put("list", new JSONArray().put(s.table("articles").get(0))).put("totalPages", 3))
                : BackendServer.ok(BackendServer.page(new JSONArray(), call.param)));
        Intent intent = new Intent(App.getInstance(), YxkHomeActivity.class).putExtra("type", "1");
        YxkHomeActivity home = Robolectric.buildActivity(YxkHomeActivity.class, intent).setup().get();
        await(() -> articles(home) != null && count(articles(home)) == 1);
        // The refresh layout is the list's direct parent, hence the cast.
        TestSupport.failedLoadsStopAndGiveThePageBack(s, (SmartRefreshLayout) articles(home).getParent(), "doctor/circle/informationList");
        s.stop();
    }

    @Test
    public void likeCollectAndShareDoNothingWhileTheArticleIsMissing() throws Exception {
        BackendServer s = TestSupport.backend();
        TestSupport.signIn(s, s.table("doctors").getJSONObject(0));
        // Every details request fails with status 500 and this message, so the page never holds an
        // article.
        s.on("doctor/circle/informationDetail", call -> BackendServer.fail(500, "文章加载失败"));
        Intent intent = new Intent(App.getInstance(), YxkDetailsActivity.class).putExtra("id", "a1").putExtra("infoType", "1");
        YxkDetailsActivity detail = Robolectric.buildActivity(YxkDetailsActivity.class, intent).setup().get();
        await(() -> "文章加载失败".equals(ShadowToast.getTextOfLatestToast()));
        tap(detail, R.id.ll_dz);
        tap(detail, R.id.ll_sc);
        tap(detail, R.id.ll_share);
        // Whatever dialog the share tap leaves is the latest one. After its tv_wx button is
        // pressed, it must be closed.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_wx).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Both counts stay at their seeded values, 15 and 8, so none of the taps reached the
        // article.
        assertEquals("15", BackendServer.find(s.table("articles"), "id", "a1").getString("giveCount"));
        assertEquals("8", BackendServer.find(s.table("articles"), "id", "a1").getString("collectCount"));
        s.stop();
    }
}
