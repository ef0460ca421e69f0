package com.naver.vapp.ui.playback.menu.playlist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.naver.vapp.base.playback.PlayerManager
import com.naver.vapp.R
import com.naver.vapp.base.groupie.getContext
import com.naver.vapp.databinding.ItemPlaylistHeaderBinding
import com.naver.vapp.shared.V

class PlaylistMenuHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: ItemPlaylistHeaderBinding = DataBindingUtil.inflate<ItemPlaylistHeaderBinding>(LayoutInflater.from(context), R.layout.item_playlist_header, this, true)

    fun setData(data: PlaylistMenuHeaderData) {
        binding.data = data

        //자동재생 설정
        binding.switchButton.apply {
            // The switch always reflects the stored AUTO_PLAY preference rather than
            // data.canAutoPlay, so the setting is shared across headers.
            isChecked = V.Preference.AUTO_PLAY.get(binding.getContext())
            // Set after isChecked so the initial sync above does not fire the listener and notify
            // PlayerManager.
            setOnCheckedChangeListener { _, isChecked ->
                V.Preference.AUTO_PLAY.set(binding.getContext(), isChecked)
                // The preference is written before PlayerManager is told, so the manager sees the
                // new value if it reads it.
                if (isChecked) {
                    PlayerManager.getInstance().onAutoPlayEnabled()
                } else {
                    PlayerManager.getInstance().onAutoPlayDisabled()
                }
            }
        }

        // Forces the binding to apply now so the header shows the new data immediately.
        binding.executePendingBindings()
    }
}
