/*
 * Follows the same popup pattern as the region menu, with a single level. The popup is built on
 * the first show and reused, and a pick passes the hospital's id and name to the listener, then
 * closes the popup.
 */
package com.garriro.wxldoctor.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.maillist.adapter.DropDownYyMenuAdapter;
import com.garriro.wxldoctor.user.bean.Hospital;

import java.util.ArrayList;
import java.util.List;

/** Hospital menu below the filter bar; a pick hands the hospital to the listener and closes. */
public class DropDownYyMenu {
    private final OnListCkickListener listener;
    private PopupWindow popupWindow;
    private DropDownYyMenuAdapter adapter;
    /**
     * The adapter is given this same list object, so setItemData clears and refills it instead of
     * replacing it; a new list would never reach the adapter.
     */
    private final List<Hospital> hospitals = new ArrayList<>();

    private DropDownYyMenu(OnListCkickListener listener) {
        this.listener = listener;
    }

    public static DropDownYyMenu getInstance(Context context, OnListCkickListener listener) {
        return new DropDownYyMenu(listener);
    }

    public void showSelectList(int width, View view, View anchor) {
        if (popupWindow == null) {
            // Built only once, so later calls use only their anchor; their width and view are
            // ignored.
            popupWindow = new PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            RecyclerView rv = view.findViewById(R.id.rv);
            adapter = new DropDownYyMenuAdapter(view.getContext(), hospitals);
            rv.setAdapter(adapter);
            rv.setLayoutManager(new LinearLayoutManager(view.getContext()));
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter a, View v, int position) {
                    Hospital hospital = hospitals.get(position);
                    // The position indexes hospitals directly, so the list must match what the
                    // adapter shows.
                    listener.onSelectItem(hospital.getId(), hospital.getName());
                    popupWindow.dismiss();
                }
            });
        }
        popupWindow.showAsDropDown(anchor);
    }

    public void setItemData(Context context, List<Hospital> list) {
        hospitals.clear();
        hospitals.addAll(list);
        if (adapter != null) {
            // Before the first show there is no adapter yet; the data waits in the list until one
            // is created.
            adapter.notifyDataSetChanged();
        }
    }

    public interface OnListCkickListener {
        void onSelectItem(String id, String hospitalName);
    }
}
