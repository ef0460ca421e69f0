package com.naver.vapp.model.popup

/**
 * NONE is a separate constant from NEVER, so code must handle each one.
 */
enum class ClosePeriod {
	TODAY,
	WEEK,
	MONTH,
	NEVER,
	NONE,
}
