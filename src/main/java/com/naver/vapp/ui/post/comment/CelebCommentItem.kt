package com.naver.vapp.ui.post.comment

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

/**
 * Groupie row for one celeb comment; the comment is mutable because the translate toggle writes
 * isTranslatedShowing back into it.
 */
class CelebCommentItem(
    var celebComment: Comment,
    private val onCommentActionListener: OnCommentActionListener,
    var themeDark: Boolean = false,
    val isOffcialViewer: Boolean
) : BindableItem<ItemCommentBinding>(),
    CommentAnimator,
    CelebCommentGroupItem {
    /**
     * Kept on the item, not the view, so a rebind of a recycled view restores whether read more
     * was opened.
     */
    private var readMoreExpanded = false
    private var disposable: Disposable? = null
    override fun bind(viewBinding: ItemCommentBinding, position: Int) {
        viewBinding.comment = celebComment

        // The throttle of 900 ms keeps rapid taps from sending several like requests.
        viewBinding.cbCommentLike.clickWithThrottle(900) {
            onCommentActionListener.onLikeClick(celebComment)
        }

        // The like button counts as selected when the viewer has any emotion id on this comment.
        viewBinding.cbCommentLike.isSelected = !celebComment.viewerEmotionId.isNullOrEmpty()
        viewBinding.tvCommentLikeCount.text =
            StringUtility.formatLongNumber(celebComment.emotionCount).toString()

        // With no author or badge the text is empty and the badge view is hidden.
        val userBadge = celebComment.author?.productBadge?.badgeName ?: ""
        viewBinding.tvFanshipBadge.text = userBadge
        BindingAdapters.setVisible(viewBinding.tvFanshipBadge, userBadge.isNotBlank())
        val drawable =
            if (celebComment.author?.productBadge?.badgeType == BadgeType.PREMIUM) {
                R.drawable.A2
            } else {
                R.drawable.j2
            }
        viewBinding.tvFanshipBadge.setBackgroundResource(drawable)

        // Without an origin vid the text is empty, so the label stays hidden even for official
        // viewers.
        val vFanFollowerId =
            if (celebComment.author?.originVid?.isNotBlank() == true) {
                "by." + celebComment.author?.originVid
            } else {
                ""
            }
        viewBinding.tvCreateAuthorVNumber.text = vFanFollowerId
        BindingAdapters.setVisible(viewBinding.tvCreateAuthorVNumber, vFanFollowerId.isNotBlank() && isOffcialViewer)

        viewBinding.tvName.setOnClickListener {
            celebComment.author?.let { onCommentActionListener.onAuthorClick(it) }
        }
        viewBinding.imgProfile.setOnClickListener {
            celebComment.author?.let { onCommentActionListener.onAuthorClick(it) }
        }
        viewBinding.imgMore.setOnClickListener {
            onCommentActionListener.onMenuClick(celebComment)
        }
        viewBinding.tvWriteComment.setOnClickListener {
            onCommentActionListener.onCommentLongClick(celebComment)
        }

        // translate
        BindingAdapters.setVisible(
            viewBinding.btnTranslate,
            celebComment.isTranslatable(VSettings.getTranslationLanguageCode())
        )
        viewBinding.btnTranslate.isActivated = celebComment.isTranslatedShowing
        // Either body may be shown, depending on the toggle state stored on the comment.
        val body = (if (celebComment.isTranslatedShowing) celebComment.translatedBody else celebComment.body)

        // The read-more state must be applied before the text is set so the collapse uses it.
        viewBinding.tvBody.enableCollapse(true)
        viewBinding.tvBody.setReadMoreExpended(readMoreExpanded)
        viewBinding.tvBody.onReadMoreClicked = {
            readMoreExpanded = true
        }
        // Blinded comments show a built message instead of the body and hide like, like count and
        // reply controls; the else branch must restore them because views are recycled.
        if (celebComment.isBlinded) {
            val text = BlindTypeUtil.buildMessage(
                viewBinding.tvBody.context,
                body,
                themeDark
            )
            viewBinding.tvBody.text = text

            setVisibilityAll(
                View.GONE,
                viewBinding.cbCommentLike,
                viewBinding.tvCommentLikeCount,
                viewBinding.tvWriteComment
            )
        } else {
            viewBinding.tvBody.setTextWrapper(body)
            setVisibilityAll(
                View.VISIBLE,
                viewBinding.cbCommentLike,
                viewBinding.tvCommentLikeCount,
                viewBinding.tvWriteComment
            )
        }

        viewBinding.tvBody.onDispatchLinkMovementClicked = {
            onCommentActionListener.onCommentHighlight(celebComment)
        }

        // An empty body hides the text view, e.g. when a translation has not arrived yet.
        BindingAdapters.setVisible(viewBinding.tvBody, body.isNotBlank())
        viewBinding.btnTranslate.setOnClickListener {
            if (celebComment.isTranslatedShowing) {
                viewBinding.btnTranslate.isActivated = false
                celebComment.isTranslatedShowing = false // show original body
                viewBinding.tvBody.setTextWrapper(celebComment.body)
            } else {
                viewBinding.btnTranslate.isActivated = true
                celebComment.isTranslatedShowing = true // show translation
                if (celebComment.translatedBody.isEmpty()) { // request translation
                    onCommentActionListener.onCommentShare(celebComment)
                } else {
                    viewBinding.tvBody.setTextWrapper(celebComment.translatedBody)
                }
            }
        }
        // '수정됨' 표기
        celebComment.lastModifierMember?.let { modifyComment ->
            BindingAdapters.setVisible(
                viewBinding.tvModified,
                isOffcialViewer && (modifyComment.isCeleb() || modifyComment.isStaff())
            )
        } ?: run {
            // No modifier means no label; it is reset explicitly because the view may be reused.
            BindingAdapters.setVisible(viewBinding.tvModified, false)
        }

        viewBinding.root.setOnClickListener {
            onCommentActionListener.onCommentHighlight(celebComment)
        }
    }

    /**
     * The old highlight is cleared before binding so a recycled view does not keep it; only
     * CommentHighlight payloads apply a new one.
     */
    override fun bind(viewBinding: ItemCommentBinding, position: Int, payloads: MutableList<Any>) {
        cancelHighlight(viewBinding.layoutRoot, position)
        super.bind(viewBinding, position, payloads)
        payloads.forEach {
            if (it is CommentHighlight) {
                highlight(viewBinding.layoutRoot, it, position)
            }
        }
    }

    override fun initializeViewBinding(view: View): ItemCommentBinding {
        // Dark-theme colours are set once when the binding is created; themeDark is read here, so
        // changing it later does not restyle a view that already exists.
        return ItemCommentBinding.bind(view).apply {
            if (themeDark) {
                tvName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                tvName.setTextColorResId(R.color.Ml)
                tvCreateAuthorVNumber.setTextColorResId(R.color.Il)
                tvModified.setTextColorResId(R.color.Il)
                tvCommentPostingTime.setTextColorResId(R.color.Jl)
                btnTranslate.setBackgroundResource(R.drawable.b3)
                imgMore.setImageResource(R.drawable.N3)
                tvBody.setTextColorResId(R.color.El)
                cbCommentLike.setImageResource(R.drawable.h8)
                tvCommentLikeCount.setTextColorResId(R.color.Ml)
                tvWriteComment.setTextColorResId(R.color.Ml)
            }
            // Both views get the theme flag whether it is true or false.
            tvBody.darkTheme = themeDark
            imgProfile.setDarkTheme(themeDark)
        }
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemCommentBinding>) {
        super.unbind(viewHolder)
        disposable?.apply {
            if (isDisposed.not()) {
                dispose()
            }
        }
    }

    override fun highlight(view: View, highlight: CommentHighlight, position: Int) =
        super.highlight(view, highlight, position)

    override fun cancelHighlight(view: View, position: Int) = super.cancelHighlight(view, position)

    override fun getLayout(): Int {
        return R.layout.j7
    }
}
