package com.naver.vapp.store;

import com.naver.vapp.iab.model.Product;
import com.naver.vapp.iab.model.Purchase;
import com.naver.vapp.model.v2.store.Coin;
import com.naver.vapp.model.v2.store.UserCoin;

import java.util.List;

/**
 * Callbacks for store requests; VStoreRequester calls them on the activity's UI thread.
 */
public interface OnVStoreRequestListener {

	/**
	 * apiCode carries the error code; result and origin carry the helper result or null.
	 */
	void onError(int apiCode, Object origin, Object result);

	void onMessage(String message);

	void onUserCoinLoaded(UserCoin userCoin);

	void onProductsLoaded(List<Product> products);

	void onCoinsLoaded(List<Coin> coins);

	void onSubsPurchasesLoaded(List<Purchase> data);

	void onPurchasesRestored(List<Purchase> data);

	void onPurchased(Purchase purchase);

	void onPurchaseConsumed(Purchase purchase);

}
