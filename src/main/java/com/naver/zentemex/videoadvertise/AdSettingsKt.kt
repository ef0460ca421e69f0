package com.naver.zentemex.videoadvertise

import com.naver.zentemex.Feature

/**
 * Evaluated once, when this file's class is first loaded.
 */
internal val md360Supported = Feature.MD360.isSupported()
