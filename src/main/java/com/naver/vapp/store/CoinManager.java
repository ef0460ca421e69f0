package com.naver.vapp.store;

import java.util.concurrent.CopyOnWriteArrayList;

import tv.vlive.api.VApi;

public enum CoinManager {
	INSTANCE;

	int amount = 0;
	Object request = null;
	/**
	 * Starts true so the balance counts as unknown until a load or setAmount succeeds; reset
	 * returns it to this state.
	 */
	boolean stale = true;

	private CopyOnWriteArrayList<OnCoinChangeListener> listeners = new CopyOnWriteArrayList<OnCoinChangeListener>();

	/**
	 * A null response notifies as a failure and any other as a success; the cached amount is not
	 * changed here.
	 */
	final void onStoreResponse(VApi.StoreResponse response) throws Exception {
		if (response == null) {
			notifyListeners(false);
		} else {
			notifyListeners(true);
		}
	}

	public void reset() {
		stale = true;
		amount = 0;	//부정확 한 상태로 셋팅한다.
	}

	public void addListener(OnCoinChangeListener l) {
		listeners.add(l);
	}

	public void setAmount(int amount) {
		this.amount = amount;
		stale = false;
	}

	void notifyListeners(boolean successfully) {
		// The copy-on-write list iterates a snapshot, so a listener added during a notification
		// does not get that round.
		for (OnCoinChangeListener l : listeners) {
			l.onCoinChanged(amount);
		}
	}

	private abstract class CoinCachePolicy {
	}

	private class CoinCachePolicies {
	}

}
