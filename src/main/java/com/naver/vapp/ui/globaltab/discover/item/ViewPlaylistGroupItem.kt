package com.naver.vapp.ui.globaltab.discover.item

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.naver.vapp.R
import com.naver.vapp.base.groupie.BindableGroupItem
import com.naver.vapp.base.groupie.bindingContext
import com.naver.vapp.base.uke.presenter.PlaylistPresenter
import com.naver.vapp.databinding.StubPlaylistBinding
import com.naver.vapp.model.common.VideoModel
import com.naver.vapp.ui.globaltab.discover.DiscoverClickEvent.PlaylistClickEvent
import com.naver.vapp.ui.uke.support.HorizontalSpaceDecoration

class ViewPlaylistGroupItem(
        val model: VideoModel,
        val callback: (PlaylistClickEvent) -> Unit) : BindableGroupItem<StubPlaylistBinding>() {

    private fun bindPlaylistVideos(viewModel: PlaylistPresenter.PlaylistViewModel) {
        // With no playlist or video list, the adapter keeps whatever items it already holds.
        if (model.playlist == null || model.playlist!!.videoList == null) {
            return
        }

        // Equality check
        val isSame = if (adapter.itemCount != model.playlist!!.videoList.size) {
            false
        } else {
            var equal = true
            for (index in 0 until adapter.itemCount) {
                if ((adapter.getItem(index) as ViewPlaylistItem).model !== model.playlist!!.videoList[index]) {
                    equal = false
                }
            }
            equal
        }

        if (!isSame) {
            // Add extra data.
            for (model in this.model.playlist!!.videoList) {
                // Each video's extras get the playlist seq and the channel-plus flag before its
                // item is created. The loop variable shadows the outer model.
                model.extras?.putInt("playlistSeq", this.model.playlist!!.playlistSeq)
                model.extras?.putBoolean("chplusEnabled", viewModel.isAllChannelPlusPublic)
            }
            // Old items are removed before the new list is added, so nothing is duplicated.
            adapter.clear()

            model.playlist?.videoList?.forEach { video ->
                adapter.add(
                        ViewPlaylistItem(video)
                )
            }
        }
    }

    override fun bindView(viewBinding: StubPlaylistBinding, position: Int) {
        val viewModel = PlaylistPresenter.PlaylistViewModel(viewBinding.bindingContext(), model)
        viewBinding.viewModel = viewModel
        // Forward playlist item clicks to the callback.
        viewModel.setListener(object : PlaylistPresenter.PlaylistViewModel.OnPlaylistItemClickListener {
            override fun onPlaylistItemClick(event: PlaylistClickEvent) {
                callback.invoke(event)
            }
        })

        bindPlaylistVideos(viewModel)
        // Assigned after the adapter is filled, so the list first shows the current videos.
        viewBinding.recyclerView.adapter = adapter
    }

    override fun initializeViewBinding(view: View): StubPlaylistBinding = StubPlaylistBinding.bindView(view)

    override fun getLayout(): Int = R.layout.stub_playlist

    override fun onViewCreated(binding: StubPlaylistBinding) {
        val context = binding.bindingContext()
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(HorizontalSpaceDecoration(context, 6f, 15f))
        }
    }
}
