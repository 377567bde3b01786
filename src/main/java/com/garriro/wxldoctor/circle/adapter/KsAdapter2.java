/*
 * Shows department rows, each with a title and a checkbox bound to the KsBean's check flag.
 * Tapping the ll_bg area flips that flag on the bean and redraws every row. No other row is
 * cleared, so any number of rows can be checked at once.
 */
package com.garriro.wxldoctor.circle.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.maillist.bean.KsBean;

import java.util.List;

public class KsAdapter2 extends BaseQuickAdapter<KsBean, BaseViewHolder> {

    public KsAdapter2(Context context, List<KsBean> mList) {
        super(R.layout.item_list_ks2, mList);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final KsBean data) {
        helper.setText(R.id.tv_title, data.getName());
        CheckBox cbCheck = helper.getView(R.id.cb_check);
        LinearLayout llBg = helper.getView(R.id.ll_bg);
        cbCheck.setChecked(data.isCheck());
        LinearLayout ll_root = helper.getView(R.id.ll_root);

        // The listener is set again on each bind, so it always closes over the bean now shown in
        // this recycled row.
        llBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.isCheck()) {
                    data.setCheck(false);
                } else {
                    data.setCheck(true);
                }
                notifyDataSetChanged();
            }
        });
    }
}
