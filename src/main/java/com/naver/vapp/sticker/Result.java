package com.naver.vapp.sticker;

/**
 * A shared EMPTY instance marks "no result"; other instances hold a value that may still be null.
 */
public class Result<ReturnType> {
	public static final Result<Object> EMPTY = new Result<>();
	private ReturnType value = null;

	public Result() {
	}

	public ReturnType getValue() {
		return value;
	}

	/**
	 * Compares by identity, so only the EMPTY instance counts as empty.
	 */
	public boolean isEmpty() {
		return (EMPTY == this);
	}

	public boolean hasValue() {
		return (EMPTY != this && value != null);
	}

	void setValue(ReturnType value) {
		this.value = value;
	}
}
