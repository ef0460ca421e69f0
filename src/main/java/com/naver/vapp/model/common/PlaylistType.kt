package com.naver.vapp.model.common

import com.naver.vapp.model.moshi.Fallback

/**
 * JSON values that match no constant, compared without case, fall back to NONE.
 */
@Fallback(ignoreCase = true, value = "NONE")
enum class PlaylistType {

    NONE, MULTICAM, PLAYLIST, VLIVEPLUSPLAYLIST, VLIVEPLUSMULTICAM;
}
