package com.naver.zentemex

/**
 * Media loader whose participation in ad composition can be toggled through isActive.
 */
internal interface AdCompositeMediaLoader : MediaLoader {
    var isActive: Boolean
}
