package com.naver.vapp.model.gson

/**
 * Applied fields will be excluded from serialization or de-serialization when working with Gson
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Exclude(
    val deserialize: Boolean = true,
    val serialize: Boolean = true
)
