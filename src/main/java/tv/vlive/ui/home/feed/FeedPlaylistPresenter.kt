package tv.vlive.ui.home.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.support.zenrorex.ZenroRex
import com.naver.support.zenrorex.UkeCondition
import com.naver.support.zenrorex.UkeConditionFactory
import com.naver.support.zenrorex.UkeHolder
import com.naver.support.zenrorex.UkePresenter
import com.naver.vapp.R
import com.naver.vapp.databinding.FeedPlaylistBinding
import com.naver.vapp.model.v.common.VideoModel
import tv.vlive.ui.playback.VideoInfoCentipede
import tv.vlive.ui.presenter.uke.PlaylistPresenter
import tv.vlive.ui.support.HorizontalSpaceDecoration

/**
 * Matches only videos carrying a non-empty playlist; a null playlist or null list fails the check
 * through the == true comparison.
 */
class FeedPlaylistPresenter(c: UkeCondition = UkeCondition { data, _, _ ->
    data is VideoModel && data.playlist?.videoList?.isNotEmpty() == true
}) :
    UkePresenter<VideoModel>(c) {
    override fun createHolder(parent: ViewGroup): UkeHolder {
        val context = parent.context
        val binding =
            DataBindingUtil.inflate<FeedPlaylistBinding>(
                LayoutInflater.from(context),
                R.layout.feed_playlist,
                parent,
                false
            )
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.addItemDecoration(
            HorizontalSpaceDecoration(
                context,
                6F,
                15F
            )
        )
        // Attached once per holder, so scrolling the strip drives this listener for every video
        // bound later.
        binding.recyclerView.addOnScrollListener(VideoInfoCentipede(context))
        return UkeHolder(binding.root, event)
    }

    override fun bind(
        viewHolder: UkeHolder,
        model: VideoModel
    ) {
        val binding = viewHolder.binding as FeedPlaylistBinding
        val context = binding.root.context
        val viewModel = PlaylistPresenter.PlaylistViewModel(context, model)
        binding.viewModel = viewModel
        // A fresh adapter is built on every bind, because the item presenter captures this
        // playlist's badge type and lock state.
        val adapter = ZenroRex.Builder().setPipeName("playlist").setParentPipe(pipe).addPresenter(
            FeedPlaylistItemPresenter(
                UkeConditionFactory.clz(VideoModel::class.java),
                parentBadge = viewModel.getViewType(),
                isPartialPaid = viewModel.isLocked()
            )
        )
            .build()
        binding.recyclerView.adapter = adapter
        // The comparison below is against the new adapter, which is empty, so it is equal only
        // when the playlist is also empty.
        if (model.playlist != null && model.playlist!!.videoList != null) {
            var equal =
                adapter.size == model.playlist!!.videoList.size
            if (equal) {
                // Element-by-element equality check; it stops at the first mismatching video.
                run {
                    var i = 0
                    val size = adapter.size
                    while (i < size) {
                        if (adapter.get(i) != model.playlist!!.videoList[i]) {
                            equal = false
                            break
                        }
                        i += 1
                    }
                }
            }
            if (!equal) {
                // Each video is tagged with its playlist and channel-plus state before being
                // added; these extras are written into the shared model objects.
                for (item in model.playlist!!.videoList) {
                    item.extras?.putInt("playlistSeq", model.playlist!!.playlistSeq)
                    item.extras?.putBoolean("chplusEnabled", viewModel.isChannelPlusEnabled())
                }
                adapter.clear()
                adapter.addAll(model.playlist!!.videoList)
            }
        }
    }
}
