package com.naver.vapp.ui.channeltab.channelhome.board.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import com.naver.vapp.shared.api.service.RxFanship
import com.naver.vapp.ui.channeltab.channelhome.board.content.BoardItemFactories
import com.naver.vapp.ui.channeltab.channelhome.board.filter.BoardFilter
import com.xwray.groupie.Group

class BoardDataSourceFactory(
    private val api: RxFanship,
    private val boardId: Long,
    private val channelCode: String,
    private val boardFilterLiveData: LiveData<BoardFilter>,
    private val boardItemFactories: BoardItemFactories,
    val liveDataSource: MutableLiveData<BoardDataSource>
) : DataSource.Factory<Map<String, String>, Group>() {

    /**
     * Paging calls create again after each invalidation; every new source is published so
     * observers switch to its network state.
     */
    override fun create(): DataSource<Map<String, String>, Group> =
        BoardDataSource(
            api,
            boardId,
            channelCode,
            boardFilterLiveData,
            boardItemFactories
        ).also {
            // postValue because create can run off the main thread.
            liveDataSource.postValue(it)
        }
}
