/*
 * Shows sub-categories as single-choice chips and announces the choice on the EventBus. updateData
 * swaps in the list, restores a choice saved as comma-separated ids under "yxkTypes"+type, and
 * posts a CategoryClickEvent with the current set. A click replaces the set with the clicked id
 * and posts again. Selected chips get a highlighted background and text colour.
 */
package com.garriro.wxldoctor.circle.yxk.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.circle.yxk.bean.Category;
import com.garriro.wxldoctor.circle.yxk.bean.CategoryClickEvent;
import com.garriro.wxldoctor.util.SPUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class BottomCategoryAdapter extends RecyclerView.Adapter<BottomCategoryAdapter.ViewHolder> {

    private List<Category> subCategories = new ArrayList<>();
    /**
     * Ids compared against Category ids parsed as ints; replaced by a new set, not cleared, on
     * each reset.
     */
    private Set<Integer> selectedSubCategoryIds = new HashSet<>();
    String type;

    /**
     * Uses the given list as is, without copying it. If nothing is stored under "yxkTypes"+type,
     * the previous selection is kept for the same type; another type starts with none.
     */
    public void updateData(List<Category> newCategories,String type) {
        if (!TextUtils.equals(this.type, type)) {
            selectedSubCategoryIds = new HashSet<>();
        }
        this.type = type;
        subCategories = newCategories;
        // Restore the saved selection (comma-separated ids)
        if(!TextUtils.isEmpty(SPUtils.getString("yxkTypes"+type))) {
            String[] yxks = SPUtils.getString("yxkTypes"+type).split(",");
            selectedSubCategoryIds = new HashSet<>();
            for (String typ : yxks) {
                try {
                    selectedSubCategoryIds.add(Integer.parseInt(typ));
                } catch (NumberFormatException e) {
                    // skip entries that are not numbers
                }
            }
        }
        // Posted on every update, even when the selection is empty or unchanged, so listeners get
        // the restored choice without a click.
        EventBus  .getDefault().post(new CategoryClickEvent(selectedSubCategoryIds));
        notifyDataSetChanged();
    }
    /**
     * Empties the selection on screen only; it posts no event and leaves the saved preference as
     * it is.
     */
    public void clearSelData() {
        selectedSubCategoryIds = new HashSet<>();
        notifyDataSetChanged();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sub_categor2y, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Log.d("加载","o加载分类iewHolder: ");
        Category subCategory = subCategories.get(position);
        String typeName = subCategory.getTypeName();
        // A Category id that is not a number throws NumberFormatException here, unlike saved ids,
        // which are skipped.
        int id = Integer.parseInt(subCategory.getId());

        holder.textView.setText(typeName);

        if (selectedSubCategoryIds.contains(id)) {
            holder.textView.setBackgroundResource(R.drawable.btn_stroke_radius_20);
            holder.textView.setTextColor(Color.parseColor("#3DA4BB"));
        } else {
            holder.textView.setBackgroundResource(R.drawable.btn_stroke_radius_df_20);
            holder.textView.setTextColor(Color.parseColor("#666666"));
        }

        // Single selection: a click replaces the current selection
        holder.itemView.setOnClickListener(v -> {

            // Clicking the chip that is already selected keeps it selected; there is no way to
            // clear the choice by clicking.
            selectedSubCategoryIds =new HashSet<>();
            if (!selectedSubCategoryIds.contains(id)) {
                selectedSubCategoryIds.add(id);
            }
            EventBus.getDefault().post(new CategoryClickEvent(selectedSubCategoryIds));
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return subCategories.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_sub_category_name);

        }
    }

    /**
     * Returns the adapter's own set, which later clicks or updates replace.
     */
    public Set<Integer> getSelectedSubCategoryIds() {
        return selectedSubCategoryIds;
    }

}
