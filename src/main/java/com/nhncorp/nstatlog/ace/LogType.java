package com.nhncorp.nstatlog.ace;

/**
 * Kind of an ACE statistics hit; getValue() is what the request's "t" parameter carries.
 */
public enum LogType {
	SITE("site"),
	EVENT("event"),
	TIMING("timing"),
	EXCEPTION("exception"),
	ECOMMERCE("ecommerce"),
	CAMPAIGN("campaign"),
	NCLICK("nclick");

	private final String value;

	LogType(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
