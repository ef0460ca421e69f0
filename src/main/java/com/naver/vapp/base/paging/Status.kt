package com.naver.vapp.base.paging

/**
 * [Status] is an Enum class represent the paging status.
 */
enum class Status {
    /**
     * NetworkState's factories leave the error null for every state except FAILED.
     */
    LOADING,
    LOADING_MORE,
    SUCCESS,
    FAILED
}
