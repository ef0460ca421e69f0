package com.naver.vapp.shared.api.exception

class VCommentApiException(
    val code: Int,
    var commentNo: Long? = null,
    message: String?,
    cause: Throwable?
) : ServiceException(3, message, cause) {

    /**
     * Calls the two-argument constructor with a null message, leaving commentNo and cause null.
     */
    constructor(code: Int) : this(code, null)

    constructor(code: Int, msg: String?) : this(code, null, msg, null)
}
