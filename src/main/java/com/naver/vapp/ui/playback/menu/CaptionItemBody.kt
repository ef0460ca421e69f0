package com.naver.vapp.ui.playback.menu

/**
 * selected is mutable so the menu can move the checkmark without rebuilding the body.
 */
class CaptionItemBody(val captionData: CaptionData, var selected: Boolean = false)
