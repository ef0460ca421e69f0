package com.naver.zentemex.net

import com.naver.zentemex.logger.Logger
import com.naver.zentemex.player.ZenteMex
import java.net.CookiePolicy
import java.net.URI

internal object CookieManager {
    private const val TAG = "CookieManager"
    /**
     * A null store makes java.net.CookieManager keep an in-memory store, and ACCEPT_ALL stores
     * cookies regardless of domain.
     */
    private val manager by lazy { java.net.CookieManager(null, CookiePolicy.ACCEPT_ALL) }
    private val lock = Object()
    private var cookieConfig: Map<String, String>? = null

    /**
     * uri에 해당하는 쿠키 리턴
     */
    fun getCookie(uri: URI): String? {
        // validate cookies before use
        invalidateCookies()
        synchronized(lock) {
            val cookies = manager.cookieStore.get(uri)
            return if (cookies.isNullOrEmpty()) {
                null
            } else {
                // Two matching cookies "a=1" and "b=2" become "a=1; b=2".
                cookies.joinToString("; ") { "${it.name}=${it.value}" }
            }
        }
    }

    /**
     * 쿠키 설정을 쿠키횜매니저에 반영
     */
    fun invalidateCookies() = synchronized(lock) {
        // If reading the config throws, the last known map is kept, so the store stays as it was.
        val newCookieConfig =
            runCatching { ZenteMex.installedConfigurationOrThrow.cookies }
                .onFailure { e ->
                    Logger.warn(
                        TAG,
                        "invalidateCookies : Getting cookies from configuration failed!! thread = ${Thread.currentThread().name}, e = $e"
                    )
                }.getOrDefault(cookieConfig)

        // The store is rebuilt only when the config map changes, so repeated calls from getCookie
        // cost one comparison.
        if (newCookieConfig != cookieConfig) {
            cookieConfig = newCookieConfig
            // Clearing before re-adding drops cookies whose domain was removed from the config.
            manager.cookieStore.removeAll()
            newCookieConfig?.toHttpCookies()
                ?.forEach {
                    // A null URI keeps each cookie's own domain and path for matching.
                    manager.cookieStore.add(null, it)
                }
        }
    }
}
