package com.naver.zentemex.player

import com.naver.zentemex.ProtectionSystem
import com.naver.zentemex.MediaStream

internal object NcgProtectionCheck {

    // True when any of the stream's content protections uses NCG.
    fun hasNcgProtection(stream: MediaStream): Boolean {
        // A null protection list counts as unprotected, and an empty list also yields false
        // because any() finds no match.
        return if (stream.contentProtections == null) {
            false
        } else {
            stream.contentProtections?.any { it.protectionSystem == ProtectionSystem.NCG } == true
        }
    }
}
