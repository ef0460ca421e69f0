package com.naver.vapp.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Return code and message of a password call, bound to the "rtn_cd" and "rtn_msg" keys.
 */
public class PasswordModel {
	public static final String JSON_RETURN_CD = "rtn_cd";
	public static final String JSON_RETURN_MSG = "rtn_msg";

	@JsonProperty(JSON_RETURN_CD)
	public int rtn_cd;

	@JsonProperty(JSON_RETURN_MSG)
	public String rtn_msg;
}
