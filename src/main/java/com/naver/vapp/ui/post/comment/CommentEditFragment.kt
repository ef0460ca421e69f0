package com.naver.vapp.ui.post.comment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.naver.vapp.R
import com.naver.vapp.base.navigation.Navigator
import com.naver.vapp.databinding.FragmentCommentEditBinding
import com.naver.vapp.shared.util.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Edits the body of one comment. The edited comment goes back to the previous screen as a list
 * under "KEY_EDITED_COMMENTS", which the post, comment list and schedule screens merge into their
 * loaded comments.
 */
@AndroidEntryPoint
class CommentEditFragment : Hilt_CommentEditFragment(R.layout.fragment_comment_edit) {

    @Inject
    lateinit var navigator: Navigator

    private val args by navArgs<CommentEditFragmentArgs>()
    private val viewModel by viewModels<CommentEditViewModel>()
    private lateinit var binding: FragmentCommentEditBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding()
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel.setup(
            args.channelCode,
            args.memberId,
            args.comment,
            args.checkAuthority,
            args.contentId,
            args.scheduleComment,
            args.darkTheme
        )
        binding.setViewModel(viewModel)
        binding.appBarSubtitle.text = args.channelName
        binding.editText.setText(args.comment.body)
        binding.editText.setSelection(binding.editText.length())
        binding.previewLayout.visibility = if (viewModel.sticker != null) View.VISIBLE else View.GONE

        binding.closeImageView.setOnClickListener { popBackStackOnce() }
        binding.cancelTextView.setOnClickListener { popBackStackOnce() }
        binding.submitTextView.setOnClickListener {
            viewModel.updateComment(binding.editText.text)
        }

        viewModel.commentParamEvent.observe(viewLifecycleOwner) { param ->
            // The server accepted the edit: the comment goes back with the new body.
            val edited = args.comment.copy(body = param.body)
            setBackStackData("KEY_EDITED_COMMENTS", listOf(edited))
        }
        viewModel.errorEvent.observe(viewLifecycleOwner) {
            ToastUtil.show(context, R.string.comment_edit_error)
        }
        viewModel.messageEvent.observe(viewLifecycleOwner) { message ->
            // An empty message means the content no longer takes comments.
            if (message.isNullOrEmpty()) {
                ToastUtil.showShortResourceToast(context, R.string.comment_edit_unavailable)
                popBackStackOnce()
            } else {
                ToastUtil.show(context, message)
            }
        }
        viewModel.checkCommentWritable()
    }

    override fun onDestroyView() {
        viewModel.clearSubscriptions()
        super.onDestroyView()
    }
}
