package com.naver.zentemex

import com.naver.zentemex.utils.SimpleMap

/**
 * Every SimpleMap member forwards to baseMap; this class adds no behavior of its own.
 */
class DebugPreferenceMap(private val baseMap: SimpleMap<String, String>) : SimpleMap<String, String> by baseMap
