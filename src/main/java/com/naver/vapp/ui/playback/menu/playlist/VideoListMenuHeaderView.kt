package com.naver.vapp.ui.playback.menu.playlist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.naver.vapp.base.playback.PlayerManager
import com.naver.vapp.R
import com.naver.vapp.base.groupie.getContext
import com.naver.vapp.databinding.ItemVideolistHeaderBinding
import com.naver.vapp.shared.V

class VideoListMenuHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: ItemVideolistHeaderBinding = DataBindingUtil.inflate<ItemVideolistHeaderBinding>(
        LayoutInflater.from(context),
        R.layout.item_videolist_header,
        this,
        true
    )

    fun setData(data: VideoListMenuHeaderData) {
        binding.data = data

        //자동 재생 설정
        binding.switchButton.apply {
            // Reads the shared AUTO_PLAY preference, so toggling here or in the playlist header
            // changes the same setting.
            isChecked = V.Preference.AUTO_PLAY.get(binding.getContext())
            // Registered after the initial isChecked so restoring state does not call
            // onAutoPlayEnabled or onAutoPlayDisabled.
            setOnCheckedChangeListener { _, isChecked ->
                V.Preference.AUTO_PLAY.set(binding.getContext(), isChecked)
                if (isChecked) {
                    PlayerManager.getInstance().onAutoPlayEnabled()
                } else {
                    PlayerManager.getInstance().onAutoPlayDisabled()
                }
            }
        }
        // Applies pending bindings immediately instead of waiting for the next frame.
        binding.executePendingBindings()
    }
}
