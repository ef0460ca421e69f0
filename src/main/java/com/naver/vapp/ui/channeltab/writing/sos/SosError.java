package com.naver.vapp.ui.channeltab.writing.sos;

/**
 * Codes 9000 and 9001 are local upload errors; other codes may come straight from the server.
 */
public class SosError {
	public static final int ERROR_UPLOAD_FAILED = 9000;
	public static final int ERROR_UPLOAD_UNKNOWN = 9001;

	public String message;
	public int code;

	public SosError(){}

	public SosError(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

	public int getCode() {
		return code;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setCode(int code) {
		this.code = code;
	}
}
