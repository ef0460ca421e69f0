package com.naver.zentemex.analytics.pcpt.model

/**
 * Interface for payload of playback count and playback time
 */
interface PctModel
