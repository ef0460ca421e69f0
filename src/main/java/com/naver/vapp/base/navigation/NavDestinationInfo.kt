package com.naver.vapp.base.navigation

import androidx.navigation.NavDestination

data class NavDestinationInfo(
    val destination: NavDestination,
    val key: String       // destination 고유키. (key 값이 중복되면 안되므로 naming convention 주의)
) {

    companion object {

        /**
         * Returns null for classes without a canonical name, such as anonymous ones. The hash
         * suffix is taken from the companion object, not from klass, so every class gets the same
         * suffix within one process.
         */
        fun <T> keyFor(klass: Class<T>): String? {
            return klass.canonicalName?.let {
                it + "{${Integer.toHexString(System.identityHashCode(this))}}"
            }
        }
    }
}
