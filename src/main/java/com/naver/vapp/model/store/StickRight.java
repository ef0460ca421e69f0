package com.naver.vapp.model.store;

import java.util.List;

public class StickRight {
	// 상품 productId
	public String productId;

	// 유효한 상품별 권리 목록
	public List<ProductRight> rights;

	// 구매 권리 목록
	public List<ProductRight> allRights;
}
