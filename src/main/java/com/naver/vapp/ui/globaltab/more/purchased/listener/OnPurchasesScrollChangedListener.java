package com.naver.vapp.ui.globaltab.more.purchased.listener;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Passes pager and RecyclerView scroll events on to purchase list screens.
 */
public interface OnPurchasesScrollChangedListener {
    void onPageSelected2(int position);
    void onScrollStateChanged(RecyclerView recyclerView, int newState);
    void onScrolled(int itemCount, RecyclerView recyclerView, int dx, int dy);
}
