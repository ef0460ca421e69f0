package com.naver.vapp.ui.mediaviewer

import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.R
import com.naver.vapp.base.navigation.Navigator
import com.naver.vapp.base.navigation.NavControllerType
import com.naver.vapp.base.playback.nplayer.OnSnapChangedListener
import com.naver.vapp.base.playback.nplayer.VideoViewerView
import com.naver.vapp.base.playback.nplayer.VideoViewerViewHolder
import com.naver.vapp.base.util.permission.OnRequestPermissionListener
import com.naver.vapp.base.util.permission.PermissionGroup
import com.naver.vapp.base.util.permission.PermissionManager
import com.naver.vapp.base.widget.bottomsheet.VBottomSheetDialogFragment
import com.naver.vapp.databinding.VfanActivityMediaViewerBinding
import com.naver.vapp.model.vfan.post.feature.FeedPreview
import com.naver.vapp.shared.V
import com.naver.vapp.shared.util.DeviceInfoUtil
import com.naver.vapp.shared.util.Flags
import com.naver.vapp.ui.mediaviewer.download.DownloadItem
import com.naver.vapp.ui.mediaviewer.download.DownloadItemType
import com.naver.vapp.ui.mediaviewer.download.DownloadService
import com.naver.vapp.ui.mediaviewer.photo.PhotoViewerViewHolder
import com.naver.vapp.ui.post.FromSource
import com.naver.vapp.ui.post.common.PostEntryFragmentArgs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.max

@AndroidEntryPoint
class MediaViewerFragment : Hilt_MediaViewerFragment(R.layout.vfan_activity_media_viewer) {

    @Inject
    lateinit var navigator: Navigator

    private val args by navArgs<MediaViewerFragmentArgs>()

    private val viewModel = MediaViewerViewModel()
    private lateinit var binding: VfanActivityMediaViewerBinding

    private val bottomSheetDialog: VBottomSheetDialogFragment by lazy {
        VBottomSheetDialogFragment(childFragmentManager)
    }

    private val mediaViewerScrollListener = object : OnSnapChangedListener {

        override fun onSnapPositionChanged(currentPosition: Int, snapPosition: Int) {
            // The listener reports the page being left as currentPosition; pausing it stops a
            // video that has scrolled off-screen, and the lookup returns null once that page's
            // holder has been recycled.
            val holder =
                binding.recyclerView.findViewHolderForAdapterPosition(currentPosition) ?: return
            if (holder is VideoViewerViewHolder) {
                holder.pausePlayback()
            }
        }

        override fun onSnapStateChanged(state: Int) {
        }

        override fun onHiddenPositionChanged(hiddenPosition: Int, snapPosition: Int) {
            applyPlaybackState(false, hiddenPosition)
        }

        // The page index must be updated before applyPlaybackState runs, because getIndex in the
        // adapter reads the same value; the controls then become visible again after every settled
        // swipe.
        override fun onSnapped(position: Int) {
            viewModel.selectPage(position)
            viewModel.setVisible(true)
            applyPlaybackState(true, position)
            applyImmersiveMode(true)
        }
    }

    private val controlVisibilityListener =
        object : VideoViewerView.OnPlayingControlVisibilityChangedListener {
            override fun onPlayingControlVisibilityChanged(isVisible: Boolean) {
                applyImmersiveMode(isVisible)
            }
        }

    /**
     * The position defaults to the page recorded in the view model. Photo holders are marked
     * selected whatever setPlayback is, while video holders get onShown or onHidden.
     */
    private fun applyPlaybackState(setPlayback: Boolean, position: Int = viewModel.index) {
        binding.recyclerView.findViewHolderForAdapterPosition(position)?.let { holder ->
            if (holder is PhotoViewerViewHolder) {
                holder.itemView.isSelected = true
            }
            if (holder is VideoViewerViewHolder) {
                if (setPlayback) {
                    holder.start()
                } else {
                    holder.pausePlayback()
                }
            }
        }
    }

    private fun downloadPhoto(preview: FeedPreview) {
        val url = preview.url
        // A photo with no URL cannot be downloaded, so the user gets a toast before any permission
        // request is made.
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(V.context, R.string.media_viewer_download_error, Toast.LENGTH_SHORT).show()
            return
        }

        PermissionManager.requestPermissionsIfNeeded(
            requireActivity(),
            PermissionGroup.Album,
            object : OnRequestPermissionListener {
                // The download starts only from the permission callback, so nothing is fetched
                // until album access has been granted.
                override fun onRequestCompleted() {
                    val item = DownloadItem(DownloadItemType.PHOTO, url)
                    val downloadIntent = Intent(requireContext(), DownloadService::class.java)
                    downloadIntent.action = "com.peldatia.vfan.DownloadService.INTENT_FILTER_ACTION_DOWNLOAD_START"
                    downloadIntent.putExtra("download_item", item)
                    requireContext().startService(downloadIntent)
                }
            }
        )
    }

    private fun getBottomInsetHeight(): Int {

        var result = 0
        // From API 23 the stable bottom inset of the attached window is used; before the view is
        // attached the insets are null and the result stays 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (binding.root.rootWindowInsets == null) {
                return result
            }

            result = binding.root.rootWindowInsets.stableInsetBottom
        } else {
            // Before API 23 the navigation bar height minus the status bar height serves as the
            // estimate, which can be negative, hence the clamp below.
            result = requireContext().let { context ->
                DeviceInfoUtil.getNavigationBarHeight(context) -
                        DeviceInfoUtil.getStatusBarHeight(context)

            }
        }

        // Never returns a negative inset; for example 120 - 72 gives 48, while 48 - 72 gives 0.
        return max(result, 0)
    }

    private fun setupCloseButton() {
        binding.closeButton.setOnClickListener {
            popBackStackOnce()
        }
    }

    private fun setupDownloadButton() {
        binding.downloadButton.setOnClickListener {
            val index = viewModel.index
            val recyclerView = binding.recyclerView
            val adapter = recyclerView.adapter

            // Nothing happens until a page has been selected and the adapter exists.
            if (index == RecyclerView.NO_POSITION || adapter == null) {
                return@setOnClickListener
            }

            // View type 0 is skipped here, so only items of other types are downloaded below.
            if (adapter.getItemViewType(index) == 0) {
                return@setOnClickListener
            }

            downloadPhoto(viewModel.items[index])
        }
    }

    private fun setupRecyclerView() {
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.recyclerView)
        // The scroll listener wraps the snap helper so that page changes are reported to
        // mediaViewerScrollListener.
        val snapListener = SnapPagerScrollListener(snapHelper, mediaViewerScrollListener)

        val recyclerView = binding.recyclerView
        recyclerView.adapter = MediaViewerAdapter(
            items = viewModel.items,
            autoPlay = viewModel.autoPlay,
            channelSeq = viewModel.channelSeq,
            bottomSheetView = bottomSheetDialog,
            playingControlVisibilityChangedListener = controlVisibilityListener,
            onClickImage = { visible ->
                applyImmersiveMode(visible)
            },
            getCurrentPosition = {
                viewModel.index
            },
            controlLayoutMarginBottom = getBottomInsetHeight()
        )
        recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        recyclerView.addOnScrollListener(snapListener)

        // Opens on the page passed in the arguments; initialize must have run before this point so
        // that index and items are set.
        binding.recyclerView.scrollToPosition(viewModel.index)
    }

    private fun setupTitleBarHeight() {
        val titleBar = binding.mediaViewerTitleBar
        val params = titleBar.layoutParams
        // The title bar extends under the status bar, so its height is the status bar height plus
        // the fixed bar height.
        params.height =
            DeviceInfoUtil.getStatusBarHeight(requireContext()) + requireContext().resources.getDimensionPixelSize(
                R.dimen.media_viewer_title_bar_height
            )
        titleBar.layoutParams = params
    }

    private fun setupViews() {
        setupRecyclerView()
        setupTitleBarHeight()
        setupCloseButton()
        setupDownloadButton()
        // Observing on viewLifecycleOwner ties the subscription to the view, so it ends when the
        // view is destroyed.
        observePostNavigation()
    }

    private fun observePostNavigation() {
        viewModel.goToPostEvent.observe(viewLifecycleOwner, Observer { postId ->
            val args = PostEntryFragmentArgs(
                postId = postId,
                fromSource = FromSource.MEDIA
            )

            navigator.navigateWithType(
                R.id.post_entry,
                NavControllerType.MAIN,
                args.toBundle()
            )
        })
    }

    private fun applyImmersiveMode(visible: Boolean) {
        viewModel.setVisible(visible)

        activity?.window?.let { window ->
            if (!visible) {
                var flags = window.decorView.systemUiVisibility
                flags = Flags.addFlag(flags, View.SYSTEM_UI_FLAG_FULLSCREEN)
                flags = Flags.addFlag(flags, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                flags = Flags.addFlag(flags, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
                flags = Flags.addFlag(flags, View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
                flags = Flags.addFlag(flags, View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
                window.decorView.systemUiVisibility = flags
            } else {
                // Showing the controls again only restores the status bar color and the layout
                // flag; the hide flags set above are not cleared here.
                applyLightStatusBar(binding.rootMediaViewerLayout)
            }
        }
    }

    private fun applyLightStatusBar(view: View) {
        requireActivity().window.let { window ->
            setStatusBarColor(
                window,
                ContextCompat.getColor(requireContext(), R.color.media_viewer_system_bar)
            )

            view.systemUiVisibility =
                Flags.addFlag(view.systemUiVisibility, View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
        }
    }

    override fun onRestoreNavigationBar(window: Window) {
        setNavigationBarColor(window, R.color.media_viewer_system_bar)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // A rebind after rotation lets the visible pages lay out again for the new size.
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()

        val window = requireActivity().window
        val source = navigator.destinationInfo?.key
        // System UI is restored for the destination that is shown next, keyed by the navigator's
        // current destination.
        restoreSystemUi(window, source)

        binding.recyclerView.clearOnScrollListeners()
    }

    override fun onPause() {

        // The current video is paused before super.onPause runs so that playback does not continue
        // in the background.
        binding.recyclerView.findViewHolderForAdapterPosition(viewModel.index)?.let {
            if (it is VideoViewerViewHolder) {
                it.pausePlayback()
            }
        }

        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding has to be assigned before setupViews, since every setup step reads it.
        binding = getBinding()
        viewModel.initialize(
            args.previews.previews.toList(),
            args.index,
            args.autoPlay,
            args.channelSeq,
            args.goToPostId
        )

        binding.viewModel = viewModel

        setupViews()
    }
}
