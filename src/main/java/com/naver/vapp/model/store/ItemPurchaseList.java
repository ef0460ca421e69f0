package com.naver.vapp.model.store;

import java.util.List;

/**
 * itemPurchases stays null when the response omits it, so callers must check before iterating.
 */
public class ItemPurchaseList {

	public List<ItemPurchase> itemPurchases;
}
