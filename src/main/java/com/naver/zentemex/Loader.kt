package com.naver.zentemex

import com.naver.zentemex.player.ZenteMexException

import io.reactivex.Single

import java.security.InvalidParameterException

interface Loader {

    @Suppress("PropertyName", "MemberVisibilityCanBePrivate")
    data class Parameter @JvmOverloads constructor(
        val shouldReload: Boolean = false,
        val liveStart: Boolean = false,
        val allowCache: Boolean = true,
        val offlinePlayback: Boolean = true,
        val extras: Map<String, Any> = emptyMap()
    ) {
        companion object {
            /**
             * Shared default instance; as a data class, variants come from copy() rather than
             * changing it.
             */
            @JvmField
            val DEFAULT = Parameter()
        }
    }

    /**
     * Loaders return a failed Single for sources they cannot handle rather than throwing.
     */
    fun load(source: Source, param: Parameter = Parameter.DEFAULT): Single<Media>

    companion object {
        @JvmOverloads
        fun invalidParameterError(message: String? = null): Single<Media> {
            // Wraps the cause in ZenteMexException so subscribers see one error type; message
            // may be null.
            return Single.error(ZenteMexException.from(InvalidParameterException(message)))
        }

        @JvmOverloads
        fun unsupportedOperationError(message: String? = null): Single<Media> {
            return Single.error(ZenteMexException.from(UnsupportedOperationException(message)))
        }
    }
}
