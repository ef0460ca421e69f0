package com.naver.vapp.shared.api.core;

/**
 * Default for Config.apiLogType is ApiRequest.
 */
public enum ApiLogType {
    ApiRequest,
    HeartBit,
    Captive,
}
