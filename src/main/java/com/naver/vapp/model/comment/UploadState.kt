package com.naver.vapp.model.comment

/**
 * Upload progress of a comment, in declaration order.
 */
enum class UploadState {
  UPLOADING,
  FAILED,
  COMPLETED
}
