/*
 * Presenter contract taking a view through attachView, plus resume, pause and destroy lifecycle
 * callbacks.
 */
package com.garriro.wxldoctor.mvp;

public interface IPresenter {

    void attachView(BaseView baseView);

    void onResume();

    void onPause();

    void onDestroy();
}
