package com.naver.vapp.ui.post.comment

import android.util.TypedValue
import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.bindingadapter.BindingAdapters
import com.naver.vapp.base.util.BlindTypeUtil
import com.naver.vapp.databinding.ItemReplyBinding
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
 * Groupie row for a single reply. The dark theme is applied once when the binding is created, so
 * changing darkTheme later does not restyle views already inflated.
 */
class ReplyItem(
    reply: Comment,
    private val onCommentActionListener: OnCommentActionListener,
    themeDark: Boolean = false,
    isOfficialViewer: Boolean
) : BindableItem<ItemReplyBinding>(), CommentAnimator {
    var comment: Comment = reply
    var darkTheme = themeDark
    val officialViewer: Boolean = isOfficialViewer
    var readMoreEnabled: Boolean = true
    /**
     * Kept on the item rather than the view so an expanded body stays expanded when the row is
     * rebound after scrolling.
     */
    private var readMoreExpanded = false
    private var disposable: Disposable? = null

    override fun bind(viewBinding: ItemReplyBinding, position: Int) {
        viewBinding.comment = comment

        // Badge, V Number 처리
        val nickName = comment?.author?.productBadge?.badgeName ?: ""
        viewBinding.tvFanshipBadge.text = nickName
        BindingAdapters.setVisible(viewBinding.tvFanshipBadge, nickName.isNotBlank())

        val badgePremium = comment?.author?.productBadge?.badgeType == BadgeType.PREMIUM
        viewBinding.tvFanshipBadge.setBackgroundResource(if (badgePremium) R.drawable.bg_fanship_badge_premium else R.drawable.bg_fanship_badge)
        // Yields "by.<originVid>" only for a non-blank originVid, otherwise an empty string, which
        // hides the view below.
        val createAuthorVNumber = comment?.author?.originVid?.takeIf { !it.isNullOrBlank() }?.run {
            "by.$this"
        }.orEmpty()
        viewBinding.tvCreateAuthorVNumber.text = createAuthorVNumber
        // Shown only to official viewers, even when the author has an originVid.
        BindingAdapters.setVisible(viewBinding.tvCreateAuthorVNumber, createAuthorVNumber.isNotBlank() && officialViewer)

        viewBinding.tvName.setOnClickListener {
            comment.author?.let { onCommentActionListener.onAuthorClick(it) }
        }

        viewBinding.imgProfile.setOnClickListener {
            comment.author?.let { onCommentActionListener.onAuthorClick(it) }
        }

        viewBinding.imgMore.setOnClickListener {
            onCommentActionListener.onMenuClick(comment)
        }

        // Throttled to one call per 900 ms so rapid taps don't send repeated like toggles.
        viewBinding.cbReplyLike.clickWithThrottle(900L) {
            onCommentActionListener.onLikeClick(comment)
        }

        // The viewer has liked the reply when viewerEmotionId is non-empty.
        viewBinding.cbReplyLike.isSelected = !comment.viewerEmotionId.isNullOrEmpty()

        viewBinding.tvReplyLikeCount.text = StringUtility.formatLongNumber(comment.emotionCount).toString()

        viewBinding.btnTranslate.isActivated = comment.isTranslatedShowing
        val body = if (comment.isTranslatedShowing) {
            comment.translatedBody
        } else {
            comment.body
        }

        // Expanded state is restored before the text is set so the collapse is measured with the
        // right mode.
        viewBinding.tvBody.enableCollapse(readMoreEnabled)
        viewBinding.tvBody.setReadMoreExpended(readMoreExpanded)
        viewBinding.tvBody.onReadMoreClicked = {
            readMoreExpanded = true
        }

        // Blinded replies show the blind-type message instead of the body, and liking or replying
        // to them is hidden.
        if (comment?.isBlinded == true) {
            viewBinding.tvBody.text = BlindTypeUtil.buildMessage(viewBinding.tvBody.context, body, darkTheme)
            setVisibilityAll(View.GONE, viewBinding.cbReplyLike, viewBinding.tvReplyLikeCount, viewBinding.tvWriteReply)
        } else {
            viewBinding.tvBody.setTextWrapper(body)
            setVisibilityAll(View.VISIBLE, viewBinding.cbReplyLike, viewBinding.tvReplyLikeCount, viewBinding.tvWriteReply)
        }
        viewBinding.tvBody.onDispatchLinkMovementClicked = {
            onCommentActionListener.onReplyClick(comment)
        }

        // Hidden when the chosen body, original or translated, is blank; e.g. translation toggled
        // on before any translation text has arrived.
        BindingAdapters.setVisible(viewBinding.tvBody, body.isNotBlank())

        viewBinding.tvWriteReply.setOnClickListener {
            onCommentActionListener.onWriteReplyClick(comment)
        }

        BindingAdapters.setVisible(viewBinding.btnTranslate, comment.isTranslatable(VSettings.getTranslationLanguageCode()))
        // Toggles in place without rebinding. The isTranslatedShowing flag is stored on the
        // comment, so the choice survives rebinds.
        viewBinding.btnTranslate.setOnClickListener {
            if (comment.isTranslatedShowing) {
                viewBinding.btnTranslate.isActivated = false
                comment.isTranslatedShowing = false
                viewBinding.tvBody.setTextWrapper(comment.body)
            } else {
                viewBinding.btnTranslate.isActivated = true
                comment.isTranslatedShowing = true
                // No translation loaded yet: ask the listener to translate
                if (comment.translatedBody.isEmpty()) {
                    onCommentActionListener.translateComment(comment)
                } else {
                    viewBinding.tvBody.setTextWrapper(comment.translatedBody)
                }
            }
        }

        // The modified marker appears only when the last editor was a celeb or staff member and
        // the viewer is official.
        BindingAdapters.setVisible(viewBinding.tvModified, (comment.lastModifierMember?.run { isCeleb() || isStaff() } == true) && officialViewer)

        viewBinding.root.setOnClickListener {
            onCommentActionListener.onReplyClick(comment)
        }
    }

    override fun bind(viewBinding: ItemReplyBinding, position: Int, payloads: MutableList<Any>) {
        // Any running highlight is cleared before rebinding so a recycled view doesn't keep
        // another row's animation; a highlight payload then restarts it.
        cancelHighlight(viewBinding.layoutRoot, position)
        super.bind(viewBinding, position, payloads)
        for (payload: Any? in payloads) {
            if (payload is CommentHighlight) {
                highlight(viewBinding.layoutRoot, payload, position)
            }
        }
    }

    override fun initializeViewBinding(view: View): ItemReplyBinding {
        val binding = ItemReplyBinding.bind(view)
        if (darkTheme) {
            binding.tvName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            binding.tvName.setTextColorResId(R.color.reply_text_dark)
            binding.tvCreateAuthorVNumber.setTextColorResId(R.color.reply_sub_text_dark)
            binding.tvModified.setTextColorResId(R.color.reply_sub_text_dark)
            binding.tvCommentPostingTime.setTextColorResId(R.color.reply_time_text_dark)
            binding.btnTranslate.setBackgroundResource(R.drawable.bg_translate_dark)
            binding.imgMore.setImageResource(R.drawable.ic_more_dark)
            binding.cbReplyLike.setImageResource(R.drawable.ic_like_dark)
            binding.tvReplyLikeCount.setTextColorResId(R.color.reply_text_dark)
            binding.tvWriteReply.setTextColorResId(R.color.reply_text_dark)
        }
        binding.tvBody.darkTheme = darkTheme
        binding.imgProfile.setDarkTheme(darkTheme)

        return binding
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemReplyBinding>) {
        super.unbind(viewHolder)
        // Releases any pending subscription when the view is recycled so it can't write into a
        // reused binding.
        disposable?.run {
            if (!isDisposed) {
                dispose()
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.item_reply
    }
}
