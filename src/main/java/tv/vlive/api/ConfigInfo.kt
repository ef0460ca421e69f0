package tv.vlive.api

import tv.vlive.api.core.ApiLogType
import tv.vlive.api.core.Config
import tv.vlive.api.core.Enabled
import tv.vlive.api.core.GpopPath
import tv.vlive.api.core.Header
import tv.vlive.api.core.ParserClass
import tv.vlive.api.core.Scheme

/**
 * Resolves each setting from the Config on cls, falling back to the Config on defaultApi for any
 * value left at its inherit marker.
 */
class ConfigInfo(defaultApi: Class<*>, cls: Class<*>) {

    val scheme: Scheme
    val hmac: Enabled
    val debug: Enabled
    val query: Enabled
    val headers: Array<Header>
    val retryPath: GpopPath
    val parserClass: ParserClass
    val apiLogType: ApiLogType

    init {
        // defaultApi must carry a Config; without one this throws a NullPointerException during
        // construction.
        val defaultConfig = defaultApi.getAnnotation(Config::class.java)!!
        // Null when cls has no Config, in which case every field takes the default value.
        val config = cls.getAnnotation(Config::class.java)

        scheme = config?.run {
            if (config.scheme.isDefault) defaultConfig.scheme else config.scheme
        } ?: defaultConfig.scheme

        hmac = config?.run {
            if (config.hmac.isDefault) defaultConfig.hmac else config.hmac
        } ?: defaultConfig.hmac

        debug = config?.run {
            if (config.debug.isDefault) {
                defaultConfig.debug
            } else {
                config.debug
            }
        } ?: defaultConfig.debug

        query = config?.run {
            if (config.defaultQuery.isDefault) {
                defaultConfig.defaultQuery
            } else {
                config.defaultQuery
            }
        } ?: defaultConfig.defaultQuery

        // An array that holds Header.Inherit anywhere counts as inherited as a whole, so its other
        // entries are dropped.
        headers = config?.run {
            if (config.defaultHeaders.isDefault) {
                defaultConfig.defaultHeaders
            } else {
                config.defaultHeaders
            }
        } ?: defaultConfig.defaultHeaders

        retryPath = config?.run {
            if (config.retryPath.isDefault) {
                defaultConfig.retryPath
            } else {
                config.retryPath
            }
        } ?: defaultConfig.retryPath

        parserClass = config?.run {
            if (config.parserClass.isDefault) {
                defaultConfig.parserClass
            } else {
                config.parserClass
            }
        } ?: defaultConfig.parserClass

        apiLogType = config?.run {
            if (config.apiLogType.isDefault) {
                defaultConfig.apiLogType
            } else {
                config.apiLogType
            }
        } ?: defaultConfig.apiLogType
    }

    /**
     * For ApiLogType the marker is ApiRequest, so an explicit ApiRequest on cls still yields the
     * default's value. Types not listed here always count as default.
     */
    private val Any.isDefault: Boolean
        get() = when (this) {
            is Scheme -> this == Scheme.Inherit
            is Enabled -> this == Enabled.Inherit
            is GpopPath -> this == GpopPath.Inherit
            is ParserClass -> this == ParserClass.Inherit
            is ApiLogType -> this == ApiLogType.ApiRequest
            is Array<*> -> (this as Array<Header>).isDefaultHeader(this)
            else -> true
        }

    private fun Array<Header>.isDefaultHeader(headers: Array<Header>): Boolean =
        headers.any { it == Header.Inherit }

    override fun toString(): String =
        "ConfigInfo(scheme=$scheme, hmac=$hmac, debug=$debug, query=$query, headers=${headers.contentToString()}, " +
                "retryPath=$retryPath, parserClass=$parserClass, apiLogType=$apiLogType)"
}
