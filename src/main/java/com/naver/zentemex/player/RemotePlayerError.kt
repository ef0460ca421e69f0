package com.naver.zentemex.player

class RemotePlayerError(
    val errorReason: ErrorReason,
    message: String? = "",
    cause: Throwable? = null
) : Throwable(message, cause) {

    enum class ErrorReason {
        LOAD_FAILED,
        DISCONNECTED,
        UNSUPPORTED,
        UNEXPECTED
    }

    companion object {

        /**
         * The status code only appears in the message; a null value prints as "null".
         */
        fun create(errorReason: ErrorReason, statusCode: Int? = 0): RemotePlayerError {
            return RemotePlayerError(errorReason, "$errorReason : statusCode = $statusCode")
        }

    }

}
