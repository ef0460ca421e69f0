package tv.vlive.ui.home.feed

import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ImageSpan
import android.view.View

import com.peldatia.vfan.helper.ShareUrlHelper
import com.peldatia.vfan.util.StringUtility
import com.naver.logrider.android.ba.BAAction
import com.naver.logrider.android.ba.BALog
import com.naver.support.zenrorex.UkeCondition
import com.naver.support.zenrorex.UkeConditionFactory
import com.naver.support.zenrorex.UkeHolder
import com.naver.support.zenrorex.UkeViewModel
import com.naver.support.zenrorex.UkeViewModelHolder
import com.naver.support.zenrorex.UkeViewModelPresenter
import com.naver.vapp.R
import com.naver.vapp.model.v.common.ChannelPlusType
import com.naver.vapp.utils.DimenCalculator
import com.naver.vapp.utils.TimeUtils
import com.navercorp.vlive.uisupport.base.RxActivity

import io.reactivex.CompletableSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import tv.vlive.feature.channelhome.VfanCompat
import tv.vlive.feature.playback.CaptionTextFormatter
import tv.vlive.log.analytics.AnalyticsLogger
import tv.vlive.model.PostSource
import tv.vlive.model.PostV2
import tv.vlive.ui.channelhome.ChannelHome
import tv.vlive.ui.channelhome.ContentVersion
import tv.vlive.ui.channelhome.tab.common.FanshipAction
import tv.vlive.ui.dialog.SelectorFragment
import tv.vlive.ui.home.navigation.Screen
import tv.vlive.ui.share.ShareDialogHelper
import tv.vlive.util.Number

/**
 * Binds PostV2 items to the feed post layout; each holder gets its own PostViewModel that shares
 * the feed-level FeedViewModel.
 */
class FeedPostPresenter(c: UkeCondition, private val feedViewModel: FeedViewModel) :
    UkeViewModelPresenter(c, R.layout.view_feed_item_post, { PostViewModel(feedViewModel) }) {
    constructor(feedViewModel: FeedViewModel) : this(UkeConditionFactory.clz(PostV2::class.java), feedViewModel)
    override fun bind(holder: UkeHolder, model: Any?) {
        super.bind(holder, model)
        // Flushes bindings now so the recycled view shows the new post on this frame, not one
        // frame late with the previous item's data.
        holder.binding.executePendingBindings()
    }

    override fun unbind(holder: UkeHolder?) {
        super.unbind(holder)
        // release the subscriptions of the recycled item's view model
        val model = (holder as? UkeViewModelHolder)?.viewModel as? PostViewModel
        // Only PostViewModel holders are disposed; any other holder type falls through the safe
        // casts and is left alone.
        model?.dispose()
    }

    // Each click path keeps its own Disposable so a second tap while a request is still running is
    // ignored rather than stacked.
    class PostViewModel(private val feedViewModel: FeedViewModel) : UkeViewModel<PostV2>() {
        private var selectorDisposable: Disposable? = null
        private var optionDisposable: Disposable? = null
        private var channelDisposable: Disposable? = null
        private val disposables = CompositeDisposable()

        private val fanshipClickListener = View.OnClickListener { requestFanship() }

        private val channelClickListener = View.OnClickListener { navigateToChannel() }

        private val unescapedContent: CharSequence
            get() {
                val content: CharSequence = model().content
                if (TextUtils.isEmpty(content) || TextUtils.getTrimmedLength(content) <= 0) {
                    return ""
                }
                var index = 0
                for (i in 0 until content.length) {
                    val c = content[i]
                    // A tab or other whitespace is not skipped here; only these three characters
                    // are treated as leading filler.
                    if (c != ' ' && c != '\n' && c != '\u200b') {
                        index = i
                        break
                    }
                }
                return StringUtility.unescapeHtml(content.subSequence(index, content.length))
            }

        private fun navigateToChannel() {
            // Guards against double taps: a pending checkPost for this item makes the click a
            // no-op until it completes or is disposed.
            if (optionDisposable != null && optionDisposable?.isDisposed == false) {
                return
            }
            val channel = model().channel ?: return
            val postId: String = model().postId
            // Navigation and logging run only after checkPost succeeds; a permission failure is
            // routed to handleError instead.
            optionDisposable = feedViewModel.checkPost(postId)
                .subscribe(
                    Action {
                        Screen.ChannelHome.pushWithBundle(context(), ChannelHome.createArguments(channel.channelSeq))
                        AnalyticsLogger.getInstance().logChannelClick(isPremium(channel), channel.channelName)
                        BALog().setSceneId("tab_home")
                            .setAction(BAAction.CLICK)
                            .setClassifier("home_channels")
                            .putExtra("channel_id", channel.channelSeq)
                            .send()
                    },
                    Consumer<Throwable> { this.handleError(it, channel) })
        }
        private fun requestFanship() {
            // Same double-tap guard as channel navigation, but with its own disposable, so the two
            // clicks do not block each other.
            if (selectorDisposable != null && selectorDisposable?.isDisposed == false) {
                return
            }
            val post = model()
            val channel = post.channel ?: return
            // A post without channel or author cannot open the fanship post screen, so the tap
            // does nothing.
            val author = post.author ?: return
            val details = Bundle()
            details.putInt("from_where", PostSource.FEED.ordinal)
            details.putString("user_name", author.nickname)

            val postId: String = post.postId
            selectorDisposable = feedViewModel.checkPost(postId)
                .andThen(FanshipAction.openPost(context(), details, post, null, channel.channelSeq, true))
                .subscribe(
                    {
                        AnalyticsLogger.getInstance().logPostClick(isPremium(channel), channel.channelName)
                        BALog().setSceneId("tab_home")
                            .setAction(BAAction.CLICK)
                            .setClassifier("home_contents")
                            .putExtra("contents_type", "POST")
                            .putExtra("contents_id", post.postId)
                            .send()
                    },
                    { throwable -> this.handleError(throwable, channel) }
                )
        }
        private fun isPremium(channel: PostV2.ChannelInfo): Boolean {
            // Compared ignoring case, so "premium" and "PREMIUM" both count as premium.
            return ChannelPlusType.PREMIUM.name.equals(channel.channelPlusType, true)
        }

        fun getProfileImageUrl(): String {
            return model().author.profileImage
        }

        fun getTitle(): String {
            val title = model().title
            return if (TextUtils.isEmpty(title)) "" else title
        }

        fun getCommentCountText(): String {
            val zero = CaptionTextFormatter.getNumberFormat(context())
            return Number.formatCount(zero, model().commentCount.toLong())
        }

        fun getDisplayText(): CharSequence {
            val post = model()
            val hasNotice = post.noticeStatus //공지 여부
            if (hasNotice) {
                // The notice icon replaces the first of two leading spaces; the second keeps a gap
                // before the text.
                val span = object : ImageSpan(context(), R.drawable.ch_notice_notice) {
                    override fun draw(
                        canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float,
                        top: Int, y: Int, bottom: Int, paint: Paint
                    ) {
                        val b = getDrawable()
                        canvas.save()

                        // Shifts the icon 4dp down so it sits lower against the text line;
                        // save/restore keeps the translation from leaking into later drawing.
                        val transY = DimenCalculator.dpToPxCached(4.0f)
                        canvas.translate(0.toFloat(), transY.toFloat())

                        b.draw(canvas)
                        canvas.restore()
                    }
                }
                // Notice posts show the body for BASIC content and the title otherwise, whereas
                // non-notice posts show the title only for RABBIT.
                val str = SpannableString(
                    "  " + if (post.contentVersion == ContentVersion.BASIC)
                        unescapedContent.toString()
                    else getTitle()
                )
                // Span covers index 0 only, the first of the two spaces.
                str.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                return str
            }
            return if (ContentVersion.RABBIT == post.contentVersion) getTitle() else unescapedContent
        }

        fun getThumbnailsWithType(): List<Pair<String, Int>> {
            val thumbs = ArrayList<Pair<String, Int>>()
            val imageList = model().imageList
            if (imageList != null) {
                for (image in imageList) {
                    // Type codes: 0 video, 2 GIF (a GIF type or a PHOTO whose thumb ends in
                    // ".gif"), 1 any other image.
                    var type = 1
                    if ("VIDEO".equals(image.type?.name, true)) {
                        type = 0
                    } else if ("PHOTO".equals(image.type?.name, true) && image.thumb.endsWith(".gif")) {
                        type = 2
                    } else if ("GIF".equals(image.type?.name, true)) {
                        type = 2
                    }
                    thumbs.add(Pair(image.thumb, type))
                }
            }
            return thumbs
        }

        fun getEmotionCountText(): String {
            val post = model()
            val zero = CaptionTextFormatter.getNumberFormat(context())
            return Number.formatCount(zero, post.emotionCount.toLong())
        }

        fun getSpanCount(): Int {
            val post = model()
            // Two columns when the post has images, five when it has none or the list is null.
            return if ((post.imageList?.size ?: 0) > 0) {
                2
            } else {
                5
            }
        }

        fun getFanshipClickListener(): View.OnClickListener {
            return fanshipClickListener
        }

        fun getPostingTimeText(): String {
            return TimeUtils.formatRelativeTime(model().createdAt)
        }

        fun getDisplayTitle(): CharSequence {
            // With thumbnails, a non-empty title wins; otherwise falls back to the display text.
            return if (getThumbnailsWithType().size > 0) {
                if (getTitle().isEmpty()) getDisplayText() else getTitle()
            } else {
                getDisplayText()
            }
        }

        fun hasTitle(): Boolean {
            val title = model().title
            return title != null && title.isNotEmpty()
        }

        fun dispose() {
            // Clears the outside-touch subscriptions; called from onViewRecycled so a recycled row
            // stops reacting to old selectors.
            disposables.clear()
            selectorDisposable?.dispose()
            optionDisposable?.dispose()
            channelDisposable?.dispose()
        }

        fun onOptionClick() {
            val channel: PostV2.ChannelInfo
            // Option clicks are ignored while a previous selector flow is still live or when the
            // host is not an RxActivity.
            if (channelDisposable != null && channelDisposable?.isDisposed == false) return
            if (context() !is RxActivity) return
            channel = model().channel ?: return
            val activity = context() as RxActivity
            val items = arrayListOf(SelectorFragment.SHARE)
            // Lazy so the selector fragment is built only after the guards pass.
            val selector by lazy { SelectorFragment.newInstance(items) }
            val postId: String = model().postId
            channelDisposable = feedViewModel.checkPost(postId)
                .andThen(CompletableSource { body ->
                    SelectorFragment.show(activity, R.id.front_overlay, true, selector)
                    AnalyticsLogger.getInstance().logPostOptionClick()
                    body.onComplete()
                })
                .andThen(selector.selects().take(1L))
                .subscribe(
                    {
                        selector.hide()
                        // SHARE is the only item offered, so any selection leads to share.
                        share()
                    },
                    { throwable -> this.handleError(throwable, channel) }
                )
            // Tapping outside hides the selector and cancels the pending selection flow; this
            // subscription lives until dispose().
            disposables.add(selector.outsideTouches().subscribe {
                selector.hide()
                channelDisposable?.dispose()
            })
        }

        fun share() {
            val post = model()
            val channel = post.channel ?: return
            val url = ShareUrlHelper.getPostShareUrl(channel.channelCode, post.postId)
            // No share dialog is shown when no URL can be built for the channel and post.
            if (url.isNullOrEmpty()) return
            ShareDialogHelper(context(), "", url, null).show()
        }

        fun getAuthorNickname(): String {
            return model().author.nickname
        }

        fun getChannelClickListener(): View.OnClickListener {
            return channelClickListener
        }

        private fun handleError(e: Throwable, channel: PostV2.ChannelInfo) {
            // A permission denial hands the channel to the feed so it can react with channel
            // context; every other error goes to the general handler.
            if (e is VfanCompat.VFanPermissionDeniedException) {
                feedViewModel.setChannelInfo(channel)
                return
            }
            feedViewModel.handleError(e)
        }
    }
}
