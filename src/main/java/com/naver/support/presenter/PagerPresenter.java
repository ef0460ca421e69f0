package com.naver.support.presenter;

import android.view.ViewGroup;

/**
 * Creates, binds and tears down the views for pager items that pass its isSupported test.
 */
public interface PagerPresenter<Model, ViewHolder extends PagerPresenterAdapter.ViewHolder> {
    ViewHolder onCreate(ViewGroup container);
    void onBind(ViewHolder viewHolder, Model model);
    void onDestroy(ViewHolder viewHolder, Model model);
    String getTitle(Model model);
    boolean isSupported(int position, Object model);
}
