package com.naver.vapp.model;

import java.util.List;

/**
 * Result of a password check. Field names match the JSON keys directly.
 */
public class PasswordCheckModel {
	public String svc_cd;
	public String result_cd;
	public String id;
	public boolean isMyId;
	public boolean isUpdatePassword;
	public List<String> reason;
}
