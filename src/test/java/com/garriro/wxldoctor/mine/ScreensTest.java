/*
 * Smoke tests of screens that need no backend. The text-size slider stores its multiple as soon as
 * it moves, and back then shows a restart notice and finishes. The order list builds three tabs
 * and three pages, the confirm-order screen builds, and the bind-code screen's back button
 * finishes it.
 */
package com.garriro.wxldoctor.mine;

import static com.garriro.wxldoctor.mine.IncomeTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.SeekBar;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.mine.activity.BindCodeActivity;
import com.garriro.wxldoctor.mine.activity.TextSizeActivity;
import com.garriro.wxldoctor.mine.activity.order.ConfirmOrderActivity;
import com.garriro.wxldoctor.mine.activity.order.OrderListActivity;
import com.garriro.wxldoctor.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void textSizePickedIsStoredForTheNextStart() {
        TextSizeActivity activity = Robolectric.buildActivity(TextSizeActivity.class).setup().get();
        ((SeekBar) activity.findViewById(R.id.seekBar)).setProgress(3);
        // Progress 3 is stored as "1.25" as soon as the slider moves, before the screen is left.
        assertEquals("1.25", SPUtils.getString("textSizeMultiple"));
        click(activity, R.id.tv_back);
        // The new size takes effect only after a restart, and the toast says so.
        assertEquals("设置成功，重启应用生效", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void orderScreensNothingStartsOpen() {
        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        SlidingTabLayout tabs = orders.findViewById(R.id.fragment_tablayout);
        assertEquals(3, tabs.getTabCount());
        // The second tab (index 1) is titled 未完成.
        assertEquals("未完成", tabs.getTitleView(1).getText().toString());
        // The pager has one page for each of the three tabs.
        assertEquals(3, ((ViewPager) orders.findViewById(R.id.viewpager)).getAdapter().getCount());
        // The screen only needs to build without throwing; nothing in it is checked.
        Robolectric.buildActivity(ConfirmOrderActivity.class).setup();
        BindCodeActivity bind = Robolectric.buildActivity(BindCodeActivity.class).setup().get();
        click(bind, R.id.tv_back);
        assertTrue(bind.isFinishing());
    }
}
