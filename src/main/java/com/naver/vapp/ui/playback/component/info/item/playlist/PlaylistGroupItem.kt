package com.naver.vapp.ui.playback.component.info.item.playlist

import android.view.View
import androidx.core.view.ViewCompat
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.R
import com.naver.vapp.base.groupie.BindableGroupItem
import com.naver.vapp.base.groupie.PagedListGroupAdapter
import com.naver.vapp.base.playback.PlayerManager
import com.naver.vapp.databinding.LayoutPlaylistGroupBinding
import com.naver.vapp.shared.extension.dpToPxInt
import com.naver.vapp.shared.playback.model.IVideoModel
import com.naver.vapp.ui.globaltab.feed.guesthome.SpacingItemDecoration
import com.naver.vapp.ui.playback.PlaybackClickEvent
import com.naver.vapp.ui.playback.menu.playlist.PlaylistItemData
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

class PlaylistGroupItem(
    private val currentVideoSeq: Long,
    private val playerManager: PlayerManager,
    private val callback: (PlaybackClickEvent) -> Unit
) : BindableGroupItem<LayoutPlaylistGroupBinding>() {
    /**
     * Stable ids let the RecyclerView keep item views across submitted lists.
     */
    override val adapter = PagedListGroupAdapter<Group, GroupieViewHolder>().apply {
        setHasStableIds(true)
    }
    private var binding: LayoutPlaylistGroupBinding? = null
    private var playlistItems: PagedList<Group>? = null
    private var scrollPending = false
    private var adapterPending = false

    /**
     * Returns -1 when no list has been submitted or no item is focused. Every entry is cast to
     * PlaylistContentItem, so any other Group in the list throws.
     */
    private fun findFocusedIndex(): Int {
        playlistItems?.let { playlistItems ->
            playlistItems.forEachIndexed { index, item ->
                if ((item as PlaylistContentItem).isPlayable()) {
                    return index
                }
            }
        }

        return -1
    }

    private fun scrollToFocusedPosition() {
        val localBinding = binding ?: return
        // scrollToPositionWithOffset on a detached RecyclerView can be lost, so the scroll waits
        // for the attach event. The listener removes itself so it fires only once.
        if (!ViewCompat.isAttachedToWindow(localBinding.recyclerView)) {
            localBinding.recyclerView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    localBinding.recyclerView.removeOnAttachStateChangeListener(this)
                    (localBinding.recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(findFocusedIndex(), 0)
                    // Scrolling one pixel back after the jump moves the row off the exact item
                    // boundary.
                    localBinding.recyclerView.scrollBy(-1, 0) // 위치 이동 후 1px 스크롤
                    scrollPending = false
                }

                override fun onViewDetachedFromWindow(v: View) {
                }
            })
        } else {
            (localBinding.recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(findFocusedIndex(), 0)
            localBinding.recyclerView.scrollBy(-1, 0) // 위치 이동 후 1px 스크롤
            scrollPending = false
        }
    }

    override fun getLayout(): Int {
        return R.layout.L9
    }

    /**
     * Keeps the binding so a later submitPlaylist can reach the RecyclerView, then completes any
     * work that was deferred while no view existed.
     */
    override fun bindView(viewBinding: LayoutPlaylistGroupBinding, position: Int) {
        binding = viewBinding
        if (adapterPending) {
            viewBinding.recyclerView.adapter = adapter
            // A null item animator stops change animations on the freshly attached list.
            viewBinding.recyclerView.itemAnimator = null
            adapterPending = false
        }
        if (scrollPending) {
            scrollToFocusedPosition()
        }
    }

    /**
     * Each video becomes one PlaylistContentItem, and currentVideoSeq is passed along with it.
     */
    fun createPlaylistGroups(playlist: List<IVideoModel<*>>): List<Group> {
        val groupList = mutableListOf<Group>()
        playlist.forEach { videoItem ->
            val item = PlaylistContentItem(
                PlaylistItemData(videoItem, true, currentVideoSeq, playerManager, callback)
            )
            groupList.add(item)
        }
        return groupList
    }

    override fun initializeViewBinding(view: View): LayoutPlaylistGroupBinding {
        return LayoutPlaylistGroupBinding.bind(view)
    }

    override fun onViewCreated(binding: LayoutPlaylistGroupBinding) {
        val context = binding.root.context
        val layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(
                5.dpToPxInt(),
                0,
                5.dpToPxInt(),
                0,
                R.layout.th
            )
        )
        binding.recyclerView.setHasFixedSize(true)
    }

    fun submitPlaylist(playlistItems: PagedList<Group>) {
        this.playlistItems = playlistItems
        adapter.clear()

        // The callback runs after the list is applied, so the focused index read by the scroll is
        // taken from the new items rather than the old ones.
        adapter.submitList(playlistItems) {
            notifyChanged()
            adapterPending = true
            // binding이 아직 없으면 scrollToFocusedPosition을 바로 호출하지 않고
            // pending 처리하여 bindView에서 호출되도록 한다.
            if (binding == null) {
                scrollPending = true
            } else {
                binding?.run {
                    binding?.recyclerView?.adapter = adapter
                    binding?.recyclerView?.itemAnimator = null
                    adapterPending = false
                }
                scrollToFocusedPosition()
            }
        }
    }

    /**
     * Dropping the binding makes later submissions defer their work instead of touching a recycled
     * view.
     */
    override fun unbind(viewHolder: com.xwray.groupie.viewbinding.GroupieViewHolder<LayoutPlaylistGroupBinding>) {
        super.unbind(viewHolder)
        binding = null
    }

}
