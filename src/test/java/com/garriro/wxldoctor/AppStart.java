/*
 * Boots the app from SplashActivity against a fresh BackendServer and follows each activity that
 * starts, building each one in turn, until a screen starts nothing more. It then drains the main
 * looper and prints the final screen's class and every visible non-empty text in its view tree.
 */
package com.garriro.wxldoctor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.BackendServer;

/**
 * The README's start command (not part of the test run): launches the manifest's launcher with
 * the backend stand-in up, follows the screens it opens and prints where it lands and its texts.
 * -Dstart.signedIn=true stores a login first.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendServer server = TestSupport.backend();
        // Boolean.getBoolean reads a system property; without it the run starts signed out.
        if (Boolean.getBoolean("start.signedIn")) {
            TestSupport.signIn(server, new JSONObject().put("id", "1").put("realName", "张医生"));
        }
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper's clock by 3 s so that delayed work, such as the splash's next
        // start, gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next;
        // Only the next started intent of each screen is followed; a screen that starts none ends
        // the walk.
        while ((next = shadowOf(screen).getNextStartedActivity()) != null) {
            // The class is loaded from the intent's component name and must be an Activity, or
            // asSubclass throws.
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(cls, next).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // A condition that is already true still runs one final looper drain, flushing posted work
        // before the texts are read.
        TestSupport.await(() -> true);
        StringBuilder texts = new StringBuilder();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("=== landed on " + screen.getClass().getName() + (screen.isFinishing() ? " (finishing)" : ""));
        System.out.println("=== texts:" + texts);
        server.stop();
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is not visible is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
