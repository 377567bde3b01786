/*
 * Drives Robolectric activities from tests the way a user would: views are found by id, given text
 * or clicked, and the main looper is drained so that work a click posts has run before the test
 * checks anything. Navigation is followed by taking the next intent from the shadow's queue of
 * started activities and building that activity from it, so the new screen gets the same extras
 * the app passed. Pickers started for a result are answered by taking their queued request and
 * calling receiveResult on the caller. Each getNext call removes one queue entry, so the helpers
 * must be called in the order the screens were started.
 */
package com.garriro.wxldoctor.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.TestSupport;
import com.garriro.wxldoctor.util.Utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

/** Typing and tapping on a screen as a person does, and following to the screen it opens. */
final class Screens {
    private Screens() {
    }

    /**
     * The view must be a TextView or a subclass such as EditText; nothing is idled here, so work
     * that listeners post runs at the next click or idle.
     */
    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Runs everything queued on the main looper, such as handler posts and dialog shows, so
        // the click's effects are visible when this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a button that the app or the image picker ignores within a second of the last tap: those clocks are reset first. */
    static void clickNow(Activity a, int id) throws Exception {
        for (Class<?> c : new Class<?>[]{Utils.class, DoubleUtils.class}) {
            Field last = c.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            // The fields are static longs, hence the null target; a missing field throws
            // NoSuchFieldException.
            last.setLong(null, 0);
        }
        click(a, id);
    }

    /** The screen that a opened last, started as the app starts it. */
    static <T extends Activity> T next(Activity a, Class<T> expected) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + ", got " + intent);
        }
        // setup() takes the new activity through create, start and resume, so its views and first
        // requests exist when it is returned.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Waits until no request is in flight and its answer has reached the screen. */
    static void settle() {
        // Only calls made through OkHttpUtils' shared client are counted.
        TestSupport.await(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
    }

    /** Answers the image picker that a opened with one new image file, as the picker does. */
    static void pickImage(Activity a) throws Exception {
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        // A start for a result is also queued as a plain start; taking it here keeps a later
        // next() from returning the picker.
        shadowOf(a).getNextStartedActivity();
        File file = File.createTempFile("card", ".png");
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        // Both the path and the real path are set, so whichever one the app reads points at the
        // temp file.
        media.setRealPath(file.getPath());
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // Waits for any upload the app sends once it has the image.
        settle();
    }

    /** Opens the picker screen that a started for a result, taps row of its list and hands the answer back. */
    static void pickFrom(Activity a, Class<? extends Activity> picker, int listId, int row) {
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).getNextStartedActivity();
        Activity p = Robolectric.buildActivity(picker, request.intent).setup().get();
        settle();
        RecyclerView list = p.findViewById(listId);
        // The list lays out no rows until it is measured and laid out; at this fixed 1080 by 1920
        // size only the rows that fit are created, so row must be among them or getChildAt gives
        // null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(row).performClick();
        // Hands back whatever the picker set with setResult; nothing is idled or settled
        // afterwards, so the caller must do that.
        shadowOf(a).receiveResult(request.intent, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
    }

    /** Taps item i of the open select dialog. */
    static void pickInDialog(int i) {
        ((LinearLayout) ShadowDialog.getLatestDialog().findViewById(R.id.ll_items)).getChildAt(i).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
