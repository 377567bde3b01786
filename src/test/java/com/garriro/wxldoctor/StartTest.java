/*
 * Checks that a start with a stored login goes from the splash screen straight to the main screen
 * with the home tab selected, and that tapping the mine tab selects it.
 */
package com.garriro.wxldoctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.garriro.wxldoctor.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Gives the splash 2 s of looper time, requires that it has finished, and returns the intent
     * it started next, which is null if it started none.
     */
    private Intent launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void loggedInStartOpensMainScreen() {
        SPUtils.setBoolean(App.getInstance(), "is_login", true);
        Intent next = launch();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(main.findViewById(R.id.tv_tab_home).isSelected());
        main.findViewById(R.id.tv_tab_mine).performClick();
        assertTrue(main.findViewById(R.id.tv_tab_mine).isSelected());
    }
}
