/*
 * Lets the user edit one text field of the cached user profile, chosen by the "type" extra: "1"
 * edits the specialty text (beGoodAt) and "2" edits the practice experience (practExp). init reads
 * the UserBean JSON stored under "UserBean", fills the editor with the current value and attaches
 * a PersonalPresenter. Confirm sends the whole profile back through updatePatientInfo with only
 * the edited field replaced. The presenter then answers through the PersonalView callbacks:
 * onUpdateSuccess writes the new text into the cached bean, saves it under the same key and closes
 * the screen, while onFailed shows the error as a toast.
 */
package com.garriro.wxldoctor.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseActivity;
import com.garriro.wxldoctor.base.ImageUploadBean;
import com.garriro.wxldoctor.mine.bean.Dict;
import com.garriro.wxldoctor.mine.bean.UserBean;
import com.garriro.wxldoctor.mine.presenter.PersonalPresenter;
import com.garriro.wxldoctor.mine.view.PersonalView;
import com.garriro.wxldoctor.user.bean.ZcBean;
import com.garriro.wxldoctor.util.SPUtils;
import com.garriro.wxldoctor.util.ToastUtil;

import java.util.List;

public class ZyscActivity extends BaseActivity implements PersonalView {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.et_content)
    EditText et_content;
    String type;
    String title;
    PersonalPresenter personalPresenter;
    UserBean userBean;

    /**
     * Callers pass "1" or "2"; init sets the title, text and hint only for these two values.
     */
    public static void start(Context context, String type) {
        Intent starter = new Intent();
        starter.setClass(context, ZyscActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        type = getIntent().getStringExtra("type");
        // The cached bean is the base for both the prefill and the update request, so a UserBean
        // must already be stored under "UserBean" before this screen opens.
        userBean = new Gson().fromJson(SPUtils.getString("UserBean"), UserBean.class);
        if ("1".equals(type)) {
            title = "专业擅长";
            tv_title.setText(title);
            et_content.setText(userBean.getBeGoodAt());
            et_content.setHint("请输入专业擅长");
        } else if ("2".equals(type)) {
            title = "执业经历";
            tv_title.setText(title);
            et_content.setText(userBean.getPractExp());
            et_content.setHint("请输入执业经历");
        }
        personalPresenter = new PersonalPresenter(this);
        // attachView registers this activity as the PersonalView, so the presenter's results
        // arrive in onUpdateSuccess or onFailed below.
        personalPresenter.attachView(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zysc;
    }

    @OnClick({R.id.tv_back, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                ZyscActivity.this.finish();
                break;
            case R.id.tv_confirm:
                // An empty field blocks the request and the toast reuses the title, e.g. type "1"
                // gives "请输入专业擅长".
                if ("".equals(getTextStr(et_content))) {
                    ToastUtil.toastLongMessage("请输入" + title);
                    return;
                }
                // The server call carries every profile field. For type "1" the edited text goes
                // in the second argument and practExp keeps its cached value; otherwise the edited
                // text goes in the fourth argument and beGoodAt keeps its cached value.
                if ("1".equals(type)) {
                    personalPresenter.updatePatientInfo(userBean.getId(), et_content.getText().toString(), userBean.getRealName(),
                            userBean.getPractExp(), userBean.getTitleCode(), userBean.getDutyCode(), userBean.getLogo(), userBean.getJobNatureId(),
                            userBean.getAmStartTime(), userBean.getAmEndTime(), userBean.getPmStartTime(), userBean.getPmEndTime());
                } else {
                    personalPresenter.updatePatientInfo(userBean.getId(), userBean.getBeGoodAt(), userBean.getRealName(),
                            et_content.getText().toString(), userBean.getTitleCode(), userBean.getDutyCode(), userBean.getLogo(), userBean.getJobNatureId(),
                            userBean.getAmStartTime(), userBean.getAmEndTime(), userBean.getPmStartTime(), userBean.getPmEndTime());
                }
                break;
        }
    }

    /**
     * This screen acts only on update results, so the list, user and upload callbacks of
     * PersonalView are left empty.
     */
    @Override
    public void onDictListSuccess(List<Dict> list) {

    }

    @Override
    public void onUpdateSuccess() {
        // The cache changes only after the server reports success, so a failed update leaves the
        // stored value unchanged. The text is read again from et_content at this point.
        if ("1".equals(type)) {
            userBean.setBeGoodAt(et_content.getText().toString());
        } else {
            userBean.setPractExp(et_content.getText().toString());
        }
        // The whole bean is serialized again under the same key that init read it from.
        SPUtils.saveString("UserBean", (new Gson()).toJson(userBean));
        ToastUtil.toastLongMessage("修改成功");
        ZyscActivity.this.finish();
    }

    @Override
    public void onGetUserSuccess(UserBean userBean) {

    }

    @Override
    public void onUploadFileSuccess(ImageUploadBean imageUploadBean) {

    }

    @Override
    public void onZcBeanListSuccess(List<ZcBean> list) {

    }

    @Override
    public void onZwBeanListSuccess(List<ZcBean> list) {

    }

    @Override
    public void onFailed(String error) {
        ToastUtil.toastLongMessage(error);
    }
}
