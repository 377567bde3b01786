/*
 * Tests of AiChatActivity's streamed answers: each question adds its own row plus an answer row
 * that mentions only that question. The helpers read the private sessionFinished flag by
 * reflection and bind rows off-screen to read their text.
 */
package com.garriro.wxldoctor.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.TestSupport;
import com.garriro.wxldoctor.ai.activity.AiChatActivity;
import com.iflytek.sparkchain.core.LLM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AiChatTest {

    /**
     * Any reflection failure is rethrown as an AssertionError, so a missing field fails the test
     * at once.
     */
    private static boolean finished(AiChatActivity a) {
        try {
            Field f = AiChatActivity.class.getDeclaredField("sessionFinished");
            f.setAccessible(true);
            return f.getBoolean(a);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static String line(RecyclerView rv, int position) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        // A new holder is created and bound for the position, so the text is read whether or not
        // that row is currently laid out.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(R.id.tv_msg)).getText().toString();
    }

    private static void ask(AiChatActivity a, String question) {
        ((EditText) a.findViewById(R.id.test_input)).setText(question);
        a.findViewById(R.id.test_start).performClick();
        // Waits until the session reports finished, so the next question is not asked while an
        // answer is still streaming.
        TestSupport.await(() -> finished(a));
    }

    @Test
    public void eachQuestionGetsItsOwnStreamedAnswer() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AiChatActivity.actionStart(caller);
        AiChatActivity a = Robolectric.buildActivity(AiChatActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        RecyclerView rv = a.findViewById(R.id.chat_recycler_view);
        // After start, the welcome answer is the only row.
        TestSupport.await(() -> finished(a) && rv.getAdapter().getItemCount() == 1);

        ask(a, "高血压怎么用药");
        ask(a, "糖尿病饮食");
        // One welcome row, plus a question and an answer for each of the two asks, gives 1 + 2 × 2
        // = 5 rows.
        assertEquals(5, rv.getAdapter().getItemCount());
        assertEquals("高血压怎么用药", line(rv, 1));
        assertTrue(line(rv, 2).contains("高血压怎么用药"));
        assertFalse(line(rv, 2).contains("糖尿病"));
        assertEquals("糖尿病饮食", line(rv, 3));
        assertTrue(line(rv, 4).contains("糖尿病饮食"));
        assertFalse(line(rv, 4).contains("高血压"));
        assertEquals("", ((EditText) a.findViewById(R.id.test_input)).getText().toString());
    }

    @Test
    public void aWelcomeThatFailsToStartLeavesQuestionsOpen() {
        // The static offline flag is set only while the activity is built, so the welcome fails to
        // start; it is reset in finally so later tests are unaffected.
        LLM.offline = true;
        AiChatActivity a;
        try {
            a = Robolectric.buildActivity(AiChatActivity.class).setup().get();
        } finally {
            LLM.offline = false;
        }
        RecyclerView rv = a.findViewById(R.id.chat_recycler_view);
        ask(a, "高血压怎么用药");
        // With no welcome row, the question lands at position 0 and its answer at position 1.
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("高血压怎么用药", line(rv, 0));
        assertTrue(line(rv, 1).contains("高血压怎么用药"));
    }
}
