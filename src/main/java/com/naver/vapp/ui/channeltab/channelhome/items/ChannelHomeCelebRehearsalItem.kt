package com.naver.vapp.ui.channeltab.channelhome.items

import com.naver.vapp.BR
import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.databinding.ItemChannelhomeCelebRehearsalBinding
import com.naver.vapp.model.board.Board
import com.naver.vapp.model.feed.RehearsalModel
import com.naver.vapp.shared.playback.model.IVideoModel

class ChannelHomeCelebRehearsalItem(
    override var backgroundColor: Int,
    rehearsal: RehearsalModel,
    goToPlayback: SingleLiveEvent<IVideoModel<*>>,
    goToBoard: SingleLiveEvent<Board>,
    goToProfile: SingleLiveEvent<String>,
    isFirstItem: Boolean
) : SimpleBindableItem<ItemChannelhomeCelebRehearsalBinding>(
    layoutId = R.layout.D6,
    bindingVariablesMap = mapOf(
        BR.backgroundColor to backgroundColor,
        BR.viewModel to
            ChannelHomeCelebRehearsalViewModel(
                rehearsal,
                goToPlayback,
                goToBoard,
                goToProfile,
                isFirstItem
            )
    )
), ChannelHomeColorItem
