package com.naver.vapp.ui.post.comment

import android.animation.AnimatorSet
import android.util.TypedValue
import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.bindingadapter.BindingAdapters
import com.naver.vapp.base.util.BlindTypeUtil
import com.naver.vapp.databinding.ItemCommentBinding
import com.naver.vapp.model.profile.BadgeType
import com.naver.vapp.model.vfan.comment.Comment
import com.naver.vapp.model.vfan.comment.isBlinded
import com.naver.vapp.shared.extension.clickWithThrottle
import com.naver.vapp.shared.extension.setTextColorResId
import com.naver.vapp.shared.extension.setVisibilityAll
import com.naver.vapp.shared.settings.VSettings
import com.naver.vapp.shared.util.StringUtility
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import io.reactivex.disposables.Disposable

class CommentItem(
    var comment: Comment,
    private val onCommentActionListener: OnCommentActionListener,
    var themeDark: Boolean = false,
    val isOffcialViewer: Boolean
) :
    BindableItem<ItemCommentBinding>(), CommentAnimator {

    private var disposable: Disposable? = null
    var animatorSet: AnimatorSet? = null
    /**
     * Kept on the item rather than the view, so an expanded body stays expanded after the row is
     * recycled and rebound. Nothing here sets it back to false.
     */
    private var readMoreExpanded: Boolean = false
    var readMoreEnabled: Boolean = true

    override fun bind(viewBinding: ItemCommentBinding, position: Int) {
        viewBinding.comment = comment
        // Taps within 900 ms are throttled so one press does not send several like actions.
        viewBinding.cbCommentLike.clickWithThrottle(900) {
            onCommentActionListener.onLikeClick(comment)
        }
        // The like button shows as selected whenever the viewer has any emotion id on this
        // comment.
        viewBinding.cbCommentLike.isSelected = comment.viewerEmotionId.isNullOrEmpty().not()
        viewBinding.tvCommentLikeCount.text =
            StringUtility.formatLongNumber(comment.emotionCount).toString()
        val badgeName = comment.author?.productBadge?.badgeName.orEmpty()
        viewBinding.tvFanshipBadge.text = badgeName

        BindingAdapters.setVisible(viewBinding.tvFanshipBadge, badgeName.isNotBlank())

        viewBinding.tvFanshipBadge.setBackgroundResource(
            if (comment.author?.productBadge?.badgeType == BadgeType.PREMIUM) R.drawable.bg_fanship_badge_premium else R.drawable.bg_fanship_badge
        )

        // Adds the "by." prefix only when originVid is not blank. An empty result keeps the label
        // hidden below.
        val createAuthorVNumberText = when {
            comment.author?.originVid.isNullOrBlank().not() -> "by." + comment.author?.originVid
            else -> ""
        }

        viewBinding.tvCreateAuthorVNumber.text = createAuthorVNumberText
        BindingAdapters.setVisible(
            viewBinding.tvCreateAuthorVNumber,
            createAuthorVNumberText.isNotBlank() && isOffcialViewer
        )

        viewBinding.tvName.setOnClickListener { comment.author?.let { onCommentActionListener.onAuthorClick(it) } }
        viewBinding.imgProfile.setOnClickListener { comment.author?.let { onCommentActionListener.onAuthorClick(it) } }
        viewBinding.imgMore.setOnClickListener { onCommentActionListener.onMenuClick(comment) }
        // A tap on the reply label goes to the listener's long-click handler, not a reply-specific
        // one.
        viewBinding.tvWriteComment.setOnClickListener { onCommentActionListener.onCommentLongClick(comment) }

        // translation button depends on the current translation language setting
        val settingLanguage = VSettings.getTranslationLanguageCode()
        BindingAdapters.setVisible(viewBinding.btnTranslate, comment.isTranslatable(settingLanguage))
        viewBinding.btnTranslate.isActivated = comment.isTranslatedShowing
        val commentText =
            if (comment.isTranslatedShowing) comment.translatedBody else comment.body

        // read-more logic
        viewBinding.tvBody.enableCollapse(readMoreEnabled)
        viewBinding.tvBody.setReadMoreExpended(readMoreExpanded)
        viewBinding.tvBody.onReadMoreClicked = { readMoreExpanded = true }

        // Blinded comments cannot be liked or replied to. The else branch must set these views
        // visible again, since a recycled row may have hidden them.
        if (comment.isBlinded) {
            viewBinding.tvBody.text = BlindTypeUtil.buildMessage(
                viewBinding.tvBody.context,
                commentText,
                themeDark
            )
            setVisibilityAll(
                View.GONE,
                viewBinding.cbCommentLike,
                viewBinding.tvCommentLikeCount,
                viewBinding.tvWriteComment
            )
        } else {
            viewBinding.tvBody.setTextWrapper(commentText)
            setVisibilityAll(
                View.VISIBLE,
                viewBinding.cbCommentLike,
                viewBinding.tvCommentLikeCount,
                viewBinding.tvWriteComment
            )
        }
        viewBinding.tvBody.onDispatchLinkMovementClicked = { onCommentActionListener.onCommentHighlight(comment) }
        // Hides the body when the chosen text is blank, for example when a translation is shown
        // but is still empty.
        BindingAdapters.setVisible(viewBinding.tvBody, commentText.isNotBlank())

        viewBinding.btnTranslate.visibility =
            if (comment.isTranslatable(VSettings.getTranslationLanguageCode())) View.VISIBLE else View.GONE
        viewBinding.btnTranslate.setOnClickListener {
            // The flag is stored on the comment itself, so the next bind picks the same text,
            // button state and translate state.
            if (comment.isTranslatedShowing) {
                viewBinding.btnTranslate.isActivated = false
                comment.isTranslatedShowing = false  //toggle the translation displaying flag
                viewBinding.tvBody.setTextWrapper(comment.body) //revert to original text
            } else {
                viewBinding.btnTranslate.isActivated = true
                comment.isTranslatedShowing = true //toggle the translation displaying flag
                // When no translation is cached, only the listener is asked for it and the body is
                // left unchanged for now. The flag is already true, so the next bind shows
                // translatedBody.
                if (comment.translatedBody.isEmpty()) {
                    onCommentActionListener.translateComment(comment)  //request the translation if it doesn't exist yet
                } else {
                    viewBinding.tvBody.setTextWrapper(comment.translatedBody)
                }
            }
        }

        // The label is shown only to an official viewer, and only when the last modifier is a
        // celeb or staff member. A null modifier keeps it hidden.
        BindingAdapters.setVisible(
            viewBinding.tvModified,
            (comment.lastModifierMember?.isCeleb() == true || comment.lastModifierMember?.isStaff() == true) && isOffcialViewer
        )
        viewBinding.root.setOnClickListener { onCommentActionListener.onCommentHighlight(comment) }
    }

    /**
     * Clear any highlight left from an earlier bind first, because the row view may be recycled.
     * Then bind normally, and only after that apply a CommentHighlight payload.
     */
    override fun bind(viewBinding: ItemCommentBinding, position: Int, payloads: MutableList<Any>) {
        val layoutRoot = viewBinding.layoutRoot
        cancelHighlight(layoutRoot, position)

        super.bind(viewBinding, position, payloads)
        payloads.forEach { payload ->
            (payload as? CommentHighlight)?.let { highlight ->
                this@CommentItem.highlight(viewBinding.layoutRoot, highlight, position)
            }
        }
    }

    /**
     * The theme is applied once, when the view binding is created. If themeDark changes later,
     * views that already exist keep their colours. When themeDark is false, the layout's default
     * colours stay in place.
     */
    override fun initializeViewBinding(view: View): ItemCommentBinding {
        return ItemCommentBinding.bind(view).apply {
            if (themeDark) {
                tvName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)

                tvName.setTextColorResId(R.color.comment_dark_text_primary)
                tvCreateAuthorVNumber.setTextColorResId(R.color.comment_dark_text_secondary)
                tvModified.setTextColorResId(R.color.comment_dark_text_secondary)
                tvCommentPostingTime.setTextColorResId(R.color.comment_dark_text_tertiary)

                btnTranslate.setBackgroundResource(R.drawable.bg_comment_translate_dark)

                imgMore.setImageResource(R.drawable.ic_comment_more_dark)
                cbCommentLike.setImageResource(R.drawable.ic_comment_like_dark)

                tvCommentLikeCount.setTextColorResId(R.color.comment_dark_text_primary)
                tvWriteComment.setTextColorResId(R.color.comment_dark_text_primary)
            }
            tvBody.darkTheme = themeDark
            imgProfile.setDarkTheme(themeDark)
        }
    }

    /**
     * Disposes the pending subscription only if it is not already disposed, so a result cannot
     * reach a row that has been unbound.
     */
    override fun unbind(viewHolder: GroupieViewHolder<ItemCommentBinding>) {
        super.unbind(viewHolder)
        disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    override fun getLayout() = R.layout.item_comment
}
