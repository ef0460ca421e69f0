package com.naver.vapp.ui.post.common

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.naver.vapp.R
import com.naver.vapp.base.bindingadapter.BindingAdapters
import com.naver.vapp.base.navigation.Navigator
import com.naver.vapp.base.navigation.safeNavigate2
import com.naver.vapp.base.util.event.ChannelJoinEvent
import com.naver.vapp.databinding.FragmentPostEntryBinding
import com.naver.vapp.shared.api.exception.FanshipApiException
import com.naver.vapp.shared.api.exception.board
import com.naver.vapp.shared.api.exception.channel
import com.naver.vapp.shared.util.EventObserver
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.naver.vapp.ui.post.base.PostFragmentArgs
import com.naver.vapp.ui.post.event.EventFragmentArgs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 주어진 게시글을 따라 [PostFragment]나 [EventFragment]로 연결하고, 앱바만 보여주는 클래스
 */
@AndroidEntryPoint
class PostEntryFragment : Hilt_PostEntryFragment(R.layout.R3) {
    /**
     * Set in onViewCreated, so it must not be touched before the view exists.
     */
    private lateinit var binding: FragmentPostEntryBinding
    private lateinit var uiExceptionExecutor: UIExceptionExecutor
    private val navArgs by navArgs<PostEntryFragmentArgs>()
    private val viewModel: PostEntryViewModel by viewModels()

    @Inject
    lateinit var navigator: Navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read in onCreate so the view model gets the flag once per fragment instance, before any
        // view observers run.
        viewModel.setShowGoToChannel(navArgs.showGoToChannel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding<FragmentPostEntryBinding>()
        binding.viewModel = viewModel

        uiExceptionExecutor = UIExceptionExecutor(
            childFragmentManager,
            binding.exceptionLayout,
            "article_detail"
        )

        binding.imgBack.setOnClickListener {
            popBackStackOnce()
        }

        observePost()
        observeChannelNavigation()
        observeChannelJoinEvents()
        observeLoading()
        loadPost()
    }

    /**
     * Any channel join event reloads the post, since the outcome of the request may depend on
     * membership.
     */
    private fun handleChannelEvent(event: ChannelJoinEvent?) {
        when (event) {
            is ChannelJoinEvent -> {
                loadPost()
            }
        }
    }

    private fun observeChannelJoinEvents() {
        globalViewModel.channelObject.joinEvent.observe(viewLifecycleOwner) {
            handleChannelEvent(it)
        }
    }

    private fun loadPost() {
        viewModel.requestPost(navArgs.postId)
    }

    /**
     * Navigation needs both the channel code and the name; a click before both are known is
     * ignored.
     */
    private fun observeChannelNavigation() {
        viewModel.clickEvent.observe(viewLifecycleOwner) {
            val shortCode = viewModel.channelCode.value ?: return@observe
            val channelTitle = viewModel.channelName.value ?: return@observe
            navigator.openChannelNamed(shortCode, channelTitle)
        }
    }

    private fun observeLoading() {
        viewModel.loading.observe(viewLifecycleOwner) {
            binding.loadingView.isVisible = it
        }
    }

    /**
     * This fragment only routes: a post carrying an event attachment opens the event screen, and
     * any other post opens the regular post screen with the target comment id.
     */
    private fun observePost() {
        viewModel.post.observe(viewLifecycleOwner) { post ->
            val attachments = post.attachments

            if (attachments?.event != null) {
                navigator.mainController?.safeNavigate2(
                    R.id.w1,
                    EventFragmentArgs(
                        post,
                        navArgs.showGoToChannel,
                        navArgs.fromSource
                    ).toBundle()
                )
            } else {
                navigator.mainController?.safeNavigate2(
                    R.id.x1,
                    PostFragmentArgs(
                        post,
                        navArgs.targetCommentId,
                        navArgs.showGoToChannel,
                        navArgs.fromSource
                    ).toBundle()
                )
            }
        }
        // On failure the channel and board details carried by the API exception fill the app bar,
        // so the user still sees where the post lives and can go to the channel.
        viewModel.errorEvent.observe(viewLifecycleOwner) {
            val detailError = it as? FanshipApiException
            detailError?.channel?.let { channel ->
                binding.appBarSubtitle.text = channel.channelName
                viewModel.channelCode.value = channel.channelCode
                viewModel.channelName.value = channel.channelName
                viewModel.channelImageUrl.value = channel.channelProfileImage
            }

            detailError?.board?.let {
                binding.appBarTitle.text = it.title
            }
            BindingAdapters.setVisible(binding.imgMore, false)
            // Any earlier error view is dismissed before the new exception is shown, so only one
            // is visible at a time.
            uiExceptionExecutor.dismiss()
            uiExceptionExecutor.handleException(it)
        }

        // A global page reset triggers the same reload as the first load.
        globalViewModel.refreshEvent.observe(viewLifecycleOwner, EventObserver {
            loadPost()
        })
    }
}
