package com.naver.vapp.base.extension

import com.naver.vapp.R
import com.naver.vapp.model.Badge

/**
 * Returns 0 when a badge has no drawable, so callers must check for 0 before using it as a
 * resource id.
 */
fun Badge.getResId(): Int {
    var icon = 0

    when (this) {
        // NONE, Upcoming and V_Today have no icon and keep 0.
        Badge.NONE -> {}
        Badge.New -> icon = R.drawable.badge_new
        Badge.New_Channel -> icon = R.drawable.badge_new_channel
        Badge.Special -> icon = R.drawable.badge_special
        Badge.Event -> icon = R.drawable.badge_event
        Badge.AD -> icon = R.drawable.badge_ad
        Badge.Live -> icon = R.drawable.badge_live
        Badge.Upcoming -> {}
        Badge.V_Original -> icon = R.drawable.badge_v_original
        Badge.V_HeartBeat -> icon = R.drawable.badge_v_heartbeat
        Badge.V_Today -> {}
        Badge.Sticker -> icon = R.drawable.badge_sticker
        Badge.Light_Stick -> icon = R.drawable.badge_light_stick
        Badge.Vote -> icon = R.drawable.badge_vote
        Badge.Membership -> icon = R.drawable.badge_membership
        // ChannelPlus shares the Membership icon.
        Badge.ChannelPlus -> icon = R.drawable.badge_membership
        Badge.Vliveplus -> icon = R.drawable.badge_vliveplus
    }

    return icon
}
