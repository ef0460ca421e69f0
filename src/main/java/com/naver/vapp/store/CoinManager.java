package com.naver.vapp.store;

import com.naver.vapp.VApplication;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import java.util.concurrent.CopyOnWriteArrayList;

import tv.vlive.api.VApi;
import tv.vlive.application.ApiManager;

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

	public void removeListener(OnCoinChangeListener l) {
		listeners.remove(l);
	}

	/**
	 * Loads the balance from the store's user-coin call and notifies the listeners; a call while
	 * a load runs is dropped.
	 */
	public void fetchBalance() {
		if (request != null) {
			return;
		}
		request = ApiManager.from(VApplication.getAppContext()).getContentService().userCoin()
				.subscribeOn(RxSchedulers.backgroundScheduler())
				.observeOn(RxSchedulers.mainThreadScheduler())
				.subscribe(response -> {
					request = null;
					boolean loaded = response.status != null && response.status.code == 2000
							&& response.results != null && !response.results.isEmpty()
							&& response.results.get(0) != null;
					if (loaded) {
						setAmount(response.results.get(0).totalAmount);
					}
					onStoreResponse(loaded ? response : null);
				}, throwable -> {
					request = null;
					onStoreResponse(null);
				});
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
