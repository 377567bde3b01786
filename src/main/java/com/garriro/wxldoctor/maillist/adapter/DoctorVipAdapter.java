/*
 * Shows a list of DoctorVipConfigDto plans and tracks a single selected card. checked holds the
 * selected position, and each bind sets the card's selected state from it so the layout can style
 * the choice. A tap stores the new position, rebinds every card and then reports the position to
 * the listener.
 */
package com.garriro.wxldoctor.maillist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.home.bean.DoctorVipConfigDto;

import java.util.List;

/**
 * VIP plans as cards (name, days, price); a tap marks the card and reports its position.
 */
public class DoctorVipAdapter extends RecyclerView.Adapter<DoctorVipAdapter.ViewHolder> {
    private Context mContext;
    private List<DoctorVipConfigDto> mList;
    /**
     * -1 means nothing is selected yet. Only one position is ever stored, so at most one card
     * shows as selected.
     */
    private int checked = -1;
    private OnItemClickListener onItemClickListener;

    public DoctorVipAdapter(Context context, List<DoctorVipConfigDto> list) {
        mContext = context;
        mList = list;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_doctor_vip, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DoctorVipConfigDto dto = mList.get(position);
        holder.tv_name.setText(dto.getVipName());
        holder.tv_days.setText(dto.getVipDays() + "天");
        holder.tv_price.setText("¥" + dto.getVipPrice());
        holder.itemView.setSelected(position == checked);
        holder.itemView.setOnClickListener(v -> {
            // getAdapterPosition is read at tap time because the bound position may be stale. For
            // example, tapping card 2 while card 0 is selected sets checked to 2, and the full
            // rebind below clears card 0.
            checked = holder.getAdapterPosition();
            notifyDataSetChanged();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(checked);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no cards instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_days, tv_price;

        ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_days = itemView.findViewById(R.id.tv_days);
            tv_price = itemView.findViewById(R.id.tv_price);
        }
    }
}
