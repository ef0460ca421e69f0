package com.naver.vapp.ui.globaltab.more.store.main.groupie

import android.view.View

import com.naver.vapp.R
import com.naver.vapp.base.groupie.BindableGroupItem
import com.naver.vapp.databinding.ViewStoreStickBinding
import com.naver.vapp.model.store.common.StoreStick
import com.naver.vapp.ui.globaltab.more.store.OnStoreItemClickListener

class GlobalStoreStickItem(
    private val stick: StoreStick,
    private val listener: OnStoreItemClickListener,
) : BindableGroupItem<ViewStoreStickBinding>() {

    override fun getLayout() = R.layout.view_store_stick

    override fun initializeViewBinding(view: View): ViewStoreStickBinding = ViewStoreStickBinding.bind(view)

    override fun bindView(viewBinding: ViewStoreStickBinding, position: Int) {
        viewBinding.stick = stick
        viewBinding.tvStickName.text = stick.title
        viewBinding.tvStickChannel.text = getAvailableChannelNames()

        viewBinding.root.setOnClickListener {
            // stickSeq is narrowed to Int for the listener; values beyond Int range would wrap.
            listener.onStickerSelected(stick.stickSeq.toInt())
        }
    }

    /**
     * Joins channel names with ", " e.g. "A, B, C"; a null name becomes an empty entry and a null
     * list gives "".
     */
    fun getAvailableChannelNames() = buildString {
        stick.availableChannels?.forEachIndexed { index, selectedSticker ->
            val name = selectedSticker.name ?: ""
            if (index == 0) {
                append(name)
            } else {
                append(", $name")
            }
        }
    }

    override fun onViewCreated(binding: ViewStoreStickBinding) {
    }
}
