package com.naver.vapp.model.board

/**
 * 보드에 할당된 actions
 */
enum class BoardAvailableActions {
    /**
     * Constant names must match the JSON strings exactly, since Moshi maps enums by name.
     */
    READ_POST,
    LIVE
}
