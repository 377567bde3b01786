/*
 * Shows one item fetched by id and infoType through InformationPresenter, and lets the user share
 * it, toggle a like and toggle a collect. init reads the intent extras and the stored user,
 * attaches itself as the presenter's view and asks for the detail. onYxkArticleBeanSuccess stores
 * the bean and draws it. Each toggle click picks its request from the bean's current "1" flag, and
 * the matching success callback flips that flag and the icon, so the bean decides what the next
 * click sends. Share, like and collect clicks do nothing until the detail has arrived.
 */
package com.garriro.wxldoctor.circle.yxk.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseActivity;
import com.garriro.wxldoctor.circle.yxk.bean.Category;
import com.garriro.wxldoctor.circle.yxk.bean.YxkArticleBean;
import com.garriro.wxldoctor.circle.yxk.presenter.InformationPresenter;
import com.garriro.wxldoctor.circle.yxk.view.InformationView;
import com.garriro.wxldoctor.mine.bean.UserBean;
import com.garriro.wxldoctor.util.SPUtils;
import com.garriro.wxldoctor.util.ShareUtils;
import com.garriro.wxldoctor.util.ToastUtil;
import com.garriro.wxldoctor.view.dialog.ShareDialog;

import java.util.List;

public class YxkDetailsActivity extends BaseActivity implements InformationView {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.ll_dz)
    LinearLayout ll_dz;
    @BindView(R.id.iv_dz)
    ImageView iv_dz;
    @BindView(R.id.tv_dz)
    TextView tv_dz;
    @BindView(R.id.iv_sc)
    ImageView iv_sc;
    @BindView(R.id.tv_sc)
    TextView tv_sc;

    /**
     * Parsed from the JSON stored under "UserBean"; here it is only used for its id when adding a
     * collect.
     */
    UserBean userBean;
    InformationPresenter informationPresenter;
    /**
     * Null until the detail arrives; the click handlers check for this before using it.
     */
    YxkArticleBean yxkArticleBean;
    private String id;
    private String infoType;

    /**
     * Stores the two extras that init reads back; both are then sent with every presenter request.
     */
    public static void start(Context context, String id, String infoType) {
        Intent intent = new Intent();
        intent.setClass(context, YxkDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("infoType", infoType);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yxk_details;
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        // Gson returns null here when nothing is stored under the key.
        userBean = new Gson().fromJson(SPUtils.getString("UserBean"), UserBean.class);

        id = getIntent().getStringExtra("id");
        infoType = getIntent().getStringExtra("infoType");
        informationPresenter = new InformationPresenter(this);
        // Attaching before the detail request ensures the response has a view to go to.
        informationPresenter.attachView(this);
        informationPresenter.informationDetail(id, infoType);
    }

    private void initViews() {
        // Type "1" gets the first title and shows the like bar; any other value gets the second
        // title and hides it.
        tv_title.setText("1".equals(yxkArticleBean.getType()) ? "资讯详情" : "医学库详情");
        setHtmlData(yxkArticleBean.getContent());
        if ("1".equals(yxkArticleBean.getType())) {
            ll_dz.setVisibility(View.VISIBLE);
            // Only the active look is applied here; otherwise the icon and text keep the look they
            // already have.
            if ("1".equals(yxkArticleBean.getIsGive())) {
                iv_dz.setBackgroundResource(R.mipmap.icon_yxk_btn_dz_pre);
                // The same opaque colour marks the active like and collect states, and 0xff666666
                // marks the inactive ones.
                tv_dz.setTextColor(0xff3da4bb);
            }
        } else {
            ll_dz.setVisibility(View.GONE);
        }

        if ("1".equals(yxkArticleBean.getIsCollect())) {
            iv_sc.setBackgroundResource(R.mipmap.icon_yxk_btn_sc_pre);
            tv_sc.setTextColor(0xff3da4bb);
        }
    }

    @Override
    public void onFailed(String message) {
        ToastUtil.toastLongMessage(message);

    }

    @Override
    public void onAddCollectSuccess() {
        // Updating the flag makes the next collect click send removeCollect.
        yxkArticleBean.setIsCollect("1");
        ToastUtil.toastLongMessage("收藏成功");
        iv_sc.setBackgroundResource(R.mipmap.icon_yxk_btn_sc_pre);
        tv_sc.setTextColor(0xff3da4bb);
    }

    @Override
    public void onYxkArticleBeanSuccess(YxkArticleBean yxkArticleBean) {
        this.yxkArticleBean = yxkArticleBean;
        initViews();
    }

    @Override
    public void onRemoveCollectSuccess() {
        // Resetting the flag to "0" makes the next collect click send addCollect again.
        yxkArticleBean.setIsCollect("0");
        ToastUtil.toastLongMessage("取消收藏");
        iv_sc.setBackgroundResource(R.mipmap.icon_yxk_btn_sc);
        tv_sc.setTextColor(0xff666666);

    }

    @Override
    public void onUpdateInformationCountSuccess() {
        // Setting isGive to "1" makes the next like click send cancelInformationCount.
        yxkArticleBean.setIsGive("1");
        ToastUtil.toastLongMessage("点赞成功");
        iv_dz.setBackgroundResource(R.mipmap.icon_yxk_btn_dz_pre);
        tv_dz.setTextColor(0xff3da4bb);
    }

    @Override
    public void onCancelLikeSuccess() {
        yxkArticleBean.setIsGive("0");
        ToastUtil.toastLongMessage("取消点赞");
        iv_dz.setBackgroundResource(R.mipmap.icon_yxk_btn_dz);
        tv_dz.setTextColor(0xff666666);
    }

    private void setHtmlData(String data) {
        // Returning false keeps link navigation inside this WebView instead of handing the URL to
        // another app.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        // 获取webview设置
        WebSettings settings = webview.getSettings();
        // 允许执行js
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheEnabled(true);// 设置缓冲
        // LOAD_CACHE_ELSE_NETWORK uses a cached copy, even an expired one, before going to the
        // network.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); // 设置缓存模式
        settings.setSupportZoom(true);// 支持缩放
        settings.setUseWideViewPort(true);// 页面适应屏幕大小
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setDisplayZoomControls(true);// 显示webview缩放按钮
        // The content string is loaded as a URL, not rendered as HTML markup; the same string is
        // what gets shared.
        webview.loadUrl(data);
    }

    @OnClick({R.id.iv_back,  R.id.ll_share, R.id.ll_dz, R.id.ll_sc})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_share: //分享
                ShareDialog shareDialog = new ShareDialog(this);
                shareDialog.show();
                // The dialog passes a flag that ShareUtils uses to pick the share target.
                shareDialog.setShareListener(new ShareDialog.OnShareListener() {
                    @Override
                    public void insure(int flag) {
                        if (yxkArticleBean == null) {
                            return;
                        }
                        ShareUtils.shareUrl(YxkDetailsActivity.this, flag, yxkArticleBean.getTitle(), yxkArticleBean.getContent());
                        // The forward count is reported right after the share call, whatever its
                        // result.
                        informationPresenter.forwardCount(id, infoType);
                    }
                });
                break;
            case R.id.ll_dz:
                if (yxkArticleBean == null) {
                    return;
                }
                // "1" means already liked, so the click cancels; any other value adds a like.
                if ("1".equals(yxkArticleBean.getIsGive())) {
                    informationPresenter.cancelInformationCount(id, infoType);
                } else {
                    informationPresenter.updateInformationCount(id, infoType);
                }

                break;
            case R.id.ll_sc:
                if (yxkArticleBean == null) {
                    return;
                }
                if ("1".equals(yxkArticleBean.getIsCollect())) {
                    informationPresenter.removeCollect(id, infoType);
                } else {
                    // Adding a collect also sends the user id and the item title, unlike removal.
                    informationPresenter.addCollect(userBean.getId(), id, infoType, yxkArticleBean.getTitle());
                }
                break;
        }
    }

    /**
     * This callback and the next come from InformationView and are not used on this screen.
     */
    @Override
    public void onGetListSuccess(List<Category> list) {

    }

    @Override
    public void onGetYxkArticleListSuccess(List<YxkArticleBean> list, int totalPage) {

    }
}
