package com.naver.zentemex.api.playinfo

/**
 * The "inline" object of [Advertise]; no field of it is read.
 */
class Inline
