/* Stand-in for the group-note plugin's GroupNoteListFragment (see GroupNoteBean): edits the note's title and its entries. */
package com.tencent.qcloud.tuikit.tuigroupnoteplugin.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tuikit.tuigroupnoteplugin.bean.GroupNoteBean;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.presenter.GroupNotePresenter;

public class GroupNoteListFragment extends Fragment {
    private final GroupNotePresenter presenter;

    public GroupNoteListFragment(GroupNotePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GroupNoteBean bean = presenter.getGroupNoteBean();
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        EditText title = new EditText(getContext());
        title.setHint("接龙主题");
        title.setText(bean.getContent());
        title.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                bean.setContent(s.toString());
            }
        });
        root.addView(title);
        LinearLayout entries = new LinearLayout(getContext());
        entries.setOrientation(LinearLayout.VERTICAL);
        root.addView(entries);
        for (String e : bean.getEntries()) {
            addEntryView(entries, e);
        }
        EditText entry = new EditText(getContext());
        entry.setHint("填写接龙");
        root.addView(entry);
        TextView add = new TextView(getContext());
        add.setText("添加");
        add.setOnClickListener(v -> {
            String text = entry.getText().toString().trim();
            if (!text.isEmpty()) {
                bean.getEntries().add(text);
                addEntryView(entries, text);
                entry.setText("");
            }
        });
        root.addView(add);
        return root;
    }

    private void addEntryView(LinearLayout entries, String text) {
        TextView view = new TextView(getContext());
        view.setText((entries.getChildCount() + 1) + ". " + text);
        entries.addView(view);
    }
}
