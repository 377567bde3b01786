/*
 * Callbacks through which a presenter delivers a BaseJkzlBean of health info or a failure message.
 */
package com.garriro.wxldoctor.mine.view;

import com.garriro.wxldoctor.mine.bean.BaseJkzlBean;
import com.garriro.wxldoctor.mvp.BaseView;

public interface BaseJkzlView extends BaseView {
    void onFailed(String message);

	void onPatientHealthInfoSuccess(BaseJkzlBean bean);
}
