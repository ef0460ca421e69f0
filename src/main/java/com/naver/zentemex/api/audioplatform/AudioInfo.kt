package com.naver.zentemex.api.audioplatform

import com.google.gson.annotations.Expose

/**
 * Unlike the other fields, ail has no default, so callers must always supply it.
 */
class AudioInfo @JvmOverloads constructor(
        @Expose val hlsManifest: ContentUri? = null,
        @Expose val progressive: Progressive? = null,
        @Expose val drm: AudioDrm? = null,
        @Expose val ail: AudioInfraLog

)
