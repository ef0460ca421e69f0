package com.naver.vapp.ui.channeltab.channelhome.items

import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.databinding.ViewChannelhomeCelebNewRehearsalBinding
import com.naver.vapp.model.feed.RehearsalModel
import com.naver.vapp.shared.extension.toVideoModel
import com.naver.vapp.shared.playback.model.IVideoModel

class CelebNewRehearsalItem(
        private val rehearsal: RehearsalModel,
        private val goToPlayback: SingleLiveEvent<IVideoModel<*>>
) : SimpleBindableItem<ViewChannelhomeCelebNewRehearsalBinding>(
        R.layout.view_channelhome_celeb_new_rehearsal,
        mapOf(107 to rehearsal)
){
    /**
     * The video model is built on each click, so it reflects the rehearsal as it is then.
     */
    override fun bind(viewBinding: ViewChannelhomeCelebNewRehearsalBinding, position: Int) {
        super.bind(viewBinding, position)
        viewBinding.root.setOnClickListener {
            goToPlayback.value = rehearsal.toVideoModel()
        }
    }

}
