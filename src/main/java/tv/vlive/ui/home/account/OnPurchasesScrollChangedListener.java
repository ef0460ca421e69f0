package tv.vlive.ui.home.account;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll, scroll-state and page callbacks, with the index of the scrolled list.
 */
public interface OnPurchasesScrollChangedListener {
	void onPurchasesScrolled(int index, RecyclerView recyclerView, int scrollX, int scrollY);
	void onPurchasesScrollStateChanged(RecyclerView recyclerView, int newState);
	void onPurchasesPageChanged(int position);
}
