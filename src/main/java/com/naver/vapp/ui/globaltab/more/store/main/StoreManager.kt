package com.naver.vapp.ui.globaltab.more.store.main

import android.content.Context

import androidx.annotation.Keep

import com.naver.vapp.base.util.Event
import com.naver.vapp.model.store.main.CelebStoreList
import com.naver.vapp.shared.api.managers.Manager
import com.naver.vapp.shared.extension.ChannelCode
import com.naver.vapp.ui.globaltab.more.store.StoreVisitor

import java.util.Date

@Keep
class StoreManager(context: Context?) : Manager(context) {
    private val visitor: StoreVisitor = StoreVisitor(context)
    private var map: Map<Int, Date>? = null

    init {
        reloadMap()
    }

    override fun releaseOnAllActivityClosed() = false

    private fun reloadMap() {
        map = visitor.latestReleaseTimes
    }

    fun isNew(store: CelebStoreList): Boolean {
        // Reload lazily in case the visitor returned null at construction.
        if (map == null) {
            reloadMap()
        }

        //
        // 기록된 시간이 없거나 스토어의 최근 업데이트 시간이 기록된 시간보다 늦으면 New 배지를 출력함
        //
        val date = map?.let { it[ChannelCode.toChannelSeq(store.channelCode) ?: 0] }

        // A missing visit record always counts as new; otherwise new only when latestUpdatedAt
        // is after the recorded time.
        return date == null || Date(store.latestUpdatedAt).after(Date(date.time))
    }

    /**
     * The save happens before the reload so isNew sees the new time, and the event is posted after
     * both.
     */
    fun visit(channelCode: String, latestUpdatedAt: Date?) {
        visitor.saveReleaseTime(ChannelCode.toChannelSeq(channelCode) ?: 0, latestUpdatedAt)
        reloadMap()
        Event.postStoreVisit(channelCode)
    }
}
