package com.naver.vapp.shared.api.common

import tv.vlive.api.core.ApiLogType
import com.naver.vapp.shared.api.core.Config
import tv.vlive.api.core.Enabled
import tv.vlive.api.core.GpopPath
import tv.vlive.api.core.Header
import com.naver.vapp.shared.api.core.ParserType
import com.naver.vapp.shared.api.core.Scheme

/**
 * Merges the Config annotation of a service class over the one on defaultApi, field by field.
 */
class ConfigInfo(defaultApi: Class<out Any>, cls: Class<out Any>) {
    val scheme: Scheme
    val hmac: Enabled
    val debug: Enabled
    val query: Enabled
    val appId: Enabled
    val headers: Array<Header>
    val retryPath: GpopPath
    val apiLogType: ApiLogType
    val parserType: ParserType

    init {
        // defaultApi must carry a Config annotation, or this throws.
        val rootConfig = defaultApi.getAnnotation(Config::class.java)!!
        val serviceConfig = cls.getAnnotation(Config::class.java)

        // Each value comes from the service's config unless it is left at its default there
        scheme = if (serviceConfig != null) {
            (if (isDefault(serviceConfig.scheme)) rootConfig.scheme else serviceConfig.scheme)
                ?: rootConfig.scheme
        } else {
            rootConfig.scheme
        }

        hmac = if (serviceConfig != null) {
            (if (isDefault(serviceConfig.hmac)) rootConfig.hmac else serviceConfig.hmac)
                ?: rootConfig.hmac
        } else {
            rootConfig.hmac
        }

        debug = if (serviceConfig != null) {
            (if (isDefault(serviceConfig.debug)) rootConfig.debug else serviceConfig.debug)
                ?: rootConfig.debug
        } else {
            rootConfig.debug
        }

        query = if (serviceConfig != null) {
            (if (isDefault(serviceConfig.defaultQuery)) rootConfig.defaultQuery else serviceConfig.defaultQuery)
                ?: rootConfig.defaultQuery
        } else {
            rootConfig.defaultQuery
        }

        appId = if (serviceConfig != null) {
            (if (isDefault(serviceConfig.appId)) rootConfig.appId else serviceConfig.appId)
                ?: rootConfig.appId
        } else {
            rootConfig.appId
        }

        headers = if (serviceConfig != null) {
            (if (isDefault(serviceConfig.defaultHeaders)) rootConfig.defaultHeaders else serviceConfig.defaultHeaders)
                ?: rootConfig.defaultHeaders
        } else {
            rootConfig.defaultHeaders
        }

        retryPath = if (serviceConfig != null) {
            (if (isDefault(serviceConfig.retryPath)) rootConfig.retryPath else serviceConfig.retryPath)
                ?: rootConfig.retryPath
        } else {
            rootConfig.retryPath
        }

        apiLogType = if (serviceConfig != null) {
            (if (isDefault(serviceConfig.apiLogType)) rootConfig.apiLogType else serviceConfig.apiLogType)
                ?: rootConfig.apiLogType
        } else {
            rootConfig.apiLogType
        }

        parserType = if (serviceConfig != null) {
            (if (isDefault(serviceConfig.parserType)) rootConfig.parserType else serviceConfig.parserType)
                ?: rootConfig.parserType
        } else {
            rootConfig.parserType
        }
    }

    /**
     * Types other than those listed are always treated as default, so the root value wins for
     * them.
     */
    private fun isDefault(configValue: Any): Boolean {
        if (configValue is Array<*>) {
            return isDefaultHeader(configValue as Array<Header>)
        } else if (configValue is Scheme) {
            return configValue == Scheme.Inherit
        } else if (configValue is Enabled) {
            return configValue == Enabled.Inherit
        } else if (configValue is GpopPath) {
            return configValue == GpopPath.Inherit
        } else if (configValue is ApiLogType) {
            // ApiRequest acts as the inherit marker here, so a service cannot force ApiRequest
            // over a different root log type.
            return configValue == ApiLogType.ApiRequest
        } else if (configValue is ParserType) {
            return configValue == ParserType.Inherit
        }
        return true
    }

    private fun isDefaultHeader(headers: Array<Header>): Boolean {
        // A header array counts as default if any entry is Header.Inherit, even alongside real
        // headers; an empty array is not default.
        return !headers.none { header ->
            header == Header.Inherit
        }
    }

    override fun toString(): String {
        return "ConfigInfo(scheme=$scheme, hmac=$hmac, debug=$debug, query=$query, headers=${headers.contentToString()}, retryPath=$retryPath, apiLogType=$apiLogType, parserType=$parserType)"
    }
}
