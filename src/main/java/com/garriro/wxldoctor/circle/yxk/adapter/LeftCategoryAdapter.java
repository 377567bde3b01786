/*
 * Shows the top-level categories as rows of text and tracks one selected row. Tapping a row moves
 * the selection, rebinds every row so only that one is highlighted, then passes its position to
 * the listener.
 */
package com.garriro.wxldoctor.circle.yxk.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.circle.yxk.bean.Category;

import java.util.List;

/**
 * Top-level categories; the tapped one is highlighted and reported to the listener.
 */
public class LeftCategoryAdapter extends RecyclerView.Adapter<LeftCategoryAdapter.ViewHolder> {

    private final List<Category> categories;
    private final OnCategoryClickListener listener;
    /**
     * Starts at 0, so the first row is highlighted before any tap. It is not reset when the list
     * changes.
     */
    private int selectedPosition = 0;

    public LeftCategoryAdapter(List<Category> categories, OnCategoryClickListener listener) {
        this.categories = categories;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_left_category, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.textView.setText(categories.get(position).getTypeName());
        boolean selected = position == selectedPosition;
        // Only the selected row gets the first colour of each pair.
        holder.textView.setBackgroundColor(selected ? 0xFFFFFFFF : 0xFFF5F5F5);
        holder.textView.setTextColor(selected ? 0xFF3DA4BB : 0xFF333333);
        holder.itemView.setOnClickListener(v -> {
            // Reads getAdapterPosition when the tap happens rather than the position captured at
            // bind time, so the value stays correct if rows have shifted. It can be NO_POSITION
            // (-1) while the row is being removed.
            selectedPosition = holder.getAdapterPosition();
            // A full refresh is needed because the row that was selected before must also be
            // rebound to lose its highlight.
            notifyDataSetChanged();
            listener.onCategoryClick(selectedPosition);
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return categories == null ? 0 : categories.size();
    }

    public interface OnCategoryClickListener {
        void onCategoryClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_category_name);
        }
    }
}
