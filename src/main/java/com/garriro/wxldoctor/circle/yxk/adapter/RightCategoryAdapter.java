/*
 * Shows sub-categories as multiple-choice chips. updateData swaps in the list and, when the type
 * changes, restores the ids saved as comma-separated values under "yxkTypes"+type. A click toggles
 * its id in the set and redraws; nothing is posted, so callers read the ticks through
 * getSelectedSubCategoryIds. Selected chips get a highlighted background and text colour.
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
import com.garriro.wxldoctor.util.SPUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RightCategoryAdapter extends RecyclerView.Adapter<RightCategoryAdapter.ViewHolder> {

    private List<Category> subCategories = new ArrayList<>();
    private Set<Integer> selectedSubCategoryIds = new HashSet<>();
    String type;

    /**
     * Uses the given list without copying it. The saved selection under "yxkTypes"+type is read
     * only when the type changes; for the same type the previous selection, with its unsaved
     * ticks, is kept.
     */
    public void updateData(List<Category> newCategories,String type) {
        // Worked out before this.type is overwritten; comparing afterwards would always find the
        // types equal.
        boolean newType = !TextUtils.equals(this.type, type);
        this.type = type;
        subCategories = newCategories;
        // Restore the saved selection (comma-separated ids)
        if(newType && !TextUtils.isEmpty(SPUtils.getString("yxkTypes"+type))) {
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
        // Redraws every row, since both the list and the selection may have changed.
        notifyDataSetChanged();
    }
    public void clearSelData() {
        selectedSubCategoryIds = new HashSet<>();
        notifyDataSetChanged();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sub_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Log.d("加载","o加载分类iewHolder: ");
        Category subCategory = subCategories.get(position);
        String typeName = subCategory.getTypeName();
        // A Category id that is not a number throws NumberFormatException here.
        int id = Integer.parseInt(subCategory.getId());

        holder.textView.setText(typeName);

        if (selectedSubCategoryIds.contains(id)) {
            holder.textView.setBackgroundResource(R.drawable.btn_stroke_radius_20);
            holder.textView.setTextColor(Color.parseColor("#3DA4BB"));
        } else {
            holder.textView.setBackgroundResource(R.drawable.btn_stroke_radius_df_20);
            holder.textView.setTextColor(Color.parseColor("#666666"));
        }

        // Multiple selection: a click toggles the item
        holder.itemView.setOnClickListener(v-> {

            if (selectedSubCategoryIds.contains(id)) {
                // id is boxed to Integer, so this removes the element with that value; Set has no
                // index-based remove.
                selectedSubCategoryIds.remove(id);
            } else {
                selectedSubCategoryIds.add(id);
            }
            // Redraws all rows, although only the clicked chip changed.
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
     * Returns the live set, which clicks change in place and updateData or clearSelData may
     * replace.
     */
    public Set<Integer> getSelectedSubCategoryIds() {
        return selectedSubCategoryIds;
    }

}
