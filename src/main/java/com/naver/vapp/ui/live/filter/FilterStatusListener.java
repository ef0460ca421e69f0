package com.naver.vapp.ui.live.filter;

/**
 * Tells the parent which filter page a child selected.
 */
public interface FilterStatusListener {
    void onFilterPageSelected(int type);
}
