package com.naver.vapp.model.common

/**
 * Marker type with no members.
 */
interface IVideo
