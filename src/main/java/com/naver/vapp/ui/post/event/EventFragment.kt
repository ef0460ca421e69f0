package com.naver.vapp.ui.post.event

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.naver.vapp.R
import com.naver.vapp.base.navigation.Navigator
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder
import com.naver.vapp.base.widget.vfan.PostContentWebViewHolder
import com.naver.vapp.databinding.FragmentEventBinding
import com.naver.vapp.model.vfan.post.event.ApplyStatus
import com.naver.vapp.shared.util.ToastUtil
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Post screen for a fanship event post: the post items, the viewer's application and the
 * applicant list, with the apply button at the bottom.
 */
@AndroidEntryPoint
class EventFragment : Hilt_EventFragment(R.layout.t2),
    PostContentWebViewHolder.PostContentVideoListener {

    @Inject
    lateinit var navigator: Navigator

    private val viewModel: EventViewModel by viewModels()
    private val args by navArgs<EventFragmentArgs>()
    private val adapter = GroupAdapter<GroupieViewHolder>()

    private lateinit var binding: FragmentEventBinding
    private lateinit var uiExceptionExecutor: UIExceptionExecutor

    /**
     * Full screen view a web video is showing, if any.
     */
    private var customView: View? = null
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding()
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        uiExceptionExecutor = UIExceptionExecutor(childFragmentManager, binding.exceptionLayout)

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.imgBack.setOnClickListener { popBackStackOnce() }
        binding.pullToRefresh.setOnRefreshListener { viewModel.loadPost() }

        viewModel.initParams(args.post, args.showGoToChannel, args.fromSource, this)

        observePost()
        observeApply()
        viewModel.loadPost()
    }

    private fun observePost() {
        viewModel.post.observe(viewLifecycleOwner) { post ->
            post.channel?.channelName?.let { binding.appBarSubtitle.text = it }
            post.board?.title?.let { binding.appBarTitle.text = it }
            viewModel.refreshEventState()
        }
        viewModel.myProfile.observe(viewLifecycleOwner) {
            viewModel.refreshEventState()
        }
        viewModel.items.observe(viewLifecycleOwner) {
            adapter.update(it)
            binding.pullToRefresh.isRefreshing = false
            binding.progress.visibility = View.GONE
        }
        viewModel.backEvent.observe(viewLifecycleOwner) {
            popBackStackOnce()
        }
    }

    private fun observeApply() {
        viewModel.applyState.observe(viewLifecycleOwner) {
            viewModel.refreshEventState()
        }
        // The apply button sends cancelDialogEvent: it asks to apply, or to cancel once applied.
        viewModel.cancelDialogEvent.observe(viewLifecycleOwner) {
            if (isApplied()) {
                showConfirmDialog(R.string.event_apply_cancel) { viewModel.requestCancel() }
            } else {
                showConfirmDialog(R.string.event_join) { viewModel.requestApply() }
            }
        }
        // The applied item sends cancelEvent while no result is known, applyDialogEvent once the
        // result is out.
        viewModel.cancelEvent.observe(viewLifecycleOwner) {
            showConfirmDialog(R.string.event_apply_cancel) { viewModel.requestCancel() }
        }
        viewModel.applyDialogEvent.observe(viewLifecycleOwner) {
            viewModel.loadPost()
        }
        // Sent after an apply or a cancel went through: the list and the viewer's application
        // are read again.
        viewModel.applyEvent.observe(viewLifecycleOwner) {
            viewModel.refreshMemberProfile()
        }
        viewModel.goToChannelEvent.observe(viewLifecycleOwner) {
            val channelCode = viewModel.channelCode.value ?: return@observe
            navigator.openChannelNamed(channelCode, viewModel.channelName.value)
        }
        viewModel.errorEvent.observe(viewLifecycleOwner) {
            ToastUtil.showShortResourceToast(requireContext(), R.string.WP)
        }
        viewModel.applyErrorEvent.observe(viewLifecycleOwner) { result ->
            binding.pullToRefresh.isRefreshing = false
            binding.progress.visibility = View.GONE
            val error = result.exceptionOrNull()
            if (error == null) {
                uiExceptionExecutor.dismiss()
            } else {
                uiExceptionExecutor.handleException(error)
            }
        }
    }

    private fun isApplied(): Boolean {
        val applyStatus = viewModel.applyState.value?.applyStatus
        return applyStatus == ApplyStatus.VALID || applyStatus == ApplyStatus.INVALID_TIME
    }

    private fun showConfirmDialog(messageRes: Int, onConfirm: () -> Unit) {
        VDialogBuilder(requireActivity())
            .setMessageWrapperRes(messageRes)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
                onConfirm()
            }
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    override fun getVideoLoadingProgressView(): View = binding.progress

    override fun onShowCustomView2(view: View, customViewCallback: WebChromeClient.CustomViewCallback) {
        val decor = requireActivity().window.decorView as ViewGroup
        decor.addView(
            view,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        customView = view
        this.customViewCallback = customViewCallback
    }

    override fun onHideCustomView() {
        customView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        customView = null
        customViewCallback?.onCustomViewHidden()
        customViewCallback = null
    }
}
