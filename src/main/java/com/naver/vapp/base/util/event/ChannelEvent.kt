package com.naver.vapp.base.util.event

/**
 * Common base type for channel events, so one stream can carry all of them.
 */
abstract class ChannelEvent
