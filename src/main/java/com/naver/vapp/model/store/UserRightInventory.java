package com.naver.vapp.model.store;

public class UserRightInventory {
	public long userRightNo;
	public String rightStartYmdt;
	public String rightExpireYmdt;
	public String rightEndYmdt;
	public int rightAmount;
	public int priority;	// 우선순위
	/**
	 * Kept as a raw string, not parsed into an enum.
	 */
	public String rightInventoryStatus;
	public RightType rightType; // DOWNLOAD, STREAM_DOWN, STREAMING
}
