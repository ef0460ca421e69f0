/*
 * Shows the photos of one chat object in a horizontal, page-snapping list. newInstance packs the
 * object id and the tapped attachment into the arguments, and onViewCreated reads them back and
 * hands them to the view model. It then binds the layout, feeds the view model's paged list into
 * the adapter, and shows the error view while the load status is FAILED. Loading starts with
 * reload, which is called last so that every observer is already in place.
 */
package com.naver.vapp.ui.channeltab.channelhome.chat.viewer

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.R
import com.naver.vapp.base.groupie.PagedListGroupAdapter
import com.naver.vapp.base.paging.NetworkState
import com.naver.vapp.base.paging.Status
import com.naver.vapp.base.widget.BaseFragment
import com.naver.vapp.databinding.FragmentChatPhotoViewerBinding
import com.naver.vapp.model.vfan.comment.ChatAttachment
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint

/**
 * Full screen pager over the photos of one chat object, opened around the tapped attachment.
 * Tapping a photo hides or shows the title bar.
 */
@AndroidEntryPoint
class ChatPhotoViewerFragment : Hilt_ChatPhotoViewerFragment(R.layout.fragment_chat_photo_viewer) {

    private val viewModel by viewModels<ChatPhotoViewerViewModel>()
    private lateinit var binding: FragmentChatPhotoViewerBinding
    private val photoAdapter = PagedListGroupAdapter<Group, GroupieViewHolder>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        val objectId = args.getString(ARG_OBJECT_ID) ?: ""
        // Without an attachment the method returns here, so no binding, click listener, observer
        // or load is set up.
        val attachment = args.getParcelable<ChatAttachment>(ARG_ATTACHMENT) ?: return
        // The callback passes the opposite of its flag to setVisible, so true hides and false
        // shows.
        viewModel.initialize(objectId, attachment) { selected ->
            viewModel.setVisible(!selected)
        }
        binding = getBinding()
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.closeButton.setOnClickListener { parentFragmentManager.popBackStack() }
        with(binding.chatPhotosList) {
            // A horizontal layout plus PagerSnapHelper makes each fling settle on a single photo.
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = photoAdapter
            PagerSnapHelper().attachToRecyclerView(this)
        }
        viewModel.dataList.observe(viewLifecycleOwner, Observer {
            photoAdapter.submitList(it)
        })
        viewModel.networkState.observe(viewLifecycleOwner, Observer<NetworkState> { state ->
            binding.errorView.visibility =
                if (state.status == Status.FAILED) View.VISIBLE else View.GONE
        })
        viewModel.reload()
    }

    companion object {
        private const val ARG_OBJECT_ID = "objectId"
        private const val ARG_ATTACHMENT = "attachment"

        fun newInstance(objectId: String, attachment: ChatAttachment): ChatPhotoViewerFragment =
            ChatPhotoViewerFragment().apply {
                arguments = bundleOf(ARG_OBJECT_ID to objectId, ARG_ATTACHMENT to attachment)
            }
    }
}
