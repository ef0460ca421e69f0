package tv.vlive.api.core;

/**
 * Default for Config.apiLogType is ApiRequest.
 */
public enum ApiLogType {
    ApiRequest,
    HeartBit,
    Captive,
}
