package com.naver.vapp.ui.globaltab.feed

import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ImageSpan
import android.view.View
import com.naver.support.zenrorex.UkeCondition
import com.naver.support.zenrorex.UkeConditionFactory
import com.naver.support.zenrorex.UkeHolder
import com.naver.support.zenrorex.UkeViewModel
import com.naver.support.zenrorex.UkeViewModelHolder
import com.naver.support.zenrorex.UkeViewModelPresenter
import com.naver.vapp.R
import com.naver.vapp.base.extension.getNickname
import com.naver.vapp.base.playback.utils.PlaybackUtils
import tv.vlive.ui.share.ShareDialogHelper
import com.naver.vapp.model.ChannelPlusType
import com.naver.vapp.model.ContentVersion
import com.naver.vapp.model.PostSource
import com.naver.vapp.model.PostV2
import com.naver.vapp.shared.util.DimenCalculator
import com.naver.vapp.shared.util.Number
import com.naver.vapp.shared.util.ShareUrlHelper
import com.naver.vapp.shared.util.StringUtility
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Binds PostV2 items by default; every holder gets its own view model sharing one FeedViewModel.
 */
class FeedPostPresenter @JvmOverloads constructor(
    c: UkeCondition = UkeConditionFactory.clz(PostV2::class.java),
    private val feedViewModel: FeedViewModel
) : UkeViewModelPresenter<DeprecatedPostViewModel>(c, R.layout.Wf, {
    DeprecatedPostViewModel(feedViewModel)
}) {

    @Deprecated(message = "deprecated")
    class DeprecatedPostViewModel(private val feedViewModel: FeedViewModel) : UkeViewModel<PostV2>() {
        private val disposables = CompositeDisposable()
        private var authorDisposable: Disposable? = null
        private var shareDisposable: Disposable? = null
        private var commentDisposable: Disposable? = null
        val defaultClickListener = View.OnClickListener { onDefaultClick() }
        val authorClickListener = View.OnClickListener { openAuthor() }

        /**
         * Attaches the post straight away, so accessors work without a later model() call.
         */
        constructor(model: PostV2, feedViewModel: FeedViewModel) : this(feedViewModel) {
            this.model(model)
        }

        fun onCommentClick() {}

        private fun onError(throwable: Throwable?, channelInfo: PostV2.ChannelInfo?) {
        }

        private fun onDefaultClick() {
        }

        private fun openAuthor() {
            // Returns early while an earlier author request is still live, so repeated taps do not
            // overlap.
            if (authorDisposable != null &&
                authorDisposable?.isDisposed == false
            ) return
            model().run {
                channel?.let {
                    model().author?.let { author ->
                        Bundle().apply {
                            putInt("from_where", PostSource.FEED.ordinal)
                            putString("user_name", author.getNickname())
                        }
                    }
                }
            }
        }

        /**
         * The name comparison ignores case, so "premium" also matches.
         */
        private fun isPremiumChannel(info: PostV2.ChannelInfo) =
            info.channelPlusType.equals(ChannelPlusType.PREMIUM.name, true)

        /**
         * With images, the title is preferred unless it is empty; without images, the content text
         * is always shown.
         */
        fun getDisplayTitle() =
            when (getImageThumbs().size > 0) {
                true -> {
                    when (getTitle().isEmpty()) {
                        true -> getContentText()
                        else -> getTitle()
                    }
                }
                false -> getContentText()
            }

        fun getImageThumbs() : List<Pair<String, Int>> {
            val list = mutableListOf<Pair<String, Int>>()
            model().imageList?.forEach {
                // Codes: 1 video, 2 animated, 0 still. Matching ignores case, and a PHOTO whose
                // thumb ends in ".gif" counts as animated, e.g. "a.gif" gives 2.
                val type = when {
                    "VIDEO".equals(it.type?.name, true) -> 1
                    "PHOTO".equals(it.type?.name, true) -> if(it.thumb.endsWith(".gif")) 2 else 0
                    "GIF".equals(it.type?.name, true) -> 2
                    else -> 0
                }
                list.add(it.thumb to type)
            }
            return list
        }

        private fun getUnescapedContent(): CharSequence {
            val content: CharSequence = model().content
            // Blank or whitespace-only content returns "" before scanning.
            if (TextUtils.isEmpty(content) || TextUtils.getTrimmedLength(content) <= 0) return ""
            var beginIndex = 0

            // Skip leading spaces, line breaks and zero-width spaces
            val length = content.length
            // If only skipped characters are present, beginIndex stays 0 and the content is kept
            // whole.
            for (i in 0 until length) {
                val charAt = content[i]
                if (charAt != ' ' && charAt != '\n' && charAt != '\u200B') {
                    beginIndex = i
                    break
                }
            }
            return StringUtility.unescapeHtml(content.subSequence(beginIndex, content.length))
        }

        fun getContentText(): CharSequence = model().run {
            if (noticeStatus) {
                // The icon is drawn 4dp lower; save and restore keep that shift from reaching the
                // text drawn after it.
                val span = object : ImageSpan(context(), R.drawable.s8) {
                    override fun draw(
                        canvas: Canvas,
                        text: CharSequence,
                        start: Int,
                        end: Int,
                        x: Float,
                        top: Int,
                        y: Int,
                        bottom: Int,
                        paint: Paint
                    ) {
                        val drawable = drawable
                        canvas.save()
                        canvas.translate(0f, DimenCalculator.dpToPxCached(4f).toFloat())
                        drawable.draw(canvas)
                        canvas.restore()
                    }
                }
                // Two leading spaces: the span replaces the first and the second leaves a gap
                // before the text. BASIC posts show the body and others show the title.
                SpannableString(if (contentVersion == ContentVersion.BASIC) {
                    "  ${getUnescapedContent()}"
                } else {
                    "  ${getTitle()}"
                }).apply {
                    setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            } else {
                // RABBIT posts show their title and all other versions show the unescaped body.
                if (ContentVersion.RABBIT == contentVersion) {
                    getTitle()
                } else {
                    getUnescapedContent()
                }
            }
        }

        fun getPlaceholder() = ""

        fun getAuthorProfileImage(): String = model().author.profileImage

        fun getAuthorName(): String = model().author.getNickname()

        fun getTitle(): String = model().title.let {
            if (TextUtils.isEmpty(it)) {
                ""
            } else {
                it
            }
        }

        /**
         * Counts are shortened for the playback language.
         */
        fun getEmotionCountText(): String = Number.convertToShortNumber(
            PlaybackUtils.getLanguage(),
            model().emotionCount.toLong()
        )

        fun getCommentCountText(): String = Number.convertToShortNumber(
            PlaybackUtils.getLanguage(),
            model().commentCount.toLong()
        )

        fun disposeAll() {
            // clear() disposes the held subscriptions but leaves the container usable for this
            // reused view model.
            disposables.clear()
            authorDisposable?.dispose()
            shareDisposable?.dispose()
            commentDisposable?.dispose()
        }

        // Layout type: 2 when the post has images, 5 otherwise
        fun getViewType() = when {
            (model().imageList?.size ?: 0) > 0 -> 2
            else -> 5
        }

        fun hasTitle(): Boolean = !model().title.isNullOrEmpty()

        fun share() {
            this.model().let {
                val shareUrl = it.channel?.let { channel ->
                    ShareUrlHelper.buildCelebPostUrl(channel.channelCode, it.postId)
                }

                // Posts without a channel, or with an empty URL, show no dialog.
                if (shareUrl.isNullOrEmpty()) return
                ShareDialogHelper(context(), "", shareUrl, null).showDialog()
            }
        }
    }

    override fun bind(holder: UkeHolder, item: Any?) {
        super.bind(holder, item)
        // Applies binding changes now so the row is laid out with this item's values instead of
        // stale ones from a recycled holder.
        holder.binding.executePendingBindings()
    }

    // Recycled holders drop their post's subscriptions so work does not outlive the row.
    override fun detach(holder: UkeHolder?) {
        super.detach(holder)
        (holder as? UkeViewModelHolder<*>)?.model?.run {
            (this as? DeprecatedPostViewModel)?.disposeAll()
        }
    }
}
