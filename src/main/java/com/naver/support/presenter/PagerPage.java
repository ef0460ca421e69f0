package com.naver.support.presenter;

/**
 * A single page of a PagerPageAdapter; onCreate receives the binding for its inflated layout.
 */
public interface PagerPage<Binder> {
    String getTitle();
    int getLayoutResourceId();
    void onCreate(Binder binder);
    void onDestory();
}
