@file:JvmName("DataInterceptorKt")

package com.naver.zentemex.player

/**
 * Wraps a lambda as a DataInterceptor; the lambda must return a Response, so interceptors built
 * this way always intercept and never return null.
 */
inline fun createInterceptor(crossinline interceptor: (DataInterceptor.Request, (DataInterceptor.Request) -> DataInterceptor.Response) -> DataInterceptor.Response) =
    object : DataInterceptor {
        override fun intercept(
            request: DataInterceptor.Request,
            executeRequest: (DataInterceptor.Request) -> DataInterceptor.Response
        ): DataInterceptor.Response? = interceptor(request, executeRequest)
    }
