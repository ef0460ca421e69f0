package com.peldatia.vfan.customview.coordinator.base;

/**
 * Maps a pager position to its observable fragment.
 */
public interface ObservablePagerAdapter {

	public ObservableFragment getFragment(int position);
}
