package tv.vlive.ui.home.feed

import com.peldatia.vfan.entity.board.Post
import com.naver.vapp.model.v.Feed
import com.naver.vapp.model.v.PeopleInfoModel
import com.naver.vapp.model.v.PeopleModel
import com.naver.vapp.model.v.common.ChannelModel
import com.naver.vapp.ui.common.model.ChannelListModel
import com.naver.vapp.ui.main.model.RehearsalListModel
import com.navercorp.vlive.uisupport.base.RxSchedulers

import io.reactivex.Observable
import io.reactivex.Single

import tv.vlive.api.service.RxContent
import tv.vlive.application.ChannelManager
import tv.vlive.feature.channelhome.VfanCompat

/**
 * Wraps remote and channel-manager calls; every stream runs on the background scheduler and
 * delivers on the UI thread.
 */
class FeedRepository(private val api: RxContent, private val channelManager: ChannelManager) {

    fun getFollowingChannels(
        pageNo: Int, pageSize: Int,
        order: ChannelListModel.Order, force: Boolean
    ): Single<List<ChannelModel>> {
        return channelManager.getFollowingChannelList(
            pageNo, pageSize,
            order, force
        )
            .singleOrError()
            .subscribeOn(RxSchedulers.background())
            .observeOn(RxSchedulers.ui())
    }

    fun getRehearsalList(force: Boolean): Single<RehearsalListModel> {
        // Without force, no request is made and an empty RehearsalListModel is emitted at once.
        return if (force) {
            api.rehearsalList()
                .subscribeOn(RxSchedulers.background())
                .observeOn(RxSchedulers.ui())
        } else {
            Single.just(RehearsalListModel())
        }
    }

    fun requestFeed(cursor: String?, count: Int): Single<Feed> {
        // Asks for both videos and posts in one page; cursor may be null for the first page.
        return api.feed("VIDEO, POST", cursor, count)
            .subscribeOn(RxSchedulers.background())
            .observeOn(RxSchedulers.ui())
            .map { it.result }
    }

    fun getPost(postId: String): Observable<Post> {
        return VfanCompat.getPost2(postId)
            .subscribeOn(RxSchedulers.background())
            .observeOn(RxSchedulers.ui())
    }

    fun requestPeopleBirth(): Single<List<PeopleModel>> {
        return api.getPeopleBirth()
            .subscribeOn(RxSchedulers.background())
            .observeOn(RxSchedulers.ui())
            .map { it.result }
    }

    fun requestPeopleInfo(peopleSeq: Int): Single<PeopleInfoModel> {
        return api.getPeople(peopleSeq)
            .subscribeOn(RxSchedulers.background())
            .observeOn(RxSchedulers.ui())
            .map { it.result }
    }

}
