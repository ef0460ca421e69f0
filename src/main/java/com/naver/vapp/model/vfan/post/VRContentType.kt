package com.naver.vapp.model.vfan.post

import com.naver.vapp.model.moshi.Fallback

/**
 * Any unrecognised or differently cased value decodes to NONE, so new server types cannot break
 * parsing.
 */
@Fallback(value = "NONE", ignoreCase = true)
enum class VRContentType
{
    NONE,

    VR,

    ROOFTOP,

    LIE_V
}
