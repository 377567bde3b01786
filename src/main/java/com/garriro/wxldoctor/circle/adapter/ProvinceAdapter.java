/*
 * Shows a two-level picker in which each City row holds a checkbox, a name and a nested list of
 * its hospitals bound by HospitalAdapter. The nested list appears only when the city has hospitals
 * and is marked expanded. Ticking the city's checkbox writes the same state into every hospital
 * and refreshes only the nested list. Ticking a hospital changes that hospital alone and leaves
 * the city's flag as it was.
 */
package com.garriro.wxldoctor.circle.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.maillist.bean.City;

import java.util.List;

public class ProvinceAdapter extends BaseQuickAdapter<City, BaseViewHolder> {
    int mLastCheckedPosition;

    public ProvinceAdapter(Context context, List<City> mList) {
        super(R.layout.item_group_title, mList);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final City data) {
        CheckBox cbCheck = helper.getView(R.id.cb_check);
        TextView tvTitle = helper.getView(R.id.tv_title);
        if (data.isCheck()) {
            cbCheck.setChecked(true);
        } else {
            cbCheck.setChecked(false);
        }
        RecyclerView rvHospitals = helper.getView(R.id.rv_hospitallist);
        // A new nested adapter is made on each bind. The click listener below closes over this
        // instance, so it refreshes the list that is on screen.
        HospitalAdapter hospitalAdapter = new HospitalAdapter(mContext, data.getHospitalList());
        rvHospitals.setAdapter(hospitalAdapter);
        rvHospitals.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // A null or empty list hides the nested view, whatever the expanded flag says.
        if (data.getHospitalList() == null || data.getHospitalList().size() <= 0) {
            rvHospitals.setVisibility(View.GONE);
        } else {
            if (!data.isExpanded()) {
                rvHospitals.setVisibility(View.GONE);
            } else {
                rvHospitals.setVisibility(View.VISIBLE);
            }
        }
        cbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checked carries the province's new state, true when ticked and false when
                // cleared, down to every hospital.
                boolean checked = true;
                if (data.isCheck()) {
                    data.setCheck(false);
                    checked = false;
                } else {
                    data.setCheck(true);
                }
                if (data.getHospitalList() != null) {
                    for (int i = 0; i < data.getHospitalList().size(); i++) {
                        data.getHospitalList().get(i).setCheck(checked);
                    }
                    hospitalAdapter.notifyDataSetChanged();
                }
            }
        });
        tvTitle.setText(data.getName());
        // Taps on ll_root go to the host's item-child listener. This adapter only reads the
        // expanded flag and never changes it.
        helper.addOnClickListener(R.id.ll_root);
    }


    public void setItemChecked(int position) {
        mLastCheckedPosition = position;
        notifyDataSetChanged();
    }
}
