package com.naver.vapp.ui.playback.menu.playlist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.analytics.tracking.GaTracker
import com.naver.vapp.R
import com.naver.vapp.base.groupie.context
import com.naver.vapp.base.widget.SwitchView
import com.naver.vapp.databinding.ItemPlaylistHeaderBinding
import com.naver.vapp.shared.V

class PlaylistHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: ItemPlaylistHeaderBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.item_playlist_header, this, true
    )

    /**
     * Each call replaces the switch listener, so rebinding never stacks duplicate handlers.
     */
    fun setData(data: PlaylistHeaderData) = binding.run {
        setData(data)
        // The switch state comes from the stored preference, not from data.canAutoPlay.
        switchButton.isChecked = V.Preference.settingContinuousPlayback.get(context)
        // Set after isChecked so the initial value is neither written back nor tracked.
        switchButton.setOnCheckedChangeListener(object : SwitchView.OnCheckedChangeListener {
            override fun onCheckedChanged(switchView: SwitchView, isChecked: Boolean) {
                // Persist first, then log, so tracking only follows a saved value.
                V.Preference.settingContinuousPlayback.set(context, isChecked)
                if (isChecked) {
                    GaTracker.event().videoClickAutoplayOn()
                } else {
                    GaTracker.event().videoClickAutoplayOff()
                }
            }
        })
        executePendingBindings()
    }
}
