package com.naver.vapp.ui.globaltab.more.mycoin;

import com.naver.vapp.model.store.Coin;
import com.naver.vapp.model.store.IabPurchase;
import com.naver.vapp.model.store.UserCoin;

import java.util.List;

/**
 * Callbacks for VStoreRequester; the requester delivers them on the UI thread of its activity.
 */
public interface OnVStoreRequestListener {

    void onMessage(String desc);

    void onUserCoinLoaded(UserCoin userCoin);

    void onPurchasesLoaded(List<IabPurchase> subscriptions);

    void onCoinsLoaded(List<Coin> coins);

    void onPurchaseConsumed(IabPurchase purchase);

    void onPurchasesRestored(List<IabPurchase> subscriptions);

    void onPurchaseFinished(IabPurchase purchase);

    /**
     * code is an IAB response code, a negative local code, or a VStore API code; result and
     * purchase may be null.
     */
    void onError(int code, Object result, Object purchase);

    void onPurchasesSynced(List<IabPurchase> subscriptions);

}
