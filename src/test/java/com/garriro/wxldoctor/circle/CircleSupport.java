/*
 * Helpers for the circle tests: a polling wait, taps that flush the main looper, off-screen layout
 * of list rows so they can be clicked, and a checked hand-off to the next started activity.
 */
package com.garriro.wxldoctor.circle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Waiting with the main clock running (pull-to-refresh animates), and clicks inside list rows. */
final class CircleSupport {
    private CircleSupport() {
    }

    static void await(BooleanSupplier condition) {
        // The wait gives up with an AssertionError after ten seconds of real time.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // Each round advances the main looper's clock by 100 ms so animations and posted work
            // run, then sleeps 10 ms of real time so background threads can progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Half a second more of looper time after the condition holds lets the animations and
        // callbacks it triggered finish before the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Clicks a view of the screen; bound clicks are debounced until the main looper runs. */
    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int count(RecyclerView rv) {
        // Returns zero when no adapter has been set yet, so waits can poll before the list is
        // wired.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The row at position, laid out. */
    static View row(RecyclerView rv, int position) {
        // Exact 1080×4000 specs force the RecyclerView to lay out its rows; without layout,
        // findViewHolderForAdapterPosition finds no holder, and a row beyond 4000 px would have
        // none either.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks the view of the given id in the row at position. */
    static void click(RecyclerView rv, int position, int id) {
        View row = row(rv, position);
        (row.getId() == id ? row : row.findViewById(id)).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Starts, as the app would, the activity that the given one opened last. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (!intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("opened " + intent.getComponent());
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

}
