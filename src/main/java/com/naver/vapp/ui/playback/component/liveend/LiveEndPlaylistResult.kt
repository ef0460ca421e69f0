package com.naver.vapp.ui.playback.component.liveend

import androidx.lifecycle.LiveData
import com.naver.vapp.base.paging.NetworkState
import com.naver.vapp.model.vfan.post.Post

/**
 * 종료후 추천재생목록 로딩결과
 *
 * @param data 추천목록
 * @param networkState 네트워크 상태
 */
data class LiveEndPlaylistResult(
    val data: LiveData<List<Post>>,
    val networkState: LiveData<NetworkState>
)
