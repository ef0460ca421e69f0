package com.naver.vapp.ui.channeltab.my.chemi

import com.naver.vapp.model.Chemi
import com.naver.vapp.model.channelhome.ChannelInfo
import com.naver.vapp.model.channelhome.MyActivity
import com.naver.vapp.model.profile.Member

/**
 * Holds one loaded chemi screen; every part may be null until merged from separate loads, and
 * status defaults to Following.
 */
data class ChemiData(
    val channelInfo: ChannelInfo? = null,
    val myActivity: MyActivity? = null,
    val chemi: Chemi? = null,
    val memberInfo: Member? = null,

    var status: ChemiStatus = ChemiStatus.Following,
    val error: Throwable? = null
) {
    // Fills every missing value from the given data; the status always stays this one's.
    fun merge(data: ChemiData): ChemiData {
        // Values already set here win, so merging never overwrites loaded data; error keeps the
        // first one seen.
        return ChemiData(
            channelInfo ?: data.channelInfo,
            myActivity ?: data.myActivity,
            chemi ?: data.chemi,
            memberInfo ?: data.memberInfo,

            status,
            error ?: data.error
        )
    }
}
