package com.naver.vapp.ui.globaltab.more.store

import android.content.Context
import androidx.annotation.Keep
import com.naver.vapp.base.util.Event
import com.naver.vapp.model.store.main.CelebStoreList
import com.naver.vapp.shared.api.managers.Manager
import com.naver.vapp.shared.extension.ChannelCode
import java.util.Date

@Keep
class StoreManager(context: Context?) : Manager(context) {
    val visitor = StoreVisitor(context)
    var map: Map<Int, Date?>? = null

    fun isNew(store: CelebStoreList): Boolean {
        if (map == null) {
            reloadMap()
        }

        // Channels whose code cannot be parsed share key 0, so they share one visit date.
        val latestUpdatedAt = map?.let { it[ChannelCode.toChannelSeq(store.channelCode) ?: 0] }

        // A store counts as new when it was never visited or the store's update time is later
        // than the saved date.
        return latestUpdatedAt == null || Date(store.latestUpdatedAt).after(Date(latestUpdatedAt.time))
    }

    private fun reloadMap() {
        map = visitor.getLatestReleaseTimes()
    }

    override fun releaseOnAllActivityClosed(): Boolean = false

    fun visit(channelCode: String, latestUpdatedAt: Date?) {
        visitor.saveReleaseTime(ChannelCode.toChannelSeq(channelCode) ?: 0, latestUpdatedAt)
        // The cache is reloaded after each save so isNew sees the visit at once.
        reloadMap()
        Event.notifyStoreVisited(channelCode)
    }

    init {
        reloadMap()
    }
}
