package com.naver.vapp.ui.playback.component.info.item.playlist

import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.base.groupie.context
import com.naver.vapp.base.widget.SwitchView
import com.naver.vapp.databinding.ViewPlaylistAutoplaySwitchItemBinding
import com.naver.vapp.shared.V

/**
 * Shows and edits the shared continuous-playback preference, not a per-video setting.
 */
class PlaylistAutoPlaySwitchItem(
    val data: PlaylistAutoPlaySwitchItemData
) : SimpleBindableItem<ViewPlaylistAutoplaySwitchItemBinding>(R.layout.sh) {

    override fun bind(viewBinding: ViewPlaylistAutoplaySwitchItemBinding, position: Int) {
        viewBinding.data = data
        // The switch is reset from the stored preference on every bind, so a recycled view never
        // shows a stale state.
        viewBinding.switchButton.setChecked(V.Preference.settingContinuousPlayback.get(viewBinding.context))
        viewBinding.switchButton.setOnCheckedChangeListener(object : SwitchView.OnCheckedChangeListener {
            override fun onCheckedChanged(view: SwitchView?, isChecked: Boolean) {
                V.Preference.settingContinuousPlayback.set(viewBinding.context, isChecked)
            }
        })

        super.bind(viewBinding, position)
    }
}
