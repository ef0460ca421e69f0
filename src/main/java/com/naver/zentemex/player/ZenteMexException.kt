package com.naver.zentemex.player

import android.util.Log
import androidx.annotation.StringRes
import com.naver.android.exoplayer2.ExoPlaybackException
import com.naver.android.exoplayer2.mediacodec.MediaCodecDecoderException
import com.naver.android.exoplayer2.source.BehindLiveWindowException
import com.naver.zentemex.PlaybackRecord
import com.naver.zentemex.R
import com.naver.zentemex.api.HttpException
import com.naver.zentemex.player.ErrorCode.Companion.sameCode
import java.io.IOException
import java.security.InvalidParameterException

open class ZenteMexException : Exception {

    @Deprecated("'code' 로 대체")
    val codeString: String
        get() = code.toString()

    open val code: Int

    val type: ErrorType

    @StringRes
    val errorStringRes: Int

    @Deprecated("'code' 로 대체")
    private val preferredErrorCode: String?

    private var reported: Boolean = false

    @Deprecated(
        message = "[ErrorCode.toException] 사용"
    )
    constructor(
        type: ErrorType,
        message: String? = null,
        cause: Throwable? = null,
        @StringRes errorStringRes: Int = R.string.D,
        preferredErrorCode: String? = null
    ) : super(message, cause) {
        // This constructor takes its code from the type alone. preferredErrorCode is stored but
        // never affects the code.
        this.code = when (type) {
            ErrorType.LOAD -> ErrorCode.Player.Load.LOAD_TIMEOUT
            ErrorType.PLAYER -> ErrorCode.Player.PLAYER_ERROR
            ErrorType.AD -> ErrorCode.Ad.AD_ERROR
            ErrorType.DEV -> ErrorCode.UNKNOWN_SOURCE
            ErrorType.LIVE -> ErrorCode.Live.LIVE_ERROR
            ErrorType.UNKNOWN -> ErrorCode.GENERAL
        }
        this.type = type
        this.errorStringRes = errorStringRes
        this.preferredErrorCode = preferredErrorCode
    }

    /**
     * Instances built here always have type UNKNOWN and no preferredErrorCode.
     */
    private constructor(
        code: Int,
        message: String? = null,
        cause: Throwable? = null,
        @StringRes errorStringRes: Int = R.string.D
    ) : super(message, cause) {
        // a generic code is narrowed down by the type of the cause
        this.code = if (code.sameCode(ErrorCode.GENERAL)) resolveCode() else code
        this.type = ErrorType.UNKNOWN
        this.errorStringRes = errorStringRes
        this.preferredErrorCode = null
    }

    fun report(zenteMex: ZenteMex, tag: String) {
        // Only the first call records an error; later calls on the same instance do nothing.
        if (!reported) {
            reported = true
            val throwables = toList()
            val errorStack = buildString {
                append("ErrorCode=$codeString").appendLine()
                append("ErrorCodeName=${code.toErrorName()}").appendLine()
                throwables.forEach {
                    append("----").appendLine()
                    append(it.javaClass.name).appendLine()
                    it.message?.apply { appendLine(this) }
                    append(Log.getStackTraceString(it)).appendLine()
                }
            }
            PlaybackRecord.Error(zenteMex, this.abbreviate(), errorStack, tag)
        }
    }

    /**
     * Only the direct cause is checked, not the rest of the chain; any other cause keeps GENERAL.
     */
    private fun resolveCode(): Int {
        return when (this.cause) {
            is IllegalStateException -> ErrorCode.UNKNOWN_SOURCE
            is IllegalArgumentException -> ErrorCode.UNSUPPORTED
            is IOException -> ErrorCode.Io.IO_ERROR
            else -> ErrorCode.GENERAL
        }
    }

    /**
     * For example, with code 1000 and message "x": ZenteMexException('1000') `x`.
     */
    override fun toString(): String = "${javaClass.simpleName}('$codeString') `$message`"

    companion object {
        @Deprecated(
            message = "'ErrorCode.toException()' 사용.",
            replaceWith = ReplaceWith(
                "ErrorCode.AD_UNSPECIFIED.toException(message = message, cause = cause,)",
                imports = [
                    "com.naver.zentemex.player.ZenteMexException",
                    "com.naver.zentemex.player.ErrorCode"
                ]
            )
        )
        @JvmStatic
        @JvmOverloads
        fun adException(
            message: String,
            cause: Throwable? = null
        ): ZenteMexException =
            create(ErrorCode.Ad.AD_ERROR, message, cause)

        @Deprecated(message = "'ErrorCode.toException()' 사용.")
        @JvmStatic
        fun playerException(
            cause: Throwable,
        ): ZenteMexException {
            // Null when no ExoPlaybackException is in the chain; the type switch then falls to
            // PLAYER_ERROR.
            val exoPlaybackException = cause.findExoPlaybackException()
            val playbackCause = exoPlaybackException?.cause
            // Decoder failures are checked before the ExoPlaybackException type so that they get
            // DECODE_ERROR and the decoder details as the message, not a type-based code.
            if (playbackCause is MediaCodecDecoderException) {
                return create(
                    ErrorCode.Player.Decode.DECODE_ERROR,
                    playbackCause.decoderExceptionToDetails(),
                    cause,
                    R.string.C
                )
            }
            val errorCode = when (exoPlaybackException?.type) {
                ExoPlaybackException.TYPE_SOURCE -> ErrorCode.Player.Load.LOAD_TIMEOUT
                ExoPlaybackException.TYPE_RENDERER -> ErrorCode.Player.PLAYER_ERROR
                ExoPlaybackException.TYPE_REMOTE -> ErrorCode.Cast.CAST_ERROR
                else -> ErrorCode.Player.PLAYER_ERROR
            }
            return create(
                errorCode,
                cause.message,
                cause,
                R.string.C
            )
        }

        @Deprecated(message = "'ErrorCode.toException()' 사용.")
        @JvmStatic
        fun loadException(cause: Throwable): ZenteMexException {
            // An existing ZenteMexException is returned as it is, so its code is not replaced
            // by a load code.
            if (cause is ZenteMexException) return cause
            val (errorCode, errorMessage, stringResId) = when (cause) {
                is UnsupportedOperationException -> Triple(ErrorCode.Player.Load.LOAD_FAILED, cause.message ?: "load error", R.string.D)
                is InvalidParameterException -> Triple(ErrorCode.Player.Load.LOAD_NETWORK, cause.message ?: "load error", R.string.D)
                is HttpException -> Triple(ErrorCode.Api.API_RESPONSE, "HTTP ${cause.code} ${cause.message}", R.string.B)
                else -> Triple(ErrorCode.Player.Load.LOAD_TIMEOUT, cause.message ?: "load error", R.string.D)
            }
            return create(errorCode, errorMessage, cause, stringResId)
        }

        @Deprecated(message = "'ErrorCode.toException()' 사용.")
        @JvmStatic
        fun liveException(cause: Throwable): ZenteMexException {
            // An existing ZenteMexException is returned as it is, so its code is not replaced
            // by a live code.
            if (cause is ZenteMexException) return cause
            val (errorCode, errorMessage, stringResId) = when (cause) {
                is BehindLiveWindowException -> Triple(ErrorCode.Live.LIVE_LATENCY, cause.message ?: "LIVE error", R.string.D)
                is HttpException -> Triple(ErrorCode.Live.LIVE_ERROR, "HTTP ${cause.code} ${cause.message}", R.string.B)
                else -> Triple(ErrorCode.Live.LIVE_ERROR, cause.message ?: "LIVE error", R.string.D)
            }
            return create(errorCode, errorMessage, cause, stringResId)
        }

        /**
         * Starts with the receiver itself, then follows `cause` links until one is an
         * ExoPlaybackException or the chain ends.
         */
        private fun Throwable.findExoPlaybackException(): ExoPlaybackException? {
            var cause: Throwable? = this
            while (cause != null) {
                if (cause is ExoPlaybackException) {
                    return cause
                } else {
                    cause = cause.cause
                }
            }
            return null
        }

    }
}
