package com.naver.vapp.base.ba

/**
 * Marks the builder as a DSL scope so nested blocks cannot call an outer builder's members
 * implicitly.
 */
@Retention(AnnotationRetention.RUNTIME)
@DslMarker
annotation class BADsl
