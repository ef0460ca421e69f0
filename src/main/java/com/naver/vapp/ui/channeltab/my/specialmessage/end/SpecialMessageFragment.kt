package com.naver.vapp.ui.channeltab.my.specialmessage.end

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.naver.vapp.R
import com.naver.vapp.base.navigation.Navigator
import com.naver.vapp.base.navigation.NavigatorForScheme
import com.naver.vapp.base.util.event.ChannelJoinEvent
import com.naver.vapp.databinding.FragmentSpecialEndBinding
import com.naver.vapp.model.vfan.post.feature.FeedPreview
import com.naver.vapp.shared.extension.ChannelCode
import com.naver.vapp.shared.util.EventObserver
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.naver.vapp.ui.home.HomeActivity
import com.naver.vapp.ui.post.base.FeedPreviewArgs
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Shows one special message; loading starts in onCreate so it is not repeated when only the view
 * is recreated.
 */
@AndroidEntryPoint
class SpecialMessageFragment : Hilt_SpecialMessageFragment(R.layout.fragment_special_end) {

    @Inject
    lateinit var navigator: Navigator

    private val args: SpecialMessageFragmentArgs by navArgs()
    private val viewModel: SpecialMessageViewModel by viewModels()
    private lateinit var binding: FragmentSpecialEndBinding
    private lateinit var uiExceptionExecutor: UIExceptionExecutor

    private val adapter = GroupAdapter<GroupieViewHolder>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments must reach the view model before the first load, which depends on them.
        loadArguments()
        refreshMessages()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
        // Marking as read happens on every view creation, unlike the load in onCreate.
        viewModel.readSpecialMessage()
    }

    private fun loadArguments() {
        viewModel.setArguments(args.messageId, args.channelName, args.channelCode, args.showGoToList)
    }

    private fun refreshMessages() {
        viewModel.loadSpecialMessage()
    }

    private fun observeViewModel() {
        // A global refresh clears any shown error before reloading.
        globalViewModel.refreshEvent.observe(viewLifecycleOwner, EventObserver {
            dismissExceptionAndRefresh()
        })

        globalViewModel.channelObject.joinEvent.observe(viewLifecycleOwner, ::handleChannelEvent)

        viewModel.items.observe(viewLifecycleOwner) {
            adapter.update(it)
        }

        viewModel.errorEvent.observe(viewLifecycleOwner) {
            uiExceptionExecutor.handleException(it)
        }

        viewModel.clickEvents.channelCodeEvent.observe(viewLifecycleOwner) { channelCode ->
            navigator.openSpecialMessageList(channelCode)
        }

        viewModel.clickEvents.photoEvent.observe(viewLifecycleOwner) {
            openFeedPreview(it)
        }

        viewModel.clickEvents.videoEvent.observe(viewLifecycleOwner) {
            openFeedPreview(it)
        }

        viewModel.clickEvents.channelNameEvent.observe(viewLifecycleOwner) {
            openUrl(it)
        }

        viewModel.clickEvents.linkEvent.observe(viewLifecycleOwner) {
            openUrl(it.url)
        }
    }

    private fun handleChannelEvent(event: ChannelJoinEvent?) {
        // Any non-null channel join event reloads the message
        if (event is ChannelJoinEvent) {
            dismissExceptionAndRefresh()
        }
    }

    private fun setupViews() {
        // uiExceptionExecutor is created here, so observers that call it must be registered after
        // this method runs.
        binding = getBinding() as FragmentSpecialEndBinding
        binding.viewModel = viewModel
        binding.rvList.run {
            adapter = this@SpecialMessageFragment.adapter
            layoutManager = GridLayoutManager(context, 1)
            itemAnimator?.apply {
                // Zero change duration stops item refreshes from animating.
                changeDuration = 0
            }
        }

        binding.imgBack.setOnClickListener { popBackStackOnce() }

        uiExceptionExecutor = UIExceptionExecutor(childFragmentManager, binding.exceptionLayout)
    }

    private fun dismissExceptionAndRefresh() {
        uiExceptionExecutor.dismiss()
        refreshMessages()
    }

    private fun openFeedPreview(feedPreview: FeedPreview) {
        // Nothing opens when the channel code is unknown.
        viewModel.currentChannelCode?.let { channelCode ->
            val previews = viewModel.feedPreviews
            // Gives -1 if the clicked preview is not in the list.
            val previewIndex = previews.indexOf(feedPreview)
            navigator.openMediaViewer(
                FeedPreviewArgs(previews),
                previewIndex,
                false,
                ChannelCode.toChannelSeq(channelCode) ?: -1)
        }
    }

    private fun openUrl(url: String) {
        // The app's own scheme handling is tried first; only unhandled URLs go to the generic
        // opener.
        val openedScheme = NavigatorForScheme
            .openScheme(activity as HomeActivity, url)

        if (!openedScheme) {
            navigator.openWebView(url)
        }
    }
}
