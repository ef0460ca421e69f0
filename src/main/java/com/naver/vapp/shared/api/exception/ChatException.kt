package com.naver.vapp.shared.api.exception

/**
 * Closed set of chat failures, so a when over them can be exhaustive without an else branch.
 */
sealed class ChatException : Throwable() {
    object Ignore : ChatException()

    object NotFoundMessage : ChatException()

    object EmptyChat : ChatException()

    data class NoNetwork(
        val isListError: Boolean
    ) : ChatException()
}
