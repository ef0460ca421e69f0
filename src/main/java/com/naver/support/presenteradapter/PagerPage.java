package com.naver.support.presenteradapter;

import androidx.annotation.LayoutRes;

/**
 * One fixed page of a PagerPageAdapter, with its own layout and title.
 */
public interface PagerPage<Binder> {
    @LayoutRes
    int getLayoutResourceId();

    String getTitle();

    void onCreate(Binder binder);

    /**
     * Spelled as declared; implementers must override this exact name.
     */
    void onDestory();
}
