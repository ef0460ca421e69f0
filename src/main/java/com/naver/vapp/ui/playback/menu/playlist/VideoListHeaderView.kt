package com.naver.vapp.ui.playback.menu.playlist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.analytics.tracking.GaTracker
import com.naver.vapp.R
import com.naver.vapp.base.groupie.getContext
import com.naver.vapp.base.widget.SwitchView
import com.naver.vapp.databinding.ItemVideolistHeaderBinding
import com.naver.vapp.shared.V

class VideoListHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: ItemVideolistHeaderBinding =
            DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.V8,
                    this,
                    true
            )

    fun setData(data: VideoListHeaderData) {
        binding.data = data
        // The switch starts from the stored continuous-playback preference, not from
        // data.canAutoPlay.
        binding.switchButton.isChecked = V.Preference.settingContinuousPlayback.get(binding.getContext())
        // The listener is set after the initial isChecked, so restoring the stored value does not
        // write it back or send a tracking event.
        binding.switchButton.setOnCheckedChangeListener(object : SwitchView.OnCheckedChangeListener {
            override fun onCheckedChanged(view: SwitchView?, isChecked: Boolean) {
                // Each toggle saves the new value and then logs one on or off event.
                V.Preference.settingContinuousPlayback.set(binding.getContext(), isChecked)
                if (isChecked) {
                    GaTracker.getEvent().videoClickAutoplayOn()
                } else {
                    GaTracker.getEvent().videoClickAutoplayOff()
                }
            }
        })
        // Binds right away so the header is measured with its data before the list's first layout.
        binding.executePendingBindings()
    }
}
