package com.naver.vapp.ui.globaltab.discover.item

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.groupie.bindingContext
import com.naver.vapp.base.uke.viewmodel.PlaylistVideoViewModel
import com.naver.vapp.databinding.ViewPlaylistBinding
import com.naver.vapp.model.common.VideoModel
import com.xwray.groupie.viewbinding.BindableItem

class ViewPlaylistItem(val model: VideoModel) : BindableItem<ViewPlaylistBinding>() {

    override fun bind(viewBinding: ViewPlaylistBinding, position: Int) {
        viewBinding.viewModel = PlaylistVideoViewModel(model, viewBinding.bindingContext())
        // Applies the new view model right away instead of on the next frame, so a recycled view
        // never shows the previous video.
        viewBinding.executePendingBindings()
    }

    override fun initializeViewBinding(view: View): ViewPlaylistBinding = ViewPlaylistBinding.bind(view)
    override fun getLayout(): Int  = R.layout.view_playlist
}
