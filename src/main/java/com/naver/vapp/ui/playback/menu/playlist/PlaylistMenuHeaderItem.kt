package com.naver.vapp.ui.playback.menu.playlist

import android.view.View
import analytics.sdk.core.event.playback.menu.PlaylistTracker
import com.naver.vapp.R
import com.naver.vapp.base.groupie.context
import com.naver.vapp.base.widget.SwitchView
import com.naver.vapp.base.widget.bottomsheet.BottomViewItem
import com.naver.vapp.databinding.ItemPlaylistHeaderBinding
import com.naver.vapp.shared.V

class PlaylistMenuHeaderItem(
    private val data: PlaylistMenuHeaderData
) : BottomViewItem<ItemPlaylistHeaderBinding>() {

    init {
        setHeader(true)
    }

    override fun createBinding(view: View): ItemPlaylistHeaderBinding {
        return ItemPlaylistHeaderBinding.bind(view)
    }

    override fun getLayoutId(): Int = R.layout.item_playlist_header

    override fun bind(viewBinding: ItemPlaylistHeaderBinding, position: Int) {
        viewBinding.data = data
        // The switch state always comes from the stored preference, so a rebound row reflects the
        // last saved choice, not the data object.
        viewBinding.switchButton.setChecked(
            V.Preference.PLAYLIST_SWITCH.get(
                viewBinding.context
            ))

        // The listener is attached after setChecked, so setting the initial state here does not
        // trigger the listener.
        viewBinding.switchButton.setOnCheckedChangeListener(object : SwitchView.OnCheckedChangeListener {
            override fun onCheckedChanged(view: SwitchView?, checked: Boolean) {
                // The preference is saved before tracking, so the stored value changes even if
                // tracking fails.
                V.Preference.PLAYLIST_SWITCH.set(viewBinding.context, checked)
                if (checked) {
                    PlaylistTracker.getInstance().sendPlaylistSwitchOn()
                } else {
                    PlaylistTracker.getInstance().sendPlaylistSwitchOff()
                }
            }
        })
        viewBinding.executePendingBindings()
    }
}
