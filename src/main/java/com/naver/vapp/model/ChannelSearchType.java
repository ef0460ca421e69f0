package com.naver.vapp.model;

import androidx.annotation.Keep;

/**
 * Kept from shrinking since constant names may be sent as query values.
 */
@Keep
public enum ChannelSearchType {
    ONAIR_DESC,
    ONAIR_ASC,
    BY_YEAR,
    PLAY,
    LIKE,
    COMMENT,
    V_EXCLUSIVE,
    FANSHIP,
    VLIVE_PLUS,
}
