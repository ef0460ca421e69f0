/*
 * Moves a post to another board of the same channel. The post comes from the "post" argument in
 * onCreate. onViewCreated binds the view model, feeds viewModel.items into the board list adapter
 * and starts loadBoardList. The move button asks the view model for the first selected board, but
 * only when something is selected; that board comes back through selectedBoardEvent, which shows
 * the confirm dialog, and confirming runs movePost. A successful move shows a toast and returns
 * the post id as back stack data under postMoveType.
 */
package com.naver.vapp.ui.channeltab.channelhome.board.option.move

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.naver.vapp.R
import com.naver.vapp.databinding.FragmentPostMoveOptionBinding
import com.naver.vapp.model.board.Board
import com.naver.vapp.model.vfan.post.MoveOption
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.shared.api.service.PostApis
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.ui.post.base.PostUtil
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Moves a post to another board of its channel. The boards are listed by group, one can be
 * checked, and the move runs after the confirm dialog. The moved post id goes back under
 * postMoveType.
 */
@AndroidEntryPoint
class PostMoveOptionFragment : Hilt_PostMoveOptionFragment(R.layout.fragment_post_move_option) {

    /**
     * Used only by movePost.
     */
    @Inject
    lateinit var postApi: PostApis

    private val viewModel by viewModels<PostMoveOptionViewModel>()
    private lateinit var binding: FragmentPostMoveOptionBinding
    /**
     * Created on first use, when the list is set up in onViewCreated.
     */
    private val boardAdapter: GroupAdapter<GroupieViewHolder> by lazy { GroupAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The post arrives as a Parcelable under "post"; initPost runs here because onViewCreated
        // later reads viewModel.post.
        val post = requireArguments().getParcelable<Post>("post") ?: return
        viewModel.initPost(post)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding()
        binding.viewModel = viewModel
        // Lets the layout's observable bindings follow the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.channelNameText.text = viewModel.post.channel?.channelName
        binding.moveOptionIcon.setOnClickListener { popBackStackOnce() }
        binding.moveButton.setOnClickListener {
            // A tap with nothing selected does nothing.
            if (viewModel.hasSelection.get()) {
                viewModel.emitFirstSelectedBoard()
            }
        }
        with(binding.moveOptionList) {
            layoutManager = LinearLayoutManager(context)
            adapter = boardAdapter
        }
        // Each new item list replaces the adapter's groups through update.
        viewModel.items.observe(viewLifecycleOwner) { boardAdapter.update(it) }
        viewModel.dismissEvent.observe(viewLifecycleOwner) { popBackStackOnce() }
        // The move does not start here; it starts only from the confirm dialog's callback.
        viewModel.selectedBoardEvent.observe(viewLifecycleOwner) { board ->
            PostUtil.showPostMoveConfirmDialog(requireActivity(), board) { movePost(board) }
        }
        viewModel.loadBoardList()
    }

    private fun movePost(board: Board) {
        val post = viewModel.post
        // The request runs on the computation scheduler, its result is handled on the main thread,
        // and bind ties the subscription to the view model.
        postApi.movePost(post.postId, MoveOption(board.boardId))
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.mainScheduler)
            .subscribe({
                Toast.makeText(requireContext(), getString(R.string.toast_post_moved, board.title), Toast.LENGTH_SHORT).show()
                // The moved post's id is returned under postMoveType along with true.
                setBackStackData(postMoveType, post.postId, true)
            }, {
                // A failure only shows a toast; the screen stays open and no back stack data is
                // set.
                Toast.makeText(requireContext(), R.string.toast_post_move_failed, Toast.LENGTH_SHORT).show()
            })
            .bind(viewModel)
    }

    companion object {
        /**
         * Key for the result passed back through setBackStackData.
         */
        const val postMoveType = "post_move"
    }
}
