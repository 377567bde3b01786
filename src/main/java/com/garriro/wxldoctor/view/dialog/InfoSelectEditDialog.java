/*
 * Builds a bottom-sheet chooser, inflating one row per entry of items when the dialog is created.
 * A row tap passes that row's index to the listener, if one is set, and then dismisses. The field
 * is read at tap time, so the listener may be set at any point before the tap.
 */
package com.garriro.wxldoctor.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garriro.wxldoctor.R;

import java.util.Arrays;
import java.util.List;

/**
 * Bottom sheet with a title and one row per choice; a tap on a row reports its position and closes
 * the sheet.
 */
public class InfoSelectEditDialog extends Dialog {
    private final String title;
    private final List<String> items;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onSelect(int position);
    }

    /**
     * Arrays.asList is a fixed-size list backed by the array, so changes made to the array before
     * onCreate show up in the rows.
     */
    public InfoSelectEditDialog(Context context, String title, String[] items) {
        this(context, title, Arrays.asList(items));
    }

    public InfoSelectEditDialog(Context context, String title, List<String> items) {
        super(context, R.style.ActionSheetDialogStyle);
        this.title = title;
        this.items = items;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_info_select_edit);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        LinearLayout llItems = findViewById(R.id.ll_items);
        // An empty list shows only the title and the cancel entry.
        for (int i = 0; i < items.size(); i++) {
            // Final copy of the index for the click lambda; the first row reports 0.
            final int position = i;
            // Inflated against llItems without attaching, so the row keeps its layout params, and
            // addView below attaches it.
            TextView item = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_info_select, llItems, false);
            item.setText(items.get(i));
            // With no listener set, a tap only closes the sheet.
            item.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onSelect(position);
                }
                dismiss();
            });
            llItems.addView(item);
        }
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
