package com.nhncorp.nstatlog.ace;

/**
 * Plain value holder for one e-commerce order line. Unset strings stay null and unset numbers stay
 * 0.
 */
public class OrderField {
	
	private String orderId;
	private String productId;
	private String productName;
	private int count;
	/**
	 * Whole units as a long. AceClient writes it as a JSON string.
	 */
	private long price;

	public OrderField withOrderId(String orderId) {
		this.orderId = orderId;
		return this;
	}
	
	public OrderField withProductId(String productId) {
		this.productId = productId;
		return this;
	}
	
	public OrderField withProductName(String productName) {
		this.productName = productName;
		return this;
	}

	public OrderField withCount(int count) {
		this.count = count;
		return this;
	}

	public OrderField withPrice(long price) {
		this.price = price;
		return this;
	}
	
	public String getOrderId() {
		return orderId;
	}
	
	public String getProductId() {
		return productId;
	}
	
	public String getProductName() {
		return productName;
	}
	
	public int getCount() {
		return count;
	}

	public long getPrice() {
		return price;
	}

}
