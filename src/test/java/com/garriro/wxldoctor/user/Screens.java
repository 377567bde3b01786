package com.garriro.wxldoctor.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.garriro.wxldoctor.util.Utils;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;

/** Typing and tapping on a screen as a person does, and following to the screen it opens. */
final class Screens {
    private Screens() {
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a code button; the app drops a tap within a second of the last, so that clock is reset first. */
    static void clickCode(Activity a, int id) throws Exception {
        Field last = Utils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        click(a, id);
    }

    /** The screen that a opened last, started as the app starts it. */
    static <T extends Activity> T next(Activity a, Class<T> expected) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + ", got " + intent);
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }
}
