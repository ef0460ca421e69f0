package com.naver.vapp.ui.channeltab.channelhome.items

import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.board.Board
import com.naver.vapp.model.board.OpenType
import com.naver.vapp.model.common.VideoModel
import com.naver.vapp.model.feed.RehearsalModel
import com.naver.vapp.shared.extension.toVideo
import com.naver.vapp.shared.playback.model.IVideoModel

class ChannelHomeCelebRehearsalViewModel(
    val rehearsal: RehearsalModel,
    private val goToPlayback: SingleLiveEvent<IVideoModel<*>>,
    private val goToBoard: SingleLiveEvent<Board>,
    private val goToProfile: SingleLiveEvent<String>,
    val isFirstItem: Boolean
) {

    /**
     * Converted once when the view model is created, so openPlayback sends the same instance each
     * time.
     */
    private val video: IVideoModel<VideoModel> = rehearsal.toVideo()

    val isNotSecret: Boolean
        get() = rehearsal.board.openType != OpenType.SECRET

    fun openBoard() {
        goToBoard.value = rehearsal.board
    }

    fun openPlayback() {
        goToPlayback.value = video
    }

    fun openProfile() {
        goToProfile.value = rehearsal.member.memberId
    }
}
