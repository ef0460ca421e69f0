package com.naver.vapp.base.store

import io.reactivex.functions.Function

/**
 * Replaces any boolean with true.
 */
class TrueMapper : Function<Boolean, Boolean> {

    override fun apply(it: Boolean) = true

    companion object {
        val trueMapper = TrueMapper()
    }
}
