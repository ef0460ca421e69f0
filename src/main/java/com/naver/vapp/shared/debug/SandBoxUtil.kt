package com.naver.vapp.shared.debug

/**
 * Holds shared key names only.
 */
object SandBoxUtil {

    const val VIDEO_SEQ_KEY = "videoSeq"

    const val REHEARSAL_SEQ_KEY = "rehearsalSeq"
}
