package com.naver.zentemex.api.strategy

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.naver.zentemex.annotation.Exclude

/**
 * Skips the fields marked with [Exclude]; every class is kept.
 */
class GsonExclusionStrategy : ExclusionStrategy {
    override fun shouldSkipField(f: FieldAttributes): Boolean = f.getAnnotation(Exclude::class.java) != null

    override fun shouldSkipClass(clazz: Class<*>): Boolean = false
}
