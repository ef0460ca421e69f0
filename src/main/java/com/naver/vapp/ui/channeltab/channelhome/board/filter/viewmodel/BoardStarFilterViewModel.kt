package com.naver.vapp.ui.channeltab.channelhome.board.filter.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList

import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.board.Board
import com.naver.vapp.model.channelhome.ChannelInfo
import com.naver.vapp.model.profile.Member
import com.naver.vapp.model.vfan.post.OfficialProfileType
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.ui.channeltab.channelhome.board.extension.isStarFilterAvailable
import com.naver.vapp.ui.channeltab.channelhome.board.filter.BoardFilter
import com.naver.vapp.ui.channeltab.channelhome.board.repository.BoardRepository
import com.xwray.groupie.Group

class BoardStarFilterViewModel @ViewModelInject constructor(
    private val repo: BoardRepository
) : DisposableViewModel() {

    private lateinit var board: Board
    private lateinit var channel: ChannelInfo
    private lateinit var boardFilterLiveData: LiveData<BoardFilter>

    /**
     * 2개 이상의 아티스트가 있는지 여부
     */
    val multipleArtists = ObservableBoolean(false)

    /**
     * [스타 이벤트] 아티스트 아이템
     */
    val artistItems = MutableLiveData<List<StarFilterArtistItem>>()

    /**
     * [스타 이벤트] 아티스트 선택 이벤트
     */
    val starFilterClickEvent = SingleLiveEvent<BoardFilter>()

    /**
     * 페이징 리스트
     */
    val postsEvent = SingleLiveEvent<PagedList<Group>>()

    fun initParams(
        board: Board,
        channel: ChannelInfo,
        boardFilterLiveData: LiveData<BoardFilter>
    ) {
        this.board = board
        this.channel = channel
        this.boardFilterLiveData = boardFilterLiveData
    }

    /**
     * [스타] 아티스트 목록 구축
     * 채널 대표 프로필 아이템을 맨 앞에 두고 아티스트 아이템을 붙인다.
     */
    private fun buildArtistItems(officialProfiles: List<Member>) {
        // The channel item is built without a memberId. Selecting it writes a null author or
        // target member, which clears the member filter.
        val channelProfileImage: String = channel.channelProfileImage
        val channelItems = listOf(
            StarFilterArtistItem(
                channelProfileImage,
                boardFilter = boardFilterLiveData,
                starFilterClickEvent = starFilterClickEvent,
                boardType = board.boardType
            )
        )
        val linkedItems = officialProfiles.map {
            StarFilterArtistItem(
                profileImageUrl = it.profileImageUrl,
                name = it.nickname,
                memberId = it.memberId,
                boardFilter = boardFilterLiveData,
                starFilterClickEvent = starFilterClickEvent,
                boardType = board.boardType
            )
        }
        // The channel item always comes first in the list.
        this.artistItems.value = channelItems + linkedItems
    }

    /**
     * 아티스트 목록이 없으면 불러온 뒤, 게시물 목록을 전달한다.
     */
    fun updatePosts(posts: PagedList<Group>) {

        val starAvailable = board.isStarFilterAvailable()
        // Artists are only built when the request returns more than one profile. With zero or one,
        // artistItems stays empty and every later call requests again.
        val isArtistsEmpty = artistItems.value.isNullOrEmpty()
        if (starAvailable && isArtistsEmpty) {
            // Requested on the computation scheduler and handled on the main scheduler, because
            // LiveData and ObservableBoolean are set in the callback.
            repo.fetchOfficialProfiles(board.channelCode, OfficialProfileType.STAR)
                .subscribeOn(RxSchedulers.computationScheduler)
                .observeOn(RxSchedulers.mainScheduler)
                .subscribe({ officialProfiles ->
                    multipleArtists.set(officialProfiles.size > 1)
                    /**
                     * 2개 이상의 아티스트가 있어야 스타 필터링이 표출된다.
                     */
                    if (multipleArtists.get()) {
                        buildArtistItems(officialProfiles)
                    }
                    // Posts are held back until the artist request completes, so the list and the
                    // artist row arrive together.
                    postsEvent.value = posts
                }, {
                    postsEvent.value = posts
                })
                .bind(this)
        } else {
            // The filter may have changed since the items were built, so their selection is
            // recomputed against the current value.
            artistItems.value?.forEach {
                it.refreshSelected()
            }
            postsEvent.value = posts
        }
    }
}
