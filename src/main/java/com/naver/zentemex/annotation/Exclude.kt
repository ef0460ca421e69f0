package com.naver.zentemex.annotation

/**
 * Marks a field that Gson leaves out of (de)serialization (see GsonExclusionStrategy).
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Exclude
