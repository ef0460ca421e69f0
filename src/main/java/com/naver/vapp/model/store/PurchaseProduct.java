package com.naver.vapp.model.store;

import java.util.List;

public class PurchaseProduct {
	public String productId;
	/**
	 * Each right is a bare type, without the dates and flags that ProductRight carries.
	 */
	public List<RightType> rights;
}
