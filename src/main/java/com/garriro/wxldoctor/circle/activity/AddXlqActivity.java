/*
 * Lets the user write a post with images and publish it. imageList holds the chosen images plus an
 * add-photo placeholder, marked by its resourceId, that initViews puts in first and new picks are
 * inserted before. Tapping send uploads the non-placeholder images through XlqListPresenter.
 * onUploadFileSuccess joins the returned URLs and calls addXLCircle, and onAddSuccess finishes the
 * screen. With no images chosen, send calls addXLCircle directly with an empty image string.
 */
package com.garriro.wxldoctor.circle.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseActivity;
import com.garriro.wxldoctor.base.ImageUploadBean;
import com.garriro.wxldoctor.circle.adapter.ImageUploadAdapter;
import com.garriro.wxldoctor.circle.bean.XlqBean;
import com.garriro.wxldoctor.circle.presenter.XlqListPresenter;
import com.garriro.wxldoctor.circle.view.XlqListView;
import com.garriro.wxldoctor.mine.bean.UserBean;
import com.garriro.wxldoctor.util.PictureTools;
import com.garriro.wxldoctor.util.SPUtils;
import com.garriro.wxldoctor.util.ToastUtil;
import com.garriro.wxldoctor.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class AddXlqActivity extends BaseActivity implements XlqListView {
    @BindView(R.id.et_content)
    EditText et_content;

    @BindView(R.id.rv_image)
    RecyclerView rv_image;

    ImageUploadAdapter uploadAdapter;

    /**
     * Shared with uploadAdapter, so every change here must be followed by notifyDataSetChanged to
     * show on screen.
     */
    List<ImageUploadBean> imageList = new ArrayList<>();
    UserBean userBean;
    XlqListPresenter xlqListPresenter;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, AddXlqActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        // Reads the user stored as JSON under "UserBean"; its id is the author id sent with each
        // post.
        userBean = new Gson().fromJson(SPUtils.getString("UserBean"), UserBean.class);
        xlqListPresenter = new XlqListPresenter(this);
        // Registers this activity to receive the presenter's callbacks such as
        // onUploadFileSuccess, onAddSuccess and onFailed.
        xlqListPresenter.attachView(this);
        initViews();
    }

    private void initViews() {
        ImageUploadBean bean = new ImageUploadBean();
        bean.setResourceId(R.mipmap.icon_add_photo);
        imageList.add(bean);
        uploadAdapter = new ImageUploadAdapter(this, imageList,3,20,10);
        rv_image.setAdapter(uploadAdapter);
        rv_image.setLayoutManager(new GridLayoutManager(this, 3));

        uploadAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.image:
                        // Only the placeholder cell opens the picker; tapping a chosen image does
                        // nothing.
                        if(imageList.get(position).getResourceId()==R.mipmap.icon_add_photo){
                            // The placeholder counts toward size, so with three images chosen the
                            // list size is 4 and the picker allows 6 more, nine in all.
                            PictureTools.gallery(AddXlqActivity.this,10-imageList.size());
                        }
                        break;
                    case R.id.iv_delete:
                        // position comes from the adapter, so it indexes the same list the adapter
                        // shows.
                        imageList.remove(position);
                        rv_image.removeAllViews();
                        uploadAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    @OnClick({R.id.tv_back,R.id.tv_send})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_send:
                if (Utils.isFastClick()) {
                    send();
                }
                break;
        }
    }

    private void send() {
        // More than one entry means at least one real image besides the placeholder.
        if(imageList.size()>1){
            List<ImageUploadBean> list = new ArrayList<>();
            for(int i=0;i<imageList.size();i++){
                ImageUploadBean bean = imageList.get(i);
                // Leaves out the placeholder so only picked files are uploaded.
                if(bean.getResourceId()!=R.mipmap.icon_add_photo){
                    list.add(bean);
                }
            }
            xlqListPresenter.uploadFile(list);
        }else {
            xlqListPresenter.addXLCircle(userBean.getId(),et_content.getText().toString(),"");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // picture selector request code
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : images) {
                        // Stops adding once the list holds 11 entries, that is ten images plus the
                        // placeholder; any remaining picks are dropped.
                        if (imageList.size() > 10) {
                            return;
                        }
                        // A cropped image is sent from its cropped file, otherwise from the
                        // original path.
                        String path = media.isCut() ? media.getCutPath() : media.getRealPath();
                        ImageUploadBean bean = new ImageUploadBean();
                        bean.setLocalUrl(path);
                        // Inserting at the front keeps the placeholder last, but reverses pick
                        // order: picks A then B end up as B, A, placeholder.
                        imageList.add(0, bean);
                        rv_image.removeAllViews();
                        uploadAdapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_xlq;
    }

    @Override
    public void onUploadFileSuccess(List<ImageUploadBean> imgList) {
        String fileUrl = "";
        for(int i=0;i<imgList.size();i++){
            // Each URL is followed by a comma, so two uploads u1 and u2 give "u1,u2," with a
            // trailing comma.
            fileUrl+=imgList.get(i).getFileUrl()+",";
        }
        xlqListPresenter.addXLCircle(userBean.getId(),et_content.getText().toString(),fileUrl);
    }

    @Override
    public void onAddSuccess() {
        ToastUtil.toastLongMessage("发布成功");
        finish();
    }

    /**
     * This screen only publishes, so list and delete results from the presenter are not used.
     */
    @Override
    public void onDeleteSuccess() {

    }

    @Override
    public void onGetListSuccess(List<XlqBean> list, int page) {

    }

    @Override
    public void onFailed(String message) {
        ToastUtil.toastLongMessage(message);
    }
}
