package com.naver.zentemex.analytics.qoe

import android.net.Uri

import com.naver.zentemex.api.HttpResponse
import com.naver.zentemex.api.API_GSON

import io.reactivex.functions.Function

internal class PolicyMapper(private val qualityType: String) : Function<HttpResponse, Policy> {
    override fun apply(response: HttpResponse): Policy {
        val qoePolicy = API_GSON.fromJson(response.body, QoePolicyResponse::class.java).qoePolicy
        // Scheme comes from preferQoeScheme, else https; the host has a trailing slash removed and
        // the path a leading one, so joining never doubles the slash.
        val url = Uri.Builder()
            .scheme(QoeApi.preferQoeScheme ?: "https").apply {
                // authority() encodes the host, while encodedAuthority() takes it as already
                // encoded.
                if (QoeApi.encodeHost) {
                    authority(qoePolicy.host.removeSuffix("/"))
                } else {
                    encodedAuthority(qoePolicy.host.removeSuffix("/"))
                }
            }
            .appendEncodedPath(qoePolicy.path.removePrefix("/"))
            .toString()
        val statPolicy = StatPolicy(
            type = qualityType,
            event = "",
            timeTable = qoePolicy.timeTable,
            url = url
        )
        // Each policy gets a new transaction id, and quality and error stats share one url and
        // timetable.
        return Policy(
            tid = generateTransactionId(),
            tidgt = now(),
            tracking = Tracking(listOf(statPolicy.copy(event = "quality"), statPolicy.copy(event = "error")))
        )
    }
}
