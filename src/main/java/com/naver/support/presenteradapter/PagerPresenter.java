package com.naver.support.presenteradapter;

import android.view.ViewGroup;

public interface PagerPresenter<Model, ViewHolder extends PagerPresenterAdapter.ViewHolder> {
    boolean isSupported(int position, Object object);
    String getTitle(Model model);
    ViewHolder onCreate(ViewGroup parent);
    void onBind(ViewHolder holder, Model model);
    /**
     * Switching될 때 기존 Page에 해당하는 View는 Recycle되지 않고 있다가 GC 대상이 됨.
     * 따라서 명시적으로 ViewModel를 정리해 줘야 큰 메모리 낭비가 없음
     */
    void onDestroy(ViewHolder holder, Model model);
}
