/*
 * Callbacks for a personal profile screen: the fetched UserBean, an update confirmation, two lists
 * of ZcBean delivered through separate methods, an uploaded image's result, a Dict list, or
 * failure text.
 */
package com.garriro.wxldoctor.mine.view;

import com.garriro.wxldoctor.base.ImageUploadBean;
import com.garriro.wxldoctor.mine.bean.Dict;
import com.garriro.wxldoctor.mine.bean.UserBean;
import com.garriro.wxldoctor.mvp.BaseView;
import com.garriro.wxldoctor.user.bean.ZcBean;

import java.util.List;

public interface PersonalView extends BaseView {

	void onFailed(String msg);

	void onGetUserSuccess(UserBean userBean);

	void onUpdateSuccess();
	
    void onZcBeanListSuccess(List<ZcBean> zcBeans);

    void onZwBeanListSuccess(List<ZcBean> zcBeans);
    
    void onUploadFileSuccess(ImageUploadBean imageUploadBean);

	void onDictListSuccess(List<Dict> dictList);
}
