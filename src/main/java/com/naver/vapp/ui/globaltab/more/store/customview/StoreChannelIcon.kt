package com.naver.vapp.ui.globaltab.more.store.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.naver.vapp.R
import com.naver.vapp.databinding.LayoutStoreChannelIconBinding

class StoreChannelIcon
@JvmOverloads
constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: LayoutStoreChannelIconBinding

    init {
        // Attached to this view at inflation, so the icon layout is part of the view from
        // construction.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.layout_store_channel_icon, this, true)
    }

    fun setIcon(imageUrl : String?) {
        // Always shows the icon layout, even for a null url.
        binding.layoutChannelIcon.visibility = View.VISIBLE
        binding.channelIconUrl = imageUrl
    }
}
