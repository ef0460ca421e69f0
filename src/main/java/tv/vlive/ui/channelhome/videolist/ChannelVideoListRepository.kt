package tv.vlive.ui.channelhome.videolist

import com.naver.vapp.model.v.common.VideoModel
import com.naver.vapp.ui.common.model.VideoListModel
import com.navercorp.vlive.uisupport.base.RxSchedulers
import io.reactivex.Single
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import tv.vlive.api.service.RxContent

class ChannelVideoListRepository(private val api: RxContent) {
    fun requestVideoList(seq: Int,
                         no: Int,
                         size: Int,
                         isChannelPlus: Boolean = false): Single<VideoListModel> {
        // Network work runs in the background and the result is delivered on the main thread for
        // the UI.
        return api.getPlaylist(seq, no, size, isChannelPlus)
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .map { it.result }
    }

    @Throws(UnsupportedEncodingException::class)
    fun searchVideo(seq: Int,
                    query: String,
                    no: Int,
                    size: Int): Single<List<VideoModel>> {
        // The query is URL-encoded as UTF-8 before it goes to the API; encode declares
        // UnsupportedEncodingException, hence the @Throws.
        return api.searchVideo(seq, URLEncoder.encode(query, "utf-8"), no, size, "SGMT")
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .map { it.result.videoList }
    }
}
