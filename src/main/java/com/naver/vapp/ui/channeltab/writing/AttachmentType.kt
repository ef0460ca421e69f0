package com.naver.vapp.ui.channeltab.writing

/**
 * Has no constants, so no value of this type can exist.
 */
enum class AttachmentType
