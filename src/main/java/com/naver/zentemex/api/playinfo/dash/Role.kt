package com.naver.zentemex.api.playinfo.dash

/**
 * Role.
 *
 * @property normalize LoudnessNormalize
 */
class Role(
    schemeIdUri: String,
    value: String? = null,
    id: String? = null,
    val normalize: LoudnessNormalize? = null
) : Descriptor(schemeIdUri, value, id)
