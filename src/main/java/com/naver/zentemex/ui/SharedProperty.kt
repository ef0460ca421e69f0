package com.naver.zentemex.ui

/**
 * Kept at runtime so that marked fields can be found through reflection.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class SharedProperty
