package com.naver.vapp.shared.api.gson

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.naver.vapp.model.gson.Exclude

/**
 * 직렬화 (클라 -> 서버)/역직렬화(서버 -> 클라) 시 특정 필드가 제외되는 전략
 * 아래 두 개를 붙이면 됨.
 *
    .b(GsonExclusionsStrategy(true))
    .a(GsonExclusionsStrategy(false))
 *
 */
class GsonExclusionsStrategy(private val serializer : Boolean) : ExclusionStrategy {

    override fun shouldSkipField(f: FieldAttributes): Boolean {
        val exclude = f.getAnnotation(Exclude::class.java)
        if(exclude != null){
            // A field with @Exclude is skipped per direction, so one field can be sent but not
            // read, or the reverse.
            return if(serializer) exclude.serialize else exclude.deserialize
        }

        // Fields without the annotation are always kept.
        return false
    }

    override fun shouldSkipClass(clazz: Class<*>): Boolean {
        return false
    }
}
