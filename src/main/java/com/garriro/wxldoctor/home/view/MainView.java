/*
 * Callback that reports a failure message back to the view.
 */
package com.garriro.wxldoctor.home.view;

import com.garriro.wxldoctor.mvp.BaseView;

public interface MainView extends BaseView {

    void onFailed(String msg);

}
