package tv.vlive.ui.home.account;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll, scroll-state and page callbacks, with the index of the scrolled list.
 */
public interface OnMomentScrollChangedListener {
	void onMomentScrolled(int index, RecyclerView recyclerView, View view, int scrollX, int scrollY);
	void onMomentScrollStateChanged(RecyclerView recyclerView, int newState);
	void onMomentPageChanged(int position);
}
