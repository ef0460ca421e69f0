package com.naver.vapp.shared.feature.upload.exception

/**
 * Adds nothing to UploadException; catching it by type separates this case from other upload
 * failures.
 */
class AlreadyUploadingException : UploadException() {
}
