package com.naver.vapp.ui.live.fragments

import com.naver.vapp.shared.log.RecordLog
import com.naver.vapp.ui.live.scene.Scene
import io.reactivex.functions.Consumer

/**
 * Logs entry into the Broadcast scene, ignoring the Scene value.
 */
internal object TableOfContentsBroadcastConsumer : Consumer<Scene> {
    override fun accept(scene: Scene) {
        RecordLog.logScreen(LiveBroadcastFragment.TAG, "Scene: Broadcast")
    }
}
