package com.naver.zentemex.player

import android.util.Log
import androidx.annotation.StringRes
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.mediacodec.MediaCodecDecoderException
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.naver.zentemex.PlaybackRecord
import com.naver.zentemex.R
import com.naver.zentemex.api.HttpException
import com.naver.zentemex.player.ErrorCode.Companion.sameCode
import java.io.IOException
import java.security.InvalidParameterException
import androidx.collection.SparseArrayCompat
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.audio.AudioProcessor
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.video.MediaCodecVideoDecoderException
import io.reactivex.Single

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
        @StringRes errorStringRes: Int = R.string.error_default,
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
        }.code
        this.type = type
        this.errorStringRes = errorStringRes
        this.preferredErrorCode = preferredErrorCode
    }

    /**
     * Instances built here always have type UNKNOWN and no preferredErrorCode.
     */
    internal constructor(
        code: ErrorCode,
        message: String? = null,
        cause: Throwable? = null,
        @StringRes errorStringRes: Int = R.string.error_default
    ) : super(message, cause) {
        // a generic code is narrowed down by the type of the cause
        this.code = if (code.sameCode(ErrorCode.GENERAL)) resolveCode() else code.code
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
        }.code
    }

    /**
     * For example, with code 1000 and message "x": ZenteMexException('1000') `x`.
     */
    override fun toString(): String = "${javaClass.simpleName}('$codeString') `$message`"

    companion object {
        private fun create(
            code: ErrorCode,
            message: String?,
            cause: Throwable?,
            @StringRes errorStringRes: Int = R.string.error_default
        ): ZenteMexException = ZenteMexException(code, message, cause, errorStringRes)

        /** Wraps any throwable; its code follows the throwable's type (see resolveCode). */
        @JvmStatic
        fun from(cause: Throwable): ZenteMexException =
            cause as? ZenteMexException ?: create(ErrorCode.GENERAL, cause.message, cause)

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
                    playbackCause.toDetails(),
                    cause,
                    R.string.error_default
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
                R.string.error_default
            )
        }

        @Deprecated(message = "'ErrorCode.toException()' 사용.")
        @JvmStatic
        fun loadException(cause: Throwable): ZenteMexException {
            // An existing ZenteMexException is returned as it is, so its code is not replaced
            // by a load code.
            if (cause is ZenteMexException) return cause
            val (errorCode, errorMessage, stringResId) = when (cause) {
                is UnsupportedOperationException -> Triple(ErrorCode.Player.Load.LOAD_FAILED, cause.message ?: "load error", R.string.error_default)
                is InvalidParameterException -> Triple(ErrorCode.Player.Load.LOAD_NETWORK, cause.message ?: "load error", R.string.error_default)
                is HttpException -> Triple(ErrorCode.Api.API_RESPONSE, "HTTP ${cause.code} ${cause.message}", R.string.error_network)
                else -> Triple(ErrorCode.Player.Load.LOAD_TIMEOUT, cause.message ?: "load error", R.string.error_default)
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
                is BehindLiveWindowException -> Triple(ErrorCode.Live.LIVE_LATENCY, cause.message ?: "LIVE error", R.string.error_default)
                is HttpException -> Triple(ErrorCode.Live.LIVE_ERROR, "HTTP ${cause.code} ${cause.message}", R.string.error_network)
                else -> Triple(ErrorCode.Live.LIVE_ERROR, cause.message ?: "LIVE error", R.string.error_default)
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

/**
 * Built on first use; keys are ErrorCode values and entries are the readable names used by
 * ErrorCode.name.
 */
private fun SparseArrayCompat<String>.append(key: ErrorCode, value: String) = append(key.code, value)

private fun Int.toErrorName(): String = errorCodes.get(this, "UNKNOWN($this)")

/** Short form for records: the code and the short name of the root cause's type, e.g. "6101:IOE". */
fun ZenteMexException.abbreviate(): String = "$code:${aka()}"

private val errorCodes by lazy {
    // Holds the 55 known codes, so the initial capacity of 64 avoids regrowth.
    SparseArrayCompat<String>(64).apply {
        // SparseArrayCompat.append is cheapest when keys arrive in ascending order; out-of-order
        // keys are still stored but cost a sort or an insert.
        append(ErrorCode.general, "UNSPECIFIED")
        append(ErrorCode.invalidState, "INVALID_STATE")
        append(ErrorCode.invalidArgument, "INVALID_ARGUMENT")
        append(ErrorCode.Api.unspecified, "Api.UNSPECIFIED")
        append(ErrorCode.Api.connectionFailed, "Api.CONNECTION_FAILED")
        append(ErrorCode.Api.connectionTimeout, "Api.CONNECTION_TIMEOUT")
        append(ErrorCode.Api.badHttpStatus, "Api.BAD_HTTP_STATUS")
        append(ErrorCode.Api.invalidResponse, "Api.INVALID_RESPONSE")
        append(ErrorCode.Api.Play.unknown, "Api.Play.UNKNOWN")
        append(ErrorCode.Api.Play.invalidVideoId, "Api.Play.INVALID_VIDEO_ID")
        append(ErrorCode.Api.Play.invalidPlayAuth, "Api.Play.INVALID_PLAY_AUTH")
        append(ErrorCode.Api.Play.invalidKey, "Api.Play.INVALID_KEY")
        append(ErrorCode.Api.Play.invalidParam, "Api.Play.INVALID_PARAM")
        append(ErrorCode.Api.Play.expiredKey, "Api.Play.EXPIRED_KEY")
        append(ErrorCode.Api.Play.noService, "Api.Play.NO_SERVICE")
        append(ErrorCode.Api.Play.noVideo, "Api.Play.NO_VIDEO")
        append(ErrorCode.Api.Play.noEncodedVideo, "Api.Play.NO_ENCODED_VIDEO")
        append(ErrorCode.Api.Play.deletedVideo, "Api.Play.DELETED_VIDEO")
        append(ErrorCode.Api.Play.noPreviewVideoId, "Api.Play.NO_PREVIEW_VIDEO_ID")
        append(ErrorCode.Api.Play.notSatisfiedAgeRate, "Api.Play.NOT_SATISFIED_AGE_RATE")
        append(ErrorCode.Api.Play.musicAuthError, "Api.Play.MUSIC_AUTH_ERROR")
        append(ErrorCode.Api.Play.drmError, "Api.Play.DRM_ERROR")
        append(ErrorCode.Api.Play.drmExpiredData, "Api.Play.DRM_EXPIRED_DATA")
        append(ErrorCode.Api.Play.violatePrinciple, "Api.Play.VIOLATE_PRINCIPLE")
        append(ErrorCode.Api.Play.suspendPostDefamation, "Api.Play.SUSPEND_POST_DEFAMATION")
        append(ErrorCode.Api.Play.suspendPostInfringeCopyright, "Api.Play.SUSPEND_POST_INFRINGE_COPYRIGHT")
        append(ErrorCode.Api.Play.suspendPostByRequestOfProvider, "Api.Play.SUSPEND_POST_BY_REQUEST_OF_PROVIDER")
        append(ErrorCode.Api.Play.monitoringCommon, "Api.Play.MONITORING_COMMON")
        append(ErrorCode.Api.Play.monitoringInfringeCopyright, "Api.Play.MONITORING_INFRINGE_COPYRIGHT")
        append(ErrorCode.Api.Play.nowEncoding, "Api.Play.NOW_ENCODING")
        append(ErrorCode.Io.unspecified, "Io.UNSPECIFIED")
        append(ErrorCode.Io.Text.unspecified, "Io.Text.UNSPECIFIED")
        append(ErrorCode.Io.Text.jsonSyntax, "Io.Text.JSON_SYNTAX")
        append(ErrorCode.Io.Container.unspecified, "Io.Container.UNSPECIFIED")
        append(ErrorCode.Io.Dash.unspecified, "Io.Dash.UNSPECIFIED")
        append(ErrorCode.Io.Dash.invalidXml, "Io.Dash.INVALID_XML")
        append(ErrorCode.Io.Dash.emptyPeriod, "Io.Dash.EMPTY_PERIOD")
        append(ErrorCode.Io.Hls.unspecified, "Io.Hls.UNSPECIFIED")
        append(ErrorCode.Live.unspecified, "Live.UNSPECIFIED")
        append(ErrorCode.Live.behindLiveWindow, "Live.BEHIND_LIVE_WINDOW")
        append(ErrorCode.Drm.unspecified, "Drm.UNSPECIFIED")
        append(ErrorCode.Drm.unsupported, "Drm.UNSUPPORTED")
        append(ErrorCode.Drm.Ncg.unspecified, "Drm.Ncg.UNSPECIFIED")
        append(ErrorCode.Drm.Shls.unspecified, "Drm.Shls.UNSPECIFIED")
        append(ErrorCode.Player.unspecified, "Player.UNSPECIFIED")
        append(ErrorCode.Player.Load.unspecified, "Player.Load.UNSPECIFIED")
        append(ErrorCode.Player.Load.unsupportedSource, "Player.Load.UNSUPPORTED_SOURCE")
        append(ErrorCode.Player.Load.invalidParams, "Player.Load.INVALID_PARAMS")
        append(ErrorCode.Player.Load.inKey, "Player.Load.IN_KEY")
        append(ErrorCode.Player.Decode.unspecified, "Player.Decode.UNSPECIFIED")
        append(ErrorCode.Player.Clip.unspecified, "Player.Clip.UNSPECIFIED")
        append(ErrorCode.Player.Clip.notSeekable, "Player.Clip.NOT_SEEKABLE")
        append(ErrorCode.Player.Clip.startExceedsEnd, "Player.Clip.START_EXCEEDS_END")
        append(ErrorCode.Cast.unspecified, "Cast.UNSPECIFIED")
        append(ErrorCode.Ad.unspecified, "Ad.UNSPECIFIED")
    }
}

fun Throwable.contains(block: (Throwable) -> Boolean): Boolean {
    return find(block) != null
}

/**
 * Walks this throwable and then its causes in order, returning the first that matches the
 * predicate, or null when none does.
 */
fun Throwable.find(block: (Throwable) -> Boolean): Throwable? {
    var throwable: Throwable? = this
    while (throwable != null) {
        if (block(throwable)) return throwable
        throwable = throwable.cause
    }
    return null
}

// Short code for the type of the first cause that is not a player wrapper exception.
fun Throwable.aka(): String {
    var throwable: Throwable? = this
    // ExoPlaybackException and ZenteMexException are only wrappers, so both are unwrapped to
    // reach the exception that describes the real failure.
    while (throwable is ZenteMexException || throwable is ExoPlaybackException) {
        throwable = throwable?.cause
    }
    // If the chain ends in null, the outermost throwable is used instead, so a wrapper with no
    // cause still gets a code.
    val rootCause = throwable ?: this
    // Order matters: HttpDataSource.InvalidResponseCodeException is an IOException, so the HTTP
    // checks must come before the IOException branch or the status code would be lost.
    return when {
        rootCause is IllegalStateException -> "ISE"
        rootCause is BehindLiveWindowException -> "BLWE"
        rootCause is HttpException -> "H${rootCause.code}"
        rootCause is HttpDataSource.InvalidResponseCodeException -> "H${rootCause.responseCode}"
        rootCause is UnsupportedOperationException -> "UOE"
        rootCause is AudioProcessor.UnhandledAudioFormatException -> "UFE"
        rootCause is IOException -> "IOE"
        rootCause is NullPointerException -> "NPE"
        rootCause is ParserException -> "PE"
        // Unlisted exception types shorten to their capital letters, e.g. SocketTimeoutException
        // gives "STE"; other throwables keep their full simple name.
        rootCause::class.java.simpleName.endsWith("Exception") -> rootCause::class.java.simpleName.filter { it.isUpperCase() }
        else -> rootCause::class.java.simpleName
    }
}

/**
 * Codes missing from the table fall back to "UNKNOWN(...)" with this ErrorCode's string form
 * rather than failing.
 */
val ErrorCode.name: String
    get() = errorCodes.get(code, "UNKNOWN($this)")

/**
 * Each field goes on its own line; a missing codecInfo or diagnosticInfo is written as "null"
 * instead of being left out.
 */
fun MediaCodecDecoderException.toDetails() = buildString {
    append("Decoder failed: ")
    appendLine()
    append("codecInfo: ${codecInfo?.toDetails() ?: "null"}")
    appendLine()
    append("diagnosticInfo: ${diagnosticInfo ?: "null"}")
    appendLine()
    // Surface fields exist only on the video decoder subclass, so they are added only for that
    // type.
    if (this@toDetails is MediaCodecVideoDecoderException) {
        append("surfaceIdentityHashCode: $surfaceIdentityHashCode")
        appendLine()
        append("isSurfaceValid: $isSurfaceValid")
        appendLine()
    }
}

/**
 * trimMargin strips everything up to and including each leading '|', so the indentation inside the
 * literal does not reach the output.
 */
fun MediaCodecInfo.toDetails() = """
        |MediaCodecInfo {
        |  name: $name
        |  mimeType: $mimeType
        |  codecMimeType: $codecMimeType
        |  adaptive: $adaptive
        |  tunneling: $tunneling
        |  secure: $secure
        |  hardwareAccelerated: $hardwareAccelerated
        |  softwareOnly: $softwareOnly
        |  vendor: $vendor
        |  profileLevels: [
        |${profileLevels.joinToString(separator = "\n", prefix = "    {", postfix = "}") { "profile: 0x${it.profile.toString(16)}, level: 0x${it.level.toString(16)}" }}
        |  ]
        |  maxSupportedInstances: $maxSupportedInstances
        |  isHdr10PlusOutOfBandMetadataSupported: $isHdr10PlusOutOfBandMetadataSupported
        |}
    """.trimMargin()

/**
 * The message carries both the code and the raw value, and the error string resource is passed
 * through so the PlayInfoError's own user-facing text is kept.
 */
fun PlayInfoError.toException(): ZenteMexException {
    return code.create("PlayInfoError '$code': '$value'", errorStringRes = errorStringRes)
}

/**
 * With no message given, the code's readable name is used; with no string resource, the default
 * error string is used.
 */
fun ErrorCode.create(
    message: String? = name,
    cause: Throwable? = null,
    @StringRes errorStringRes: Int = R.string.error_default
): ZenteMexException {
    return ZenteMexException(this, message, cause, errorStringRes)
}

/**
 * Wraps this exception in a Single that fails immediately, so it can be returned wherever an Rx
 * result of any type is expected.
 */
fun ErrorCode.toException(
    message: String? = name,
    cause: Throwable? = null,
    @StringRes errorStringRes: Int = R.string.error_default
): ZenteMexException = create(message, cause, errorStringRes)

fun ErrorCode.toZenteMexException(message: String? = name, cause: Throwable? = null): ZenteMexException =
    create(message, cause)

fun <R> ZenteMexException.toSingle(): Single<R> {
    return Single.error<R>(this)
}
