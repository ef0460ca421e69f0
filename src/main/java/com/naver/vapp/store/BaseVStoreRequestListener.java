package com.naver.vapp.store;

import com.naver.vapp.iab.model.Product;
import com.naver.vapp.iab.model.Purchase;
import com.naver.vapp.model.v2.store.Coin;
import com.naver.vapp.model.v2.store.UserCoin;

import java.util.List;

/**
 * No-op implementation of every callback, so callers override only the ones they need.
 */
public class BaseVStoreRequestListener implements OnVStoreRequestListener {

	@Override
	public void onError(int apiCode, Object origin, Object result) {

	}

	@Override
	public void onMessage(String message) {

	}

	@Override
	public void onUserCoinLoaded(UserCoin userCoin) {

	}

	@Override
	public void onProductsLoaded(List<Product> products) {

	}

	@Override
	public void onCoinsLoaded(List<Coin> coins) {

	}

	@Override
	public void onSubsPurchasesLoaded(List<Purchase> data) {

	}

	@Override
	public void onPurchasesRestored(List<Purchase> data) {

	}

	@Override
	public void onPurchased(Purchase purchase) {

	}

	@Override
	public void onPurchaseConsumed(Purchase purchase) {

	}

}
