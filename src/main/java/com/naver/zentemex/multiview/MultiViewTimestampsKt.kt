@file:JvmName("MultiViewTimestampsKt")

package com.naver.zentemex.multiview

import com.naver.zentemex.player.ZenteMex

fun ZenteMex.setMultiViewFrameMetadataListener(listener: MultiViewFrameMetadataListener?) {
    // Passing null is sent as the listener value too.
    sendAction("MULTIVIEW_FRAME_METADATA", listener)
}
