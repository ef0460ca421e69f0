package com.naver.vapp.ui.channeltab.channelhome

import androidx.annotation.StringRes
import com.naver.vapp.R

/**
 * Each type carries the string resource shown as the coach mark text.
 */
enum class ChannelHomeCoachType(@StringRes val title: Int) {
     CHANNEL_HOME(R.string.K8),
     BOARD_FILTER(R.string.gl);
 }
