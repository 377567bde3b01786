/* Stand-in for the group-note plugin's GroupNoteContentLayout (see GroupNoteBean): a note's title and entries, and a box to add one's own entry. */
package com.tencent.qcloud.tuikit.tuigroupnoteplugin.classicui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuigroupnoteplugin.bean.GroupNoteBean;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.presenter.GroupNotePresenter;

public class GroupNoteContentLayout extends LinearLayout {
    private final EditText entryInput;

    public GroupNoteContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        entryInput = new EditText(context);
        entryInput.setHint("填写接龙");
    }

    public void setPresenter(GroupNotePresenter presenter) {
        removeAllViews();
        GroupNoteBean bean = presenter.getGroupNoteBean();
        TextView title = new TextView(getContext());
        title.setText(bean.getContent());
        addView(title);
        for (int i = 0; i < bean.getEntries().size(); i++) {
            TextView entry = new TextView(getContext());
            entry.setText((i + 1) + ". " + bean.getEntries().get(i));
            addView(entry);
        }
        entryInput.setText("");
        addView(entryInput);
        TextView add = new TextView(getContext());
        add.setText("添加");
        add.setOnClickListener(v -> {
            String text = entryInput.getText().toString().trim();
            if (!TextUtils.isEmpty(text)) {
                bean.getEntries().add(text);
                setPresenter(presenter);
            }
        });
        addView(add);
    }
}
