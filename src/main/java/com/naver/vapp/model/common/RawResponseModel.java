package com.naver.vapp.model.common;

/**
 * Model to hold raw data response from server
 */
public class RawResponseModel extends BaseModel {
	/**
	 * Holds the response body exactly as received, with no parsing.
	 */
	public String body;
}
