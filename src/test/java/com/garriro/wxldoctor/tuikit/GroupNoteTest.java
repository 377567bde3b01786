/*
 * Builds an in-memory IM state with user "1" and work group "g1", opens the note creator for that
 * group, fills its list fragment's fields and confirms through the title bar. The message the
 * creator sends is read back from the group history and parsed with GroupNotePresenter.parse. That
 * message and the parsed bean are then handed to the note display page. The display page fills its
 * content layout later, so the test waits for children before reading the title and the numbered
 * entry.
 */
package com.garriro.wxldoctor.tuikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.TestSupport;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.bean.GroupNoteBean;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.classicui.page.TUIGroupNoteActivity;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.classicui.page.TUIGroupNoteCreatorActivity;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.presenter.GroupNotePresenter;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.ui.fragment.GroupNoteListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A group note created in the creator is sent into the group and shown by the note page. */
@RunWith(RobolectricTestRunner.class)
public class GroupNoteTest {

    /**
     * Collects up to 100 messages of the group's history into a list that is returned right after
     * the call. It therefore holds the messages only when the callback runs before
     * getGroupHistoryMessageList returns; an error leaves it empty, which the size check then
     * reports.
     */
    private static List<V2TIMMessage> groupMessages(String groupID) {
        List<V2TIMMessage> out = new ArrayList<>();
        V2TIMManager.getMessageManager().getGroupHistoryMessageList(groupID, 100, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            public void onSuccess(List<V2TIMMessage> list) {
                out.addAll(list);
            }

            public void onError(int code, String desc) {
            }
        });
        return out;
    }

    @Test
    public void createdNoteIsListedInTheGroupAndShown() {
        // reset first, so group "g1" and its history start empty and exactly one message is the
        // expected count.
        V2TIMManager.reset();
        V2TIMManager.getInstance().login("1", "", null);
        V2TIMManager.getGroupManager().createGroup(V2TIMManager.GROUP_TYPE_WORK, "g1", "心内科值班群", null);
        Bundle extras = new Bundle();
        // The bean carries only the group id "g1" into the creator.
        extras.putSerializable("group_note_bean", new GroupNoteBean("g1"));
        TUIGroupNoteCreatorActivity creator = Robolectric.buildActivity(TUIGroupNoteCreatorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TUIGroupNoteCreatorActivity.class).putExtras(extras)).setup().get();
        TitleBarLayout titleBar = creator.findViewById(R.id.group_note_title_bar);

        // The last matching fragment wins; if none is found, assertNotNull below fails.
        Fragment list = null;
        for (Fragment f : creator.getSupportFragmentManager().getFragments()) {
            if (f instanceof GroupNoteListFragment) {
                list = f;
            }
        }
        assertNotNull(list);
        // Children are addressed by position: index 0 gets the title, index 2 the first entry, and
        // index 3 is clicked after them. A layout change that reorders them breaks the test.
        ViewGroup page = (ViewGroup) list.getView();
        ((EditText) page.getChildAt(0)).setText("周末值班接龙");
        ((EditText) page.getChildAt(2)).setText("张明 周六");
        page.getChildAt(3).performClick();
        // The right group of the title bar submits; the creator must be finishing once it has sent
        // the note.
        titleBar.getRightGroup().performClick();
        assertTrue(creator.isFinishing());

        List<V2TIMMessage> sent = groupMessages("g1");
        assertEquals(1, sent.size());
        // parse reads the note back out of the raw message; its content must equal the title typed
        // above.
        GroupNoteBean note = GroupNotePresenter.parse(sent.get(0));
        assertEquals("周末值班接龙", note.getContent());

        Bundle show = new Bundle();
        show.putSerializable("message", sent.get(0));
        show.putSerializable("group_note_bean", note);
        show.putBoolean("need_request_all_extensions", true);
        TUIGroupNoteActivity page2 = Robolectric.buildActivity(TUIGroupNoteActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TUIGroupNoteActivity.class).putExtras(show)).setup().get();
        TestSupport.await(() -> ((ViewGroup) page2.findViewById(R.id.group_note_content_layout)).getChildCount() > 0);
        ViewGroup content = page2.findViewById(R.id.group_note_content_layout);
        assertEquals("周末值班接龙", ((TextView) content.getChildAt(0)).getText().toString());
        // Entries are shown with a 1-based index prefix, so the single entry typed above reads "1.
        // 张明 周六".
        assertEquals("1. 张明 周六", ((TextView) content.getChildAt(1)).getText().toString());
    }
}
