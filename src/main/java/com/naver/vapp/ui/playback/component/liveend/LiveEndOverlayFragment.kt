package com.naver.vapp.ui.playback.component.liveend

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.navGraphViewModels
import com.naver.vapp.R
import com.naver.vapp.base.navigation.Navigator
import com.naver.vapp.databinding.FragmentLiveEndOverlayBinding
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.shared.extension.toVideo
import com.naver.vapp.ui.playback.PlaybackViewModel
import com.naver.vapp.ui.playback.menu.playlist.PlaylistItemData
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LiveEndOverlayFragment : Hilt_LiveEndOverlayFragment() {
    /**
     * Shared with the playback screen through the playback nav graph, so the overlay reads the
     * same playback events as the player.
     */
    private val playbackViewModel: PlaybackViewModel by navGraphViewModels(R.id.playback_graph) { defaultViewModelProviderFactory }
    private val liveEndViewModel: LiveEndOverlayViewModel by viewModels()
    private val adapter = GroupAdapter<GroupieViewHolder>()
    lateinit var binding: FragmentLiveEndOverlayBinding

    @Inject
    lateinit var navigator: Navigator

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_end_overlay, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with (liveEndViewModel) {
            playbackEvent = playbackViewModel.playbackEvent
            binding.viewModel = this

            // Without a current video the list and observers are never set up, leaving the overlay
            // with only its bound layout.
            getCurrentVideo()?.also {
                setupRecyclerView()
                observeViewModel()
            }
        }
    }

    private fun observeViewModel() {
        with (liveEndViewModel) {
            // A layout change clears the adapter and fetches the playlist again for the current
            // video.
            layoutType.observe(viewLifecycleOwner, {
                resetPlaylist()
            })
            // On a load error both the list and its heading are hidden; otherwise both are shown.
            liveLoadError.observe(viewLifecycleOwner, {
                if (it) {
                    binding.recyclerView.isVisible = false
                    binding.textPlaylist.isVisible = false
                } else {
                    binding.recyclerView.isVisible = true
                    binding.textPlaylist.isVisible = true
                }
            })
            livePlaylist.observe(viewLifecycleOwner, {
                populatePlaylist(it)
            })
            retryEvent.observe(viewLifecycleOwner, {
                navigateToChannel()
            })
            closeEvent.observe(viewLifecycleOwner, {
                dismissOverlay()
            })
        }
    }

    private fun dismissOverlay() {
        dismiss()
        liveEndViewModel.dismiss()
    }

    private fun populatePlaylist(playlist: List<Post>) {
        // Posts without an official video are dropped before being turned into playlist rows.
        adapter.update(playlist.filter {
            it.officialVideo != null
        }.map {
            LivePlaylistItem(PlaylistItemData(
                it.toVideo(),
                false,
                liveEndViewModel.videoSeq,
                navigator.playerManager
            )) { data ->
                liveEndViewModel.playPlaylistItem(data)
            }
        })
    }

    private fun navigateToChannel() {
        // Nothing happens unless the current video has a channel code; a missing channel name is
        // passed as an empty string.
        liveEndViewModel.getCurrentVideo()?.also { video ->
            video.channelCode?.also { code ->
                navigator.openChannelNamed(code, liveEndViewModel.getCurrentVideo()?.channelName ?: "")
                dismiss()
                liveEndViewModel.dismiss()
            }
        }
    }

    private fun resetPlaylist() {
        adapter.clear()
        liveEndViewModel.requestPlaylistForCurrentVideo()
    }

    private fun setupRecyclerView() {
        with(binding.recyclerView) {
            adapter = this@LiveEndOverlayFragment.adapter
        }
    }

    /**
     * Cancel tells the view model to dismiss; hiding the overlay state is left to onDismiss, which
     * runs on every dismissal.
     */
    override fun onCancel(dialog: DialogInterface) {
        liveEndViewModel.dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        liveEndViewModel.hideLiveEndOverlay()
    }
}
