package com.naver.vapp.model.popup

/**
 * Only two states are defined, with no value for unknown.
 */
enum class ExposeStatus {
	SHOW,
	HIDE,
}
