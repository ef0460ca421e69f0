package com.naver.vapp.ui.channeltab

import com.naver.vapp.model.VideoListModel
import com.naver.vapp.model.common.VideoModel
import com.naver.vapp.shared.api.service.RxContent
import com.naver.vapp.shared.rx.RxSchedulers
import io.reactivex.Single
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import javax.inject.Inject

class ChannelVideoListRepository @Inject constructor(
    private val api: RxContent
) {

	/**
	 * Results are delivered on the main scheduler and unwrapped to the response's result.
	 */
	fun requestVideoList(seq: Int, no: Int, row: Int, orderByDesc: Boolean = false): Single<VideoListModel> {
		return api.getPlaylist(seq, no, row, orderByDesc)
			.subscribeOn(RxSchedulers.computationScheduler)
			.observeOn(RxSchedulers.mainScheduler)
			.map {
				it.result
			}
	}

	@Throws(UnsupportedEncodingException::class)
	fun searchVideo(seq: Int, query: String, no: Int, row: Int): Single<List<VideoModel>> {
		// The query is URL-encoded here as UTF-8 before it is passed to the API.
		return api.searchVideo(seq, URLEncoder.encode(query, "utf-8"), no, row, "SGMT")
			.subscribeOn(RxSchedulers.computationScheduler)
			.observeOn(RxSchedulers.mainScheduler)
			.map {
                it.result.videoList
			}
	}
}
