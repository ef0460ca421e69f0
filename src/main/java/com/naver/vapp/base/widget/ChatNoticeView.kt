package com.naver.vapp.base.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.naver.vapp.R
import com.naver.vapp.base.bindingadapter.BindingAdapters
import com.naver.vapp.shared.extension.getContents
import com.naver.vapp.base.extension.formatChatDate
import com.naver.vapp.shared.extension.userName
import com.naver.vapp.base.extension.isTranslatable
import com.naver.vapp.base.groupie.bindingContext
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.databinding.ChatNoticeViewBinding
import com.naver.vapp.model.comment.CommentModel
import com.naver.vapp.shared.extension.dpToPxInt

/**
 * Shows a pinned chat notice in four states reported through noticeStatus: HIDE (nothing shown),
 * COLLAPSE (one line), EXPAND (up to four lines with translation) and FOLD (only the floating
 * button).
 */
class ChatNoticeView : ConstraintLayout {

    private val binding: ChatNoticeViewBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.chat_notice_view, this, true) as ChatNoticeViewBinding
    private var currentComment: CommentModel? = null

    /**
     * Starts as HIDE, so the first toggle goes to expand(), which does nothing until a comment has
     * been set.
     */
    var noticeStatus = SingleLiveEvent<NoticeStatus>().apply { value = NoticeStatus.HIDE }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding.coverView.visibility = View.GONE
        binding.btnFloatingNotice.setOnClickListener {
            // The chain runs button fade-out, then layout fade-in, then collapse(); each step
            // starts only when the previous animation ends.
            fadeOutFloatingBtn {
                fadeInNoticeLayout {
                    collapse()
                }
            }
        }
        binding.noticeLayout.setOnClickListener { toggleExpanded() }
        binding.tvNotice.setOnClickListener { onNoticeTextClick() }
    }

    /**
     * True when the number, the content text or the original text differs. Two nulls compare
     * equal, so showing null while hidden returns early.
     */
    private fun isNoticeChanged(comment: CommentModel?): Boolean {
        val isEqualNoticeNo = currentComment?.commentNo == comment?.commentNo
        val isEqualContent = if (currentComment?.getContents(context) != comment?.getContents(context)) false else true
        val isEqualOriginalText = if (currentComment?.rawContents != comment?.rawContents) false else true
        // A notice with the same number but edited text still counts as new, so the view
        // refreshes.
        return !isEqualNoticeNo || !isEqualContent || !isEqualOriginalText
    }

    private fun expand() {
        currentComment?.let { comment ->
            noticeStatus.value = NoticeStatus.EXPAND

            binding.coverView.visibility = View.VISIBLE
            // Multi-line mode must be set before maxLines, since setSingleLine would reset the
            // line limit.
            binding.tvNotice.setSingleLine(false)
            binding.tvNotice.maxLines = 4
            comment.getContents(context)?.let { binding.tvNotice.setLinkText(it, R.color.notice_link) }
            binding.expandGroup.visibility = View.VISIBLE
            binding.translateGroup.visibility = if (comment.isTranslatable(context)) View.VISIBLE else View.GONE
            binding.noticeLayout.visibility = View.VISIBLE
            binding.btnFloatingNotice.visibility = View.GONE
            // Expanded padding is 18dp against 13dp when collapsed, which leaves room for the
            // expand group.
            binding.noticeLayout.setPadding(0, 0, 0, 18.dpToPxInt())
        }
    }

    private fun fadeInFloatingBtn(animEndCallback: (() -> Unit)?) {
        binding.btnFloatingNotice.let { view ->
            view.alpha = 0f
            view.visibility = View.VISIBLE
            // Starts one height above its resting place and moves down by the same height, so it
            // ends at translationY 0.
            view.translationY = view.height.unaryMinus().toFloat()
            view.animate().alpha(1f)
                .translationYBy(view.height.toFloat())
                .setDuration(view.resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        animEndCallback?.invoke()
                    }
                })
        }
    }

    private fun fadeInNoticeLayout(animEndCallback: (() -> Unit)?) {
        binding.noticeLayout.let { view ->
            view.alpha = 0f
            view.visibility = View.VISIBLE
            view.translationY = view.height.unaryMinus().toFloat()
            view.animate().alpha(1f)
                .translationYBy(view.height.toFloat())
                .setDuration(view.resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        animEndCallback?.invoke()
                    }
                })
        }
    }

    /**
     * Animates upward and fades out, then sets GONE so the hidden button stops taking clicks.
     */
    private fun fadeOutFloatingBtn(animEndCallback: (() -> Unit)?) {
        binding.btnFloatingNotice.let { view ->
            view.animate().alpha(0f)
                .translationYBy(view.height.unaryMinus().toFloat())
                .setDuration(view.resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        view.visibility = View.GONE
                        animEndCallback?.invoke()
                    }
                })
        }
    }

    private fun fadeOutNoticeLayout(animEndCallback: (() -> Unit)?) {
        binding.noticeLayout.let { view ->
            view.animate().alpha(0f)
                .translationYBy(view.height.unaryMinus().toFloat())
                .setDuration(view.resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        view.visibility = View.GONE
                        animEndCallback?.invoke()
                    }
                })
        }
    }

    private fun onNoticeTextClick() {
        val spanText = SpannableStringBuilder(binding.tvNotice.text)
        val clickSpans = spanText.getSpans(0, spanText.length, Object::class.java)
        // A selection of -1 at either end means no selection, and then a tap always toggles.
        val isTextSelected = binding.tvNotice.selectionStart != -1 && binding.tvNotice.selectionEnd != -1
        // A selected link span handles the click itself, so the notice is not toggled
        for (span in clickSpans) {
            if (span is ClickableSpan) {
                // The loop returns only when a ClickableSpan exists and text is selected; other
                // span types never stop the toggle.
                if (isTextSelected) return
            }
        }
        toggleExpanded()
    }

    private fun toggleExpanded() {
        if (noticeStatus.value == NoticeStatus.EXPAND) {
            collapse()
        } else {
            expand()
        }
    }

    private fun setContent(comment: CommentModel) {
        // Must be set before collapse() or expand(), because both do nothing while currentComment
        // is null.
        currentComment = comment
        binding.tvNoticeNickname.text = comment.userName
        binding.tvNoticeDate.text = formatChatDate(comment)
        binding.ivNoticeProfile.setImageUrl(comment.userProfileImage)
        currentComment?.getContents(context)?.let { binding.tvNotice.setUrlUnderlineSpan(it) }
        // The value 19 is passed through unchanged to BindingAdapters.setTranslatedText.
        BindingAdapters.setTranslatedText(binding.tvNoticeTranslate, comment.rawContents, 19)
    }

    fun collapse() {
        currentComment?.let { comment ->
            noticeStatus.value = NoticeStatus.COLLAPSE

            binding.coverView.visibility = View.VISIBLE
            binding.tvNotice.setSingleLine(true)
            // Collapsed text uses underline spans, while expand() uses setLinkText with the link
            // color.
            comment.getContents(context)?.let { binding.tvNotice.setUrlUnderlineSpan(it) }
            binding.expandGroup.visibility = View.GONE
            binding.translateGroup.visibility = View.GONE
            binding.noticeLayout.visibility = View.VISIBLE
            binding.btnFloatingNotice.visibility = View.GONE
            binding.noticeLayout.alpha = 1f
            binding.noticeLayout.translationY = 0f
            binding.noticeLayout.setPadding(0, 0, 0, 13.dpToPxInt())
        }
    }

    fun fold() {
        currentComment?.let {
            noticeStatus.value = NoticeStatus.FOLD

            binding.coverView.visibility = View.GONE
            binding.expandGroup.visibility = View.GONE
            binding.translateGroup.visibility = View.GONE
            // Hides the cover and groups at once, then fades the layout out and fades the button
            // in after it ends.
            fadeOutNoticeLayout {
                fadeInFloatingBtn(null)
            }
        }
    }

    fun hide() {
        // Clearing the comment makes collapse, expand and fold no-ops until show() sets a new one.
        currentComment = null
        noticeStatus.value = NoticeStatus.HIDE

        binding.coverView.visibility = View.GONE
        binding.expandGroup.visibility = View.GONE
        binding.translateGroup.visibility = View.GONE
        binding.noticeLayout.visibility = View.GONE
        binding.btnFloatingNotice.visibility = View.GONE
    }

    fun show(comment: CommentModel?, neverShow: Boolean = false) {
        // An unchanged notice is skipped even when neverShow is true, so neverShow alone does not
        // hide a notice already on screen.
        if (!isNoticeChanged(comment)) return
        if (neverShow) hide()
        else comment?.let {
            setContent(comment)
            collapse()
        } ?: hide()
    }

    /**
     * Only the cover background changes; its visibility stays with the state methods.
     */
    fun setCoverViewBg(isMembership: Boolean) {
        ContextCompat.getColor(binding.bindingContext, if (isMembership) R.color.cover_membership else R.color.cover_default).let {
            binding.coverView.setBackgroundColor(it)
        }
    }

    fun setOnFloatingBtnClickListener(listener: () -> Unit) {
        // Replaces the constructor listener, so the fade-and-collapse chain stops running once
        // this is called.
        binding.btnFloatingNotice.setOnClickListener { listener() }
    }

    fun setOnLinkClickListener(listener: (String) -> Unit) {
        binding.tvNotice.setOnLinkSpanClickListener(object : FeedBodyTextView.onLinkSpanClickListener {
            override fun onLinkClick(url: String) {
                listener(url)
            }
        })
    }

    fun setOnNoticeMenuClickListener(listener: () -> Unit) {
        binding.ivNoticeMore.setOnClickListener { listener() }
    }
}
