/*
 * Binds health-record entries to rows with a labelled date, a labelled main diagnosis and a
 * three-column thumbnail grid built from the entry's image URLs. Tapping any thumbnail opens
 * LookBigImageListActivity with the whole URL string. The edit and delete buttons are reported to
 * the host as child clicks keyed by view id.
 */
package com.garriro.wxldoctor.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.circle.activity.LookBigImageListActivity;
import com.garriro.wxldoctor.mine.bean.JkdaBaen;
import com.garriro.wxldoctor.util.DateTimeHelper;

import java.util.Arrays;
import java.util.List;

public class JkdaAdapter extends BaseQuickAdapter<JkdaBaen, BaseViewHolder> {
    public JkdaAdapter(Context mContext, List<JkdaBaen> data) {
        super(R.layout.item_list_jkda, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, JkdaBaen item) {
        // The archive date keeps only the day and follows a fixed label, as the diagnosis line
        // below does.
        helper.setText(R.id.tv_date, "时间：" + DateTimeHelper.getStrTime(item.getArchiveDate(), "yyyy-MM-dd"));
        helper.setText(R.id.tv_content, "主诊断：" + item.getContent());
        // img holds comma-separated URLs, so "a.jpg,b.jpg" gives two cells. An empty or missing
        // img empties the grid.
        RecyclerView rlGridImg = helper.getView(R.id.rl_grid_img);
        if (!StringUtils.isEmpty(item.getImg())) {
            List<String> imagesList = Arrays.asList(item.getImg().split(","));
            // Three columns, 10 dp of spacing for sizing and radius 0 for square corners; the
            // column count matches the 3-span manager below, so the computed cell widths fill one
            // grid row.
            ShowImageAdapter showImageAdapter = new ShowImageAdapter(mContext, imagesList, 3, 10, 0);
            rlGridImg.setAdapter(showImageAdapter);
            rlGridImg.setLayoutManager(new GridLayoutManager(mContext, 3));
            // Once the adapter and manager are attached, layout requests and scrolling of the
            // inner grid are suppressed.
            rlGridImg.suppressLayout(true);
            // The listener is set right after the adapter is attached. ShowImageAdapter attaches a
            // tap handler only when a listener is present at bind time. The callback carries no
            // position, so any tap previews from index 0.
            showImageAdapter.setOnLookListener(new ShowImageAdapter.OnLookListener() {
                @Override
                public void look() {
                    imgPreview(0, item.getImg());
                }
            });
        } else {
            rlGridImg.setAdapter(null);
        }
        helper.addOnClickListener(R.id.tv_edit);
        helper.addOnClickListener(R.id.tv_delete);
    }

    /**
     * Puts the start index and the raw comma-separated URL string into the extras under "index"
     * and "imgUrls". A null or empty string returns without starting anything.
     */
    private void imgPreview(int index, String imgUrls) {
        if (StringUtils.isEmpty(imgUrls)) {
            return;
        }
        Intent intent = new Intent(mContext, LookBigImageListActivity.class);
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putString("imgUrls", imgUrls);
        intent.putExtras(args);
        mContext.startActivity(intent);
    }
}
