/*
 * Shows one circle post handed over in the launching intent and lets the user like, collect or
 * delete it. init reads the post and the cached user, builds the presenter, then fills the header,
 * text, icons, image grid and date from the post. Taps in onClick choose a presenter call from the
 * post's current isGive and isCollect flags. The presenter answers through the XlqDetailView
 * callbacks, which flip the flag on the held bean and redraw the matching icon, so the next tap
 * sends the opposite request.
 */
package com.garriro.wxldoctor.circle.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseActivity;
import com.garriro.wxldoctor.circle.adapter.XlqImageAdapter;
import com.garriro.wxldoctor.circle.bean.XlqBean;
import com.garriro.wxldoctor.circle.presenter.XlqDetailPresenter;
import com.garriro.wxldoctor.circle.view.XlqDetailView;
import com.garriro.wxldoctor.mine.bean.UserBean;
import com.garriro.wxldoctor.util.DateTimeHelper;
import com.garriro.wxldoctor.util.GlideEngine;
import com.garriro.wxldoctor.util.SPUtils;
import com.garriro.wxldoctor.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuicontact.classicui.pages.PromptTxDialog;
import com.garriro.wxldoctor.view.roundImageView.RoundImageView;

import java.util.Arrays;
import java.util.List;

public class XlqDetailsActivity extends BaseActivity implements XlqDetailView {


    /**
     * Opens the detail screen for one post. The bean travels in the intent as a Serializable, and
     * type decides whether delete is offered: "1" shows the button, and any other value hides it,
     * such as the "2" the list screen sends.
     */
    public static void start(Context context, XlqBean xlqBean, String type) {
        Intent intent = new Intent();
        intent.setClass(context, XlqDetailsActivity.class);
        intent.putExtra("xlqBean", xlqBean);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @BindView(R.id.iv_head)
    RoundImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.rv_data)
    RecyclerView rv_data;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.tv_zan)
    TextView tv_zan;
    @BindView(R.id.tv_sc)
    TextView tv_sc;


    /**
     * The displayed post; its isGive and isCollect strings are the only like and collect state
     * this screen keeps, and only the success callbacks change them.
     */
    XlqBean xlqBean;
    XlqDetailPresenter xlqDetailPresenter;
    String type;

    @Override
    protected void init() {
        setWhiteNavigationBar();

        xlqBean = (XlqBean) getIntent().getSerializableExtra("xlqBean");
        type = getIntent().getStringExtra("type");
        // The current user is rebuilt from JSON cached under the "UserBean" key; its id is used
        // only when adding a collect.
        userBean = new Gson().fromJson(SPUtils.getString("UserBean"), UserBean.class);

        if ("1".equals(type)) {
            tv_delete.setVisibility(View.VISIBLE);
        } else {
            tv_delete.setVisibility(View.GONE);
        }

        // The presenter is created and given this view here, before any click handler can call it.
        xlqDetailPresenter = new XlqDetailPresenter(this);
        xlqDetailPresenter.attachView(this);

        GlideEngine.createGlideEngine().loadUserHeadImage(mContext, xlqBean.getLogo(), iv_head);
        tv_content.setText(xlqBean.getContent());
        tv_name.setText(xlqBean.getRealName());
        // "0" in isGive means not liked and picks the plain icon; any other value picks the _pre
        // icon, the same choices onCancelLikeSuccess and onUpdateInformationCountSuccess make.
        Drawable drawable = mContext.getResources().getDrawable("0".equals(xlqBean.getIsGive()) ? R.mipmap.icon_xlq_zan : R.mipmap.icon_xlq_zan_pre);
        // setCompoundDrawables draws nothing for a drawable without bounds, so its minimum size is
        // set first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_zan.setCompoundDrawables(drawable, null, null, null);
        // For collect the mapping runs the other way: "0" picks icon_xlq_sc_pre and other values
        // icon_xlq_sc, the same icons onRemoveCollectSuccess and onAddCollectSuccess set.
        Drawable drawable1 = mContext.getResources().getDrawable("0".equals(xlqBean.getIsCollect()) ? R.mipmap.icon_xlq_sc_pre : R.mipmap.icon_xlq_sc);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        tv_sc.setCompoundDrawables(drawable1, null, null, null);

        // img holds comma-separated URLs, so "a,b,c" gives three cells in a three-column grid.
        // Splitting an empty string yields one empty element, so the check against "" is what
        // keeps the grid hidden for a post without images.
        String[] urls = xlqBean.getImg().split(",");
        if (urls != null && urls.length > 0 && !"".equals(xlqBean.getImg())) {
            List<String> imagList = Arrays.asList(urls);
            XlqImageAdapter xlqImageAdapter = new XlqImageAdapter(mContext, imagList, 3, 20);
            rv_data.setAdapter(xlqImageAdapter);
            GridLayoutManager mgr = new GridLayoutManager(mContext, 3);
            rv_data.setLayoutManager(mgr);
            rv_data.setVisibility(View.VISIBLE);
            xlqImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The preview gets the tapped index together with the raw comma string, not
                    // the split list.
                    imgPreview(position, xlqBean.getImg());
                }
            });
        }

        // The release date is shown as year, month, day, hour and minute using a Chinese date
        // pattern.
        tv_date.setText(DateTimeHelper.getStrTime(xlqBean.getReleaseDate(),"yyyy年MM月dd日 HH:mm"));

    }


    /**
     * Opens the full-screen image list with the starting index and the raw URL string in a Bundle;
     * an empty or null string opens nothing.
     */
    private void imgPreview(int position, String imgs) {

        if (StringUtils.isEmpty(imgs)) {
            return;
        }

        Intent localIntent = new Intent(mContext, LookBigImageListActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putInt("index", position);
        mBundle.putString("imgUrls", imgs);
        localIntent.putExtras(mBundle);
        mContext.startActivity(localIntent);
    }

    @OnClick({R.id.tv_back, R.id.tv_delete, R.id.tv_zan, R.id.tv_sc})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_delete:
                // Deletion waits for the user to confirm, and touches outside the dialog do not
                // close it.
                PromptTxDialog dialog = new PromptTxDialog(XlqDetailsActivity.this, 0, "提示", "是否确认删除此条杏林圈！", "确认", "取消");
                dialog.setOnItemClickListener(new PromptTxDialog.OnItemClickListener() {
                    @Override
                    public void insure() {
                        // The screen stays open until onDeleteSuccess closes it.
                        xlqDetailPresenter.deleteXLCircle(xlqBean.getId());
                    }

                    @Override
                    public void cancel() {
                    }
                });
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                break;
            case R.id.tv_zan:
                // The request follows the flag as it stands; the flag itself changes only in the
                // success callbacks, not here.
                if ("0".equals(xlqBean.getIsGive())) {
                    xlqDetailPresenter.updateInformationCount(xlqBean.getId());
                } else {
                    xlqDetailPresenter.cancelInformationCount(xlqBean.getId());
                }

                break;
            case R.id.tv_sc:
                if ("0".equals(xlqBean.getIsCollect())) {
                    // Adding a collect sends the user id, post id, the fixed "3" and the post
                    // content; removing sends only the post id and the same "3".
                    xlqDetailPresenter.addCollect(userBean.getId(), xlqBean.getId(), "3", xlqBean.getContent());
                } else {
                    xlqDetailPresenter.removeCollect(xlqBean.getId(), "3");
                }
                break;
        }
    }


    /**
     * Filled in init from the cached user JSON and read only by the collect branch of onClick.
     */
    UserBean userBean;

    @Override
    public void onAddCollectSuccess() {
        // Each success callback repeats init's icon choice for the new flag value, so the icon and
        // the bean stay in step.
        xlqBean.setIsCollect("1");
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_xlq_sc);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_sc.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void onUpdateInformationCountSuccess() {
        xlqBean.setIsGive("1");
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_xlq_zan_pre);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_zan.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void onRemoveCollectSuccess() {
        xlqBean.setIsCollect("0");
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_xlq_sc_pre);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_sc.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void onCancelLikeSuccess() {
        xlqBean.setIsGive("0");
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_xlq_zan);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_zan.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void onDeleteSuccess() {
        // Once the post is deleted there is nothing left to show, so the screen closes itself.
        ToastUtil.toastLongMessage("删除成功");
        finish();
    }

    @Override
    public void onFailed(String msg) {
        // A failure only shows the message; flags and icons stay as they were, so the same tap can
        // be tried again.
        ToastUtil.toastLongMessage(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xlqdetails;
    }
}
