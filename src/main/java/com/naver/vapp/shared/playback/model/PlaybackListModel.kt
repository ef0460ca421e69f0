package com.naver.vapp.shared.playback.model

/**
 * Declares no members and no constructor parameters.
 */
class PlaybackListModel
