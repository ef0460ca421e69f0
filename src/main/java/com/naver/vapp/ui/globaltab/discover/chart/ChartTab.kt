package com.naver.vapp.ui.globaltab.discover.chart

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChartTab(
	val code: Code?,
	val name: String = ""
) {
	/**
	 * codeNumber is an explicit number kept on each constant, separate from the enum order.
	 */
	enum class Code(val codeNumber: Int) {
		VIDEO(0), CHANNEL(1), PREMIUM(2)
	}
}
