/*
 * InfoSavePresenter uses these callbacks to report each request's result; every failure goes to
 * onFailed.
 */
package com.garriro.wxldoctor.user.view;

import com.garriro.wxldoctor.base.ImageUploadBean;
import com.garriro.wxldoctor.maillist.bean.KsBean;
import com.garriro.wxldoctor.mine.bean.UserBean;
import com.garriro.wxldoctor.mvp.BaseView;
import com.garriro.wxldoctor.user.bean.Hospital;
import com.garriro.wxldoctor.user.bean.ZcBean;

import java.util.List;

/**
 * Results of the verification uploads, the basic-information form and its pickers.
 */
public interface InfoSaveView extends BaseView {

    void onUploadFileSuccess(ImageUploadBean bean);

    /**
     * Called with no argument after a re-upload succeeds; the UserBean overload follows an
     * identity check or the basic-information form.
     */
    void onUpdateSuccess();

    void onUpdateSuccess(UserBean bean);

    void onHospitalListSuccess(List<Hospital> hospitalList);

    void onKsBeanListSuccess(List<KsBean> ksBeanList);

    /**
     * Treatment subjects also come as KsBean, like departments in onKsBeanListSuccess.
     */
    void onZyBeanListSuccess(List<KsBean> ksBeanList);

    void onZcBeanListSuccess(List<ZcBean> zcBeanList);

    void onZwBeanListSuccess(List<ZcBean> zcBeanList);

    void onFailed(String message);
}
