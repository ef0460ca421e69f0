package com.naver.vapp.ui.widget;

public interface LayoutListener {
    void onLayoutComplete();

    /**
     * A no-op listener used as the default, in place of null.
     */
    class Empty implements LayoutListener {
        @Override
        public void onLayoutComplete() {
        }
    }
}
