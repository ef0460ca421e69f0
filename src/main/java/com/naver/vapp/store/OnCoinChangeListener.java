package com.naver.vapp.store;

public interface OnCoinChangeListener {

	/**
	 * Called with the coin count.
	 */
	void onCoinChanged(int coinCount);
}
