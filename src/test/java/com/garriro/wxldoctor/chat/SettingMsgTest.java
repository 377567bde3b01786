/*
 * Checks that the message settings screen keeps its switch states between openings, and that
 * turning notifications off hides the sound and vibrate rows. The screen is opened through
 * SettingMsgActivity.start, so it gets the intent the app builds.
 */
package com.garriro.wxldoctor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.mine.activity.SettingMsgActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingMsgTest {

    /**
     * Each call builds a fresh activity, so any state the second call sees must have been stored,
     * not kept in the first activity's views.
     */
    private SettingMsgActivity open() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SettingMsgActivity.start(caller);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(SettingMsgActivity.class, intent).setup().get();
    }

    @Test
    public void switchesAreKeptAndNotificationsOffHidesSoundAndVibrate() {
        SettingMsgActivity first = open();
        assertTrue(((Switch) first.findViewById(R.id.switch_notification)).isChecked());
        ((Switch) first.findViewById(R.id.switch_vibrate)).setChecked(false);
        ((Switch) first.findViewById(R.id.switch_notification)).setChecked(false);
        assertEquals(View.GONE, first.findViewById(R.id.rl_sound).getVisibility());

        SettingMsgActivity again = open();
        assertFalse(((Switch) again.findViewById(R.id.switch_notification)).isChecked());
        assertEquals(View.GONE, again.findViewById(R.id.rl_vibrate).getVisibility());
        assertTrue(((Switch) again.findViewById(R.id.switch_sound)).isChecked());
        assertFalse(((Switch) again.findViewById(R.id.switch_vibrate)).isChecked());
    }
}
