package com.naver.zentemex.analytics.qoe

import android.net.Uri

import androidx.annotation.VisibleForTesting

import com.naver.zentemex.api.Http
import com.naver.zentemex.api.HttpResponse
import com.naver.zentemex.utils.observeOnUi
import com.naver.zentemex.utils.subscribeOnIo

import io.reactivex.Single

internal object QoeApi {
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    var encodeHost: Boolean = true
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    var preferQoeScheme: String? = null

    fun policy(url: String, qualityType: String): Single<Policy> {
        val uri = Uri.parse(url)
        // Scheme of the policy url, defaulting to https, is sent in the Proto header.
        val protocolScheme = if (uri != null) uri.scheme ?: "https" else "https"
        val request = Http.get(
            url,
            Http.headers(
                contentType = "application/json;charset=UTF-8",
                extras = mapOf("Proto" to protocolScheme)
            ),
            logging = "QoE"
        )
        // The request runs on the io scheduler, is mapped to a Policy there, and the result is
        // delivered on the ui thread.
        return request.executeAsSingle()
            .subscribeOnIo()
            .map(PolicyMapper(qualityType))
            .observeOnUi()
    }

    fun send(url: String, body: String): Single<HttpResponse> {
        val request = Http.post(
            url,
            Http.headers(
                contentType = "application/json;charset=UTF-8"
            ),
            body = body,
            logging = "QoE"
        )
        return request.executeAsSingle()
            .subscribeOnIo()
            .retry(2)
            .observeOnUi()
    }

}
