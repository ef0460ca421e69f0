package com.naver.vapp.ui.chat

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.databinding.ViewDataBinding

import com.naver.vapp.R
import com.naver.vapp.base.widget.ProfileImageView
import com.naver.vapp.databinding.ItemChatCelebMaximizedBinding
import com.naver.vapp.databinding.ItemChatMaximizedBinding
import com.naver.vapp.shared.V
import com.naver.vapp.shared.extension.dpToPxInt
import com.naver.vapp.shared.extension.measureTextWidth
import com.naver.vapp.shared.extension.doOnAttachOnceWithId
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.util.CommentUtil
import com.naver.vapp.shared.util.DeviceInfoUtil
import com.naver.vapp.shared.util.DimensionUtils

import kotlin.jvm.JvmStatic

object LiveChatBindableStatic {
    const val TAG: String = "Chat.LiveChatBindable"
    private var cachedLeadingWidth: Int = 0
    private var cachedCelebLeadingWidth: Int = 0

    private val containerWidth: Int by lazy {
        DimensionUtils.getDimenPixelSize(V.getContext(), R.dimen.E5) - DimensionUtils.getDimenPixelSize(V.getContext(), R.dimen.B5) * 2
    }

    private val profileWidth: Int by lazy {
        DimensionUtils.getDimenPixelSize(V.getContext(), R.dimen.D5) + DimensionUtils.getDimenPixelSize(V.getContext(), R.dimen.C5)
    }



    private fun computeLeadingTextWidth(mainView: ViewGroup, root: ViewGroup, item: ChatItemViewModel): Int {
        val nameView = root.findViewById<TextView>(R.id.sC)
        val isSendCeleb: Boolean = item.model.isCeleb()
        val nameBasisWidth: Int
        if (isSendCeleb) {
            if (cachedCelebLeadingWidth == 0) {
                val measureBaseText1 = mainView.findViewById<TextView>(R.id.Hd)
                measureBaseText1?.let {
                    // Measured once per process from a one-character sample plus 5dp of padding on
                    // each side, then reused; it stays 0 and is retried on the next call while the
                    // view is missing.
                    cachedCelebLeadingWidth = it.measureTextWidth("\uac00") + dpToPxInt(5 * 2)
                }
            }
            val timeWidth = root.findViewById<TextView>(R.id.QX).measureTextWidth(item.model.timeText)
            val profileImageWidthOfCeleb = dpToPxInt(6) + dpToPxInt(18)
            val profileImageWidth = dpToPxInt(6)
            nameBasisWidth = (profileImageWidth + nameView.measureTextWidth(item.senderName))
            val isMine: Boolean = item.isMine
            val contributionBadgeMargin = if (isMine) dpToPxInt(5) else 0
            val contributionBadgeWidth = if (isMine) root.findViewById<TextView>(R.id.J4).measureTextWidth(item.model.badgeText) else 0

            val contributionBadgeLayoutWidth =
                contributionBadgeWidth + contributionBadgeMargin

            val availableNameWidth = availableWidth(root.context, item,
                timeWidth, profileImageWidthOfCeleb, contributionBadgeLayoutWidth)
            // A message with text needs room for at least one character after the name on the same
            // line, so that width is taken off before the fit test.
            val hasCommentWidth = (if (item.hasText()) cachedCelebLeadingWidth else 0)
            val isEnableInLineTextWidth =
                (nameBasisWidth < (availableNameWidth - hasCommentWidth))
            // Returns the pixel indent at which the message starts on the name line, or -1 when
            // the name does not fit and is capped so the message must drop to its own line.
            return if (isEnableInLineTextWidth) {
                nameView.setMaxWidth(Int.MAX_VALUE)
                // Celeb rows also reserve the profile image and its margin ahead of the name, so
                // the indent is wider than for a normal row.
                timeWidth + profileImageWidthOfCeleb + nameBasisWidth + contributionBadgeLayoutWidth
            } else {
                nameView.setMaxWidth(availableNameWidth)
                -1
            }
        }
        // Normal rows keep a separate cache from celeb rows, so each row type measures its sample
        // width only once.
        if (cachedLeadingWidth == 0) {
            val measureBaseText1 = mainView.findViewById<TextView>(R.id.Hd)
            measureBaseText1?.let {
                cachedLeadingWidth = it.measureTextWidth("\uac00") + dpToPxInt(5 * 2)
            }
        }
        val timeWidth = root.findViewById<TextView>(R.id.QX).measureTextWidth(item.model.timeText)
        nameBasisWidth =
            (dpToPxInt(6) + nameView.measureTextWidth(item.senderName))

        val isMine: Boolean = item.isMine
        val contributionBadgeMargin = if (isMine) dpToPxInt(5) else 0
        val contributionBadgeWidth = if (isMine) root.findViewById<TextView>(R.id.J4).measureTextWidth(item.model.badgeText) else 0
        val contributionBadgeLayoutWidth =
            contributionBadgeWidth + contributionBadgeMargin
        // Normal rows have no profile image, so 0 is passed for its width.
        val availableNameWidth = availableWidth(
            root.context,
            item,
            timeWidth,
            0,
            contributionBadgeLayoutWidth
        )
        val hasCommentWidth = (if (item.hasText()) cachedLeadingWidth else 0)
        val isEnableInLineTextWidth = (nameBasisWidth < (availableNameWidth - hasCommentWidth))
        return if (isEnableInLineTextWidth) {
            nameView.setMaxWidth(Int.MAX_VALUE)
            nameBasisWidth + contributionBadgeLayoutWidth + timeWidth
        } else {
            nameView.setMaxWidth(availableNameWidth)
            -1
        }
    }

    // 화면 너비에서 여백과 시간, 프로필, 배지 영역을 뺀 이름 표시 가능 너비
    private fun availableWidth(
        context: Context,
        item: ChatItemViewModel,
        timeWidth: Int,
        profileWidth: Int = 0,
        badgeWidth: Int
    ): Int {
        return DeviceInfoUtil.getScreenWidth(context) - DimensionUtils.getDimenPixelSize(context, R.dimen.z5) * 2 -
                (if (item.hasSticker()) DimensionUtils.getDimenPixelSize(context, R.dimen.I5) else 0) -
                timeWidth - profileWidth - badgeWidth - DimensionUtils.getDimenPixelSize(context, R.dimen.L5)
    }

    @JvmStatic
    @BindingAdapter("leadingText", "chatViewModel")
    fun setLeadingText(view: TextView, message: String?, viewModel: ChatItemViewModel?) {
        if (viewModel == null) {
            view.text = null
            return
        }
        // Skips rebinding when the shown text already equals the message, which avoids repeating
        // the measurement work on every rebind.
        if (view.text == message) { // 데이터가 같으면 뷰작성 액션을 하지 않는다
            return
        }

        // Measurement needs the view to be attached with real parents; the id keys the pending
        // action so the work runs only once per view.
        view.doOnAttachOnceWithId({ setLeadingTextImpl(view, message, viewModel) },
                R.id.rx)
    }

    @SuppressLint("SetTextI18n")
    private fun setLeadingTextImpl(view: TextView, message: String?, item: ChatItemViewModel) {
        LogManager.log(TAG, "setLeadingTextImpl message:$message")
        // The row layout is looked up through the parent, so a detached or reparented view leaves
        // the text as it is.
        val mainView = view.parent as? ViewGroup ?: return
        val root = mainView.findViewById<ViewGroup>(R.id.z40) ?: return
        val inlineWidth = computeLeadingTextWidth(mainView, root, item)
        // Adds 10dp past the measured indent for any non-null message, so the text does not sit
        // right against the time.
        val inlineMinimumHeight = if (message == null) 0 else dpToPxInt(10)
        if (!TextUtils.isEmpty(message)) {
            // A leading space and newline leave the first line for the name block and start the
            // message on the next line.
            if (inlineWidth == -1) {
                view.text = " \n$message"
            } else {
                CommentUtil.setLeadingMarginText(view, message, inlineWidth + inlineMinimumHeight)
            }
        } else {
            view.text = message
        }
    }


    @JvmStatic
    @BindingAdapter("translatedText")
    fun setLeadingTranslatedText(view: TextView, message: String?) {
        // Empty or null text is written straight away so that stale translations are cleared; only
        // non-empty text waits for attach, which is why the non-null assertion below holds.
        if (TextUtils.isEmpty(message)) {
            view.setText(message)
            return
        } else if (view.text == message) { // 데이터가 같으면 뷰작성 액션을 하지 않는다
            return
        }

        view.doOnAttachOnceWithId({ setLeadingTranslatedTextImpl(view, message!!) },
                R.id.rx)
    }

    private fun setLeadingTranslatedTextImpl(view: TextView, message: String) {
        LogManager.log(TAG, "setLeadingTranslatedTextImpl message:$message")
        val width =
            view.context.resources.getDimensionPixelSize(R.dimen.N5)
        CommentUtil.setLeadingMarginText(view, message, width)
    }

    /**
     * 버튼과 시간 정보를 일자로 붙이기
     */
    fun calcMaximizedLayout(
        binding: ViewDataBinding,
        viewModel: ChatItemViewModel?
    ) {
        LogManager.log(TAG, "calcMaximizedLayout")
        if (viewModel == null) return

        // Works out fixed pixel widths for the name, comment and translation so each stays on one
        // line when it fits inside the container.
        val isCeleb = viewModel.model.isCeleb()
        val message = viewModel.displayText ?: ""
        val hasText = viewModel.hasText()
        val isMine = viewModel.isMine

        val profileView: ProfileImageView?
        val nameTextView: TextView
        val badgeTextView: TextView
        val timeTextView: TextView
        val commentTextView: TextView
        val translationTextView: TextView?

        if (binding is ItemChatCelebMaximizedBinding) {
            profileView = binding.profileImage
            nameTextView = binding.name
            badgeTextView = binding.badge
            timeTextView = binding.time
            commentTextView = binding.commentText
            translationTextView = binding.translatedText
        } else if (binding is ItemChatMaximizedBinding) {
            nameTextView = binding.name
            badgeTextView = binding.badge
            timeTextView = binding.time
            commentTextView = binding.commentText
            translationTextView = null
            profileView = null
        } else {
            // Any other binding type is ignored, so nothing is resized.
            return
        }
        val containerWidth = this.containerWidth
        val profileWidth: Int
        // The profile width is counted only when the celeb layout has a profile view.
        if (isCeleb && profileView != null)
            profileWidth = this.profileWidth
        else profileWidth = 0
        val nameWidth = nameTextView.measureTextWidth(viewModel.senderName)

        val badgeWidth = if (isMine) badgeTextView.measureTextWidth(viewModel.model.badgeText) + ((badgeTextView.getLayoutParams() as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) else 0

        val timeWidth = timeTextView.measureTextWidth(viewModel.model.timeText) + ((timeTextView.getLayoutParams() as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0)
        val nameBasisWidth = nameWidth + badgeWidth + timeWidth + profileWidth
        val commentWidth =
            if (hasText) commentTextView.measureTextWidth(message) else 0
        val leftMargin = if (isCeleb) dpToPxInt(17) else 0
        val translationWidth =
            if (isCeleb && translationTextView != null) translationTextView.measureTextWidth(viewModel.model.translationText) + dpToPxInt(8) else 0
        // name줄일 필요없는 경우라면 기존 값 적용
        if (nameBasisWidth < containerWidth) {
            // Each width is written only when it changes, so no relayout is caused when the value
            // is already set.
            if (nameTextView.getLayoutParams().width != nameWidth) {
                nameTextView.getLayoutParams().width = nameWidth
            }
        } else {
            val maxNameWidth = containerWidth - profileWidth - badgeWidth - timeWidth
            if (maxNameWidth != nameTextView.getLayoutParams().width) {
                nameTextView.getLayoutParams().width = maxNameWidth
            }
        }

        if (hasText) {
            // The comment is capped at the container width, so longer text wraps within it.
            if (commentWidth < containerWidth) {
                if (commentTextView.getLayoutParams().width != commentWidth) {
                    commentTextView.getLayoutParams().width = commentWidth
                }
            } else {
                if (commentTextView.getLayoutParams().width != containerWidth) {
                    commentTextView.getLayoutParams().width = containerWidth
                }
            }
        }

        // Only celeb rows with a translation view get a positive width here, which is why the
        // non-null assertions below hold.
        if (translationWidth > 0) {
            if (leftMargin + translationWidth < containerWidth) {
                if (translationTextView!!.getLayoutParams().width != ViewGroup.LayoutParams.WRAP_CONTENT) {
                    translationTextView.getLayoutParams().width =
                        ViewGroup.LayoutParams.WRAP_CONTENT
                }
            } else {
                // 8dp is added to the measured translation width and taken off again here, so the
                // capped width leaves the same end padding.
                val maxWidth = containerWidth - leftMargin - dpToPxInt(8)
                if (translationTextView!!.getLayoutParams().width != maxWidth) {
                    translationTextView.getLayoutParams().width = maxWidth
                }
            }
        }
    }
}
