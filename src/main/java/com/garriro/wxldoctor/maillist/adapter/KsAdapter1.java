/*
 * Lists KsBean names in item_list_ks1 rows and reports a tap to a caller-set listener as the name
 * and id of the bean, not as a position. The listener has to be set through setOnItemClickListener
 * before taps can do anything.
 */
package com.garriro.wxldoctor.maillist.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.maillist.bean.KsBean;

import java.util.List;

public class KsAdapter1 extends BaseQuickAdapter<KsBean, BaseViewHolder> {
    public KsAdapter1(Context mContext, List<KsBean> list) {
        super(R.layout.item_list_ks1, list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, KsBean item) {
        TextView tv_title = (TextView) helper.getView(R.id.tv_title);

        tv_title.setText(item.getName());

        LinearLayout ll_root = (LinearLayout) helper.getView(R.id.ll_root);

        // A new listener is set on every bind, replacing the old one, so a recycled row always
        // reports the bean it currently shows.
        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no listener has been set, taps are ignored.
                if (onItemClickListener != null){
                    onItemClickListener.onItemClick(item.getName(),item.getId());
                }
            }
        });
    }


    private OnItemClickListener onItemClickListener;

    /**
     * This takes the class's own interface and is separate from BaseQuickAdapter's position-based
     * item-click listener.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(String ksName,String ksId);
    }
}
