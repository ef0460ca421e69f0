package com.naver.vapp.ui.playback.menu.playlist

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.R
import com.naver.vapp.base.groupie.PagedListGroupAdapter
import com.naver.vapp.databinding.FragmentVideoListBinding
import com.naver.vapp.shared.extension.dpToPxInt
import com.naver.vapp.shared.extension.isPortrait
import com.naver.vapp.shared.util.Logger
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VideoListFragment : Hilt_VideoListFragment(R.layout.I4) {

    companion object {
        private val log = Logger.forTag(VideoListFragment::class.java.simpleName)

        fun newInstance(): VideoListFragment {
            return VideoListFragment()
        }
    }

    private lateinit var binding: FragmentVideoListBinding
    private val viewModel: VideoListViewModel by viewModels()
    private val adapter = PagedListGroupAdapter<Group, GroupieViewHolder>().apply {
        // Stable ids require each group to have a unique, unchanging id across updates.
        setHasStableIds(true)
    }

    private fun loadPlaylist() {
        // Supported list types load pages asynchronously and reach the adapter through
        // observePlaylist; other types are shown from a list the view model already holds.
        if (viewModel.isPlaylist()) {
            viewModel.requestCurrentPlaylist()
        } else {
            val playlist: List<Group> = viewModel.createPlaylistItems()
            adapter.update(playlist)
            val index: Int = viewModel.findSelectedIndex(playlist);
            scrollToPosition(index)
        }
    }

    private fun observePlaylist() {
        viewModel.livePlaylistItems.observe(viewLifecycleOwner, Observer { playlistItems: PagedList<Group> ->
                showPlaylist(playlistItems)
            })
    }

    private fun initUi() {
        val context = binding.recyclerView.context
        binding.recyclerView.layoutManager = object : LinearLayoutManager(context) {
            override fun smoothScrollToPosition(
                recyclerView: RecyclerView?,
                state: RecyclerView.State?,
                position: Int
            ) {
                val linearSmoothScroller: LinearSmoothScroller =
                    object : LinearSmoothScroller(context) {
                        override fun calculateDtToFit(
                            viewStart: Int,
                            viewEnd: Int,
                            boxStart: Int,
                            boxEnd: Int,
                            snapPreference: Int
                        ): Int {
                            // Aligns the item's center with the box's center, ignoring
                            // snapPreference. Example: box 0..1000 and view 100..300 give 500 -
                            // 200 = 300, so the item scrolls down by 300px to sit centered.
                            return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2)
                        }
                    }
                linearSmoothScroller.targetPosition = position
                startSmoothScroll(linearSmoothScroller)
            }
        }.apply {
            // Portrait lists scroll vertically and landscape lists horizontally; the scroll code
            // below branches on the same check.
            orientation = if (isPortrait()) LinearLayoutManager.VERTICAL else LinearLayoutManager.HORIZONTAL
        }

        if (isPortrait()) {
            // Bottom padding depends on list type: 75dp + 13dp for supported playlists, 41dp +
            // 13dp otherwise.
            binding.recyclerView.setPadding(
                0, 0, 0,
                dpToPxInt(if (viewModel.isPlaylist()) 75 else 41) + dpToPxInt(13)
            )
        } else {
            binding.recyclerView.setPadding(
                dpToPxInt(8), 0, dpToPxInt(8), dpToPxInt(17)
            )
        }

        binding.recyclerView.adapter = adapter

        binding.headerContainer.addView(createHeaderView())
    }

    private fun scrollToPosition(position: Int) {
        // Ignores -1 (no selected item) and any index past the current items, so an empty list
        // never scrolls.
        if (position < 0 || position >= adapter.itemCount) {
            return
        }
        val recyclerView: View = binding.recyclerView
        // Scrolling before attach would be lost, so the scroll is deferred until the view is
        // attached; the listener removes itself and runs once.
        if (ViewCompat.isAttachedToWindow(recyclerView)) {
            if (isPortrait()) {
                (binding.recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
            } else {
                binding.recyclerView.smoothScrollToPosition(position)
            }
        } else {
            recyclerView.addOnAttachStateChangeListener(
                object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        recyclerView.removeOnAttachStateChangeListener(this)
                        if (isPortrait()) {
                            (binding.recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
                        } else {
                            binding.recyclerView.smoothScrollToPosition(position)
                        }
                    }
                    override fun onViewDetachedFromWindow(v: View) {}
                })
        }
        // In portrait, center the selected item in the list area below the header (less 120dp),
        // waiting for the next layout pass if the list has not been laid out yet.
        if (isPortrait()) {
            val recyclerView2 = binding.recyclerView
            // True only when the list has a finished layout with nothing pending. Only then can
            // the item height and the list height be read at once; otherwise the offset waits for
            // the next layout pass.
            val needOnViewAttachedToWindowMoreVerify = (
                ViewCompat.isLaidOut(recyclerView2) &&
                    !recyclerView2.isLayoutRequested)
            if (!needOnViewAttachedToWindowMoreVerify) {
                recyclerView2.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View, left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        // Removed first so the listener runs once; later layouts would otherwise
                        // keep re-centering and fight the user's scrolling.
                        v.removeOnLayoutChangeListener(this)

                        val holder = binding.recyclerView.findViewHolderForAdapterPosition(position)
                        // The holder is null if the row is not laid out yet, so the offset then
                        // centers the row's top edge instead of its middle.
                        val itemHeight = (holder?.itemView?.height ?: 0)

                        // Example: list 1000px, 120dp = 360px, header 100px, item 200px gives
                        // (1000 - 360 - 100 - 200) / 2 = 170px from the top.
                        val offset = (
                            ((binding.recyclerView.height - dpToPxInt(120) - binding.headerContainer.height) - itemHeight) / 2
                            )

                        (binding.recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, offset)
                    }
                }
                )
            } else { // else of !needOnViewAttachedToWindowMoreVerify
                val offset = (
                    (
                        (binding.recyclerView.height - dpToPxInt(120) - binding.headerContainer.height) -
                            (binding.recyclerView.findViewHolderForAdapterPosition(position)?.itemView?.height ?: 0)
                        ) / 2
                    )
                (binding.recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, offset)
            }
        }
    }

    private fun createHeaderView(): View {
        return if (viewModel.isPlaylist()) {
            createPlaylistHeader()
        } else {
            createVideoListHeader()
        }
    }

    private fun createPlaylistHeader(): View {
        return PlaylistHeaderView(requireContext()).apply {
            setData(viewModel.createPlaylistHeaderData())
        }
    }

    private fun createVideoListHeader(): View {
        return VideoListHeaderView(requireContext()).apply {
            setData(viewModel.createVideoListHeaderData())
        }
    }

    fun showPlaylist(playlistItems: PagedList<Group>) {
        // Clears groups set by setItems before the paged list is submitted, so the two sources
        // never mix.
        adapter.clear()
        adapter.submitList(playlistItems)
        val index: Int = viewModel.findSelectedIndex(playlistItems);
        scrollToPosition(index)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding()
        binding.setViewModel(viewModel)
        // Order matters: the adapter and layout manager must be set before observing, and
        // observing must start before loading so that the first page is delivered.
        initUi()
        observePlaylist()
        loadPlaylist()
    }
}
