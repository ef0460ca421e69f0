package com.naver.vapp.model.store;

import java.io.Serializable;

public class ProductRight implements Serializable {
	public RightType rightType;
	public String policyId;
	public String ticketId;
	public String useStartYmdt;
	public String useExpireYmdt;
	public long purchaseNo;
	public boolean isDisplayed;
	public boolean isExpired;
	public boolean isInfinite;    // 무기한 권.
	public boolean displayed;
	public boolean expired;
	public int priority;          // 우선순위

	public ProductRight() {
		super();
	}

	/**
	 * STREAM_DOWN grants both download and streaming. A null rightType gives false in every check,
	 * so hasRight is false too.
	 */
	public boolean hasDownloadRight() {
		return rightType != null && (rightType.equals(RightType.DOWNLOAD) || rightType.equals(RightType.STREAM_DOWN));
	}

	public boolean hasStreamingRight() {
		return rightType != null && (rightType.equals(RightType.STREAMING) || rightType.equals(RightType.STREAM_DOWN));
	}

	public boolean hasRight() {
		return hasDownloadRight() || hasStreamingRight();
	}
}
