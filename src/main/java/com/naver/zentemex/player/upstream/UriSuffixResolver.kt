package com.naver.zentemex.player.upstream

import android.net.Uri
import android.text.TextUtils
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.ResolvingDataSource
import java.io.IOException

/**
 * parameters를 uri의 query 파라미터에 추가함.
 */
internal class UriSuffixResolver(
    private val parameters: Map<String, String>?) : ResolvingDataSource.Resolver {

    @Throws(IOException::class)
    override fun resolveDataSpec(dataSpec: DataSpec): DataSpec {
        // A null or empty map returns the original spec unchanged, not a rebuilt copy.
        val parameters = this.parameters ?: return dataSpec
        if (parameters.isEmpty()) {
            return dataSpec
        }
        val uri = dataSpec.uri
        return when {
            // Identity check against Uri.EMPTY only; other empty uris are still rebuilt.
            uri == null || uri === Uri.EMPTY -> dataSpec
            else -> {
                val builder = uri.buildUpon()
                // Entries with an empty key or empty value are skipped; existing query parameters
                // are kept and a duplicate name is appended again, not replaced.
                parameters.keys.forEach { key ->
                    if (TextUtils.isEmpty(key)) {
                        return@forEach
                    }

                    val value: String = parameters[key] ?: return@forEach
                    if (TextUtils.isEmpty(value)) {
                        return@forEach
                    }

                    builder.appendQueryParameter(key, value)
                }
                dataSpec.withUri(builder.build())
            }

        }
    }
}
