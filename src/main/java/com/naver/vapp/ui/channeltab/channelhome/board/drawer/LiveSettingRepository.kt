package com.naver.vapp.ui.channeltab.channelhome.board.drawer

import com.naver.vapp.model.board.Board
import com.naver.vapp.model.board.GroupedBoards
import com.naver.vapp.model.profile.Member
import com.naver.vapp.shared.api.service.RxFanship
import com.naver.vapp.shared.rx.RxSchedulers
import io.reactivex.Single
import javax.inject.Inject

/**
 * Every call subscribes on the computation scheduler and delivers on the main thread, so callers
 * can touch LiveData in their subscribers.
 */
class LiveSettingRepository @Inject constructor(
    private val api: RxFanship
) {
    /**
     * Fetch grouped boards of a channel from RxFanship.
     * RxFanship에서 채널의 그룹화된 게시판을 가져옴.
     * @param channelCode The channel code for which to fetch boards.
     * @param filter Optional filter passed to the request.
     * @return A Single emitting a list of GroupedBoards.
     * @return 그룹화된 게시판 목록을 방출하는 Single.
     */
    fun getGroupedBoards(
        channelCode: String,
        filter: String? = null,
    ): Single<List<GroupedBoards>> {
        // filter defaults to null and is passed through to the API unchanged.
        return api.getGroupedBoards(channelCode, filter)
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.mainScheduler)
    }

    /**
     * Fetch the current user's profile in a channel to obtain nickname and profile image URL.
     * 채널에서 현재 사용자의 프로필을 가져와 닉네임과 프로필 이미지 URL을 얻음.
     * @param channelCode The channel code for which to fetch the profile.
     * @return Single emitting the Member profile with nickname and profile image URL.
     */
    fun getMyProfile(
        channelCode: String
    ): Single<Member> {
        // The field list limits the response to these three member fields; the other Member
        // properties may be absent.
        return api.getMyProfile(
            channelCode,
            "nickname,profileImageUrl,officialProfileType"
        )
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.mainScheduler)
    }

    /**
     * Get board information by board ID
     * 게시판 ID로 게시판 정보를 가져옵니다
     * @param boardId The board ID
     * @return Single emitting the board information
     */
    fun getBoard(
        boardId: Long
    ): Single<Board> {
        // Fields missing from this list are not requested; BoardDrawerBodyItem relies on title,
        // boardType, expose and lastUpdatedAt being included.
        return api.getBoard(
            boardId,
            "boardId,title,boardType,readAllowedLabel,includedCountries,excludedCountries,useStarFilter,payRequired,expose,lastUpdatedAt,createdAt,availableActions,channelCode"
        )
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.mainScheduler)
    }
}
