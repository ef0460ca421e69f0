package com.naver.vapp.base.paging

/**
 * [NetworkState] is a class represents the state of network.
 */
data class NetworkState private constructor(val status: Status, val error: Throwable? = null) {

    /**
     * Only failed builds a new object, holding a possibly null throwable; the other states are
     * shared single instances.
     */
    companion object {
        fun failed(throwable: Throwable?) = NetworkState(Status.FAILED, throwable)
        fun success() = success
        fun loading() = loading
        fun loadingMore() = loadingMore
        fun loaded() = success
        fun error(throwable: Throwable?) = failed(throwable)
        fun loadingInitial() = loading
        fun initialLoading() = loading
        fun initial() = loading
        val LOADING get() = loading

        private val success = NetworkState(Status.SUCCESS)
        private val loading = NetworkState(Status.LOADING)
        private val loadingMore = NetworkState(status = Status.LOADING_MORE)
    }
}
