package com.naver.vapp.coin;

import com.naver.vapp.VApplication;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.disposables.Disposable;
import tv.vlive.application.ApiManager;

/**
 * Coin balance of the signed-in user, read from the store user-coin API and passed to the
 * registered listeners. The amount is also kept in the store CoinManager cache.
 */
public enum CoinManager {
    INSTANCE;

    private static final int STORE_SUCCESS = 2000;

    private final CopyOnWriteArrayList<BalanceListener> listeners = new CopyOnWriteArrayList<>();
    private Disposable request;

    /**
     * Marks the cached balance as unknown until the next load.
     */
    public void invalidateBalance() {
        com.naver.vapp.store.CoinManager.INSTANCE.reset();
    }

    /**
     * Loads the balance; a failed load leaves the listeners uncalled. A call while a load is
     * running is dropped.
     */
    public void requestBalance() {
        if (request != null && !request.isDisposed()) {
            return;
        }
        request = ApiManager.from(VApplication.getAppContext()).getContentService().userCoin()
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .subscribe(response -> {
                    request = null;
                    if (response.status == null || response.status.code != STORE_SUCCESS
                            || response.results == null || response.results.isEmpty()
                            || response.results.get(0) == null) {
                        return;
                    }
                    int amount = response.results.get(0).totalAmount;
                    com.naver.vapp.store.CoinManager.INSTANCE.setAmount(amount);
                    for (BalanceListener listener : listeners) {
                        listener.onBalanceChanged(amount);
                    }
                }, throwable -> request = null);
    }

    public void addBalanceListener(BalanceListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeBalanceListener(BalanceListener listener) {
        listeners.remove(listener);
    }
}
