package tv.vlive.feature.upload.exception

/**
 * Thrown type only; adds nothing to UploadException so callers can catch this case separately.
 */
class AlreadyUploadingException : UploadException()
