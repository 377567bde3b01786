/*
 * Base presenter that keeps the context given at construction and the view passed to attachView.
 * It drops the view in onDestroy, so later callbacks find it null.
 */
package com.garriro.wxldoctor.mvp;

import android.content.Context;

/**
 * Holds the context and the attached view; subclasses cast the view to their own interface.
 */
public class BasePresenter implements IPresenter {
    protected Context mContext;
    protected BaseView mBaseView;

    public BasePresenter(Context context) {
        mContext = context;
    }

    @Override
    public void attachView(BaseView baseView) {
        mBaseView = baseView;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
        // Releasing the view means the presenter holds no reference to the destroyed screen.
        mBaseView = null;
    }
}
