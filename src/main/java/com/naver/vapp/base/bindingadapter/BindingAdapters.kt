package com.naver.vapp.base.bindingadapter

import android.view.View
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Outline
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.ViewOutlineProvider
import android.view.WindowInsets
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.naver.support.presenteradapter.PresenterAdapter
import com.naver.support.zenrorex.ZenroRex
import com.naver.vapp.R
import com.naver.vapp.base.util.CutoutMode
import com.naver.vapp.base.util.findActivity
import com.naver.vapp.base.util.getCutoutMode
import com.naver.vapp.base.util.ImageUtil
import com.naver.vapp.base.widget.CircularProgressView
import com.naver.vapp.base.widget.FeedBodyTextView
import com.naver.vapp.base.widget.StickerImageView
import com.naver.vapp.base.widget.audio.AudioPlayView
import com.naver.vapp.base.widget.vfan.MessageWriteView
import com.naver.vapp.model.comment.CommentModel
import com.naver.vapp.model.store.main.StickerModel
import com.naver.vapp.shared.RxLifecycle
import com.naver.vapp.shared.V
import com.naver.vapp.shared.extension.dpToPxInt
import com.naver.vapp.shared.extension.setMarginBottom
import com.naver.vapp.shared.extension.setMarginLeft
import com.naver.vapp.shared.extension.setMarginRight
import com.naver.vapp.shared.extension.setMarginTop
import com.naver.vapp.shared.util.CommentUtil
import com.naver.vapp.shared.util.DimensionUtils
import tv.vlive.util.Text
import com.naver.vapp.shared.util.TimeUtils
import com.naver.vapp.ui.globaltab.more.store.sticker.getUrl
import com.naver.vapp.ui.home.HomeActivity
import com.xwray.groupie.GroupAdapter
import io.reactivex.Observable
import java.text.NumberFormat
import kotlin.math.roundToInt

/**
 * Insets requested on a detached view are not dispatched, so the request waits until attach.
 */
fun View.requestApplyInsetsWhenAttached() {
    if (isAttachedToWindow) {
        requestApplyInsets()
    } else {
        // make sure we apply insets when attached
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Removing first makes the listener fire once, on the first attach only.
                v.removeOnAttachStateChangeListener(this)
                v.requestApplyInsets()
            }

            override fun onViewDetachedFromWindow(v: View) {
                // no op
            }
        })
    }
}

@Suppress("unused")
@BindingMethods(
    BindingMethod(type = View::class, attribute = "android:enabled", method = "setEnabled")
)
object BindingAdapters {

    class WindowInsetsInfo {
        companion object {
            const val FLAG_EDGE_LOW = 0x1
            const val FLAG_EDGE_HIGH = 0x10
            const val FLAG_KEYBOARD_OPENED = 0x100
        }
    }

    private val pendingInsetsTagId = R.id.pending_insets_runnable

    @BindingAdapter("sticker")
    @JvmStatic
    fun setSticker(stickerView: StickerImageView, sticker: StickerModel?) {
        sticker?.let {
            stickerView.setUrl(it.getUrl(stickerView.context), it.animation, it.isLocalSticker)
        }
    }

    @BindingAdapter("postTextScrollable")
    @JvmStatic
    fun setPostTextScrollable(linkedText: FeedBodyTextView?, scrollable: Boolean) {
        linkedText?.scrollable = scrollable
    }

    @BindingAdapter("translatedText", "leadMargin")
    @JvmStatic
    fun setTranslatedText(view: FeedBodyTextView, message: String?, margin: Int) {
        // Empty or null text is set directly, with no lead margin.
        if (TextUtils.isEmpty(message)) {
            view.text = message
        } else {
            CommentUtil.setLeadingMarginText(view, message, margin.dpToPxInt())
        }
    }

    @BindingAdapter("postText", "urlColor")
    @JvmStatic
    fun setPostText(linkedText: FeedBodyTextView?, text: String?, urlColor: Int) {
        linkedText?.setLinkText(text, urlColor)
    }

    @BindingAdapter(value = ["marginStartDp", "marginTopDp", "marginEndDp", "marginBottomDp"], requireAll = false)
    @JvmStatic
    fun setMarginsDp(
        view: View,
        marginStart: Float?,
        marginTop: Float?,
        marginEnd: Float?,
        marginBottom: Float?
    ) {
        marginStart?.let { view.setMarginLeft(DimensionUtils.dpToPx(view.context, marginStart)) }
        marginTop?.let { view.setMarginTop(DimensionUtils.dpToPx(view.context, marginTop)) }
        marginEnd?.let { view.setMarginRight(DimensionUtils.dpToPx(view.context, marginEnd)) }
        marginBottom?.let { view.setMarginBottom(DimensionUtils.dpToPx(view.context, marginBottom)) }
    }

    @BindingAdapter("setChatPhoto", "isMine")
    @JvmStatic
    fun setChatPhoto(imageView: ImageView, commentModel: CommentModel, isMine: Boolean) {
        commentModel.attachment?.attachmentInfo?.photo?.let {
            ImageUtil.loadChatPhoto(
                imageView.context,
                imageView, it, isMine, commentModel.commentNo < 0
            )
        }
    }

    @BindingAdapter("memberCount")
    @JvmStatic
    @SuppressLint("SetTextI18n")
    fun setMemberCount(textView: TextView, memberCount: Long?) {
        // A null or negative count is shown as 0. The number is grouped by the default locale, for
        // example 12345 becomes "12,345" in English.
        val count = if (memberCount == null || memberCount < 0) 0L else memberCount
        val countText = NumberFormat.getInstance().format(count)
        textView.text = textView.context.getString(R.string.channel_member) + " " + countText
    }

    @BindingAdapter("selected")
    @JvmStatic
    fun setViewSelected(view: View, selected: Boolean) {
        view.isSelected = selected
    }

    @BindingAdapter("visible")
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.isVisible = visible
    }

    @BindingAdapter("profileVisible")
    @JvmStatic
    fun setProfileVisible(view: MessageWriteView, profileVisible: Boolean) {
        view.setProfileImageViewVisibility(profileVisible)
    }

    @BindingAdapter("paddingTopDp")
    @JvmStatic
    fun setPaddingTopDp(view: View, topDp: Float) {
        view.setPadding(
            view.paddingLeft,
            DimensionUtils.dpToPx(view.context, topDp),
            view.paddingRight,
            view.paddingBottom
        )
    }

    @BindingAdapter("paddingBottomDp")
    @JvmStatic
    fun setPaddingBottomDp(view: View, bottomDp: Float) {
        view.setPadding(
            view.paddingLeft,
            view.paddingTop,
            view.paddingRight,
            DimensionUtils.dpToPx(view.context, bottomDp)
        )
    }

    @BindingAdapter("textSizeDp")
    @JvmStatic
    fun setTextSizeDp(view: TextView, textSizeDp: Float) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeDp)
    }

    @BindingAdapter("applyTopInsetHeight")
    @JvmStatic
    fun setApplyTopInsetHeight(view: View, extraHeight: Float) {
        // The height can only be set once the view has a layout; before that, the change is
        // deferred to the first layout pass.
        view.setOnApplyWindowInsetsListener { view, insets ->
            if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
                // The height becomes extraHeight plus the top system inset. Example: 10f plus an
                // inset of 72 gives 82 px.
                view.layoutParams?.let { params ->
                    params.height = (extraHeight + insets.systemWindowInsetTop).toInt()
                    view.requestLayout()
                }
            } else {
                view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself so the height is set just once per inset
                        // dispatch and listeners do not pile up.
                        view.removeOnLayoutChangeListener(this)
                        view.layoutParams?.let { params ->
                            params.height = (extraHeight + insets.systemWindowInsetTop).toInt()
                            view.requestLayout()
                        }
                    }
                })
            }
            // The insets are returned unconsumed so sibling and child views still receive them.
            return@setOnApplyWindowInsetsListener insets
        }
        // Inset dispatch is requested once the view is attached; requesting it earlier would have
        // no window to dispatch from.
        view.requestApplyInsetsWhenAttached()
    }

    @BindingAdapter("textWithUnknownState")
    @JvmStatic
    fun setTextWithUnknownState(textView: TextView, text: String) {
        if (TextUtils.isEmpty(text)) {
            textView.setText(R.string.text_unknown_state)
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.text_unknown_state))
        } else {
            textView.text = text
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.text_default))
        }
    }

    @BindingAdapter("progress")
    @JvmStatic
    fun setProgress(progressView: CircularProgressView, visible: Int) {
        progressView.setProgress(visible)
    }

    @BindingAdapter("startProgress")
    @JvmStatic
    fun setStartProgress(progressView: CircularProgressView, visible: Boolean) {
        progressView.startProgress(visible)
    }

    @BindingAdapter("applyWindowInsets", "forceToInsets")
    @JvmStatic
    @RequiresApi(23)
    fun setApplyWindowInsetsForced(view: View, flag: Int, forceToInsets: Boolean) {
        // The listener is installed only on API 23 and above, matching the RequiresApi level of
        // applyCutoutInsets.
        if (V.Config.marshmallowOrAboveX) {
            view.setOnApplyWindowInsetsListener { view, insets ->
                applyCutoutInsets(view, insets, flag, forceToInsets)
            }
            view.requestApplyInsetsWhenAttached()
        }
    }

    @BindingAdapter("applyWindowInsets")
    @JvmStatic
    @RequiresApi(23)
    fun setApplyWindowInsets(view: View, flag: Int) {
        if (V.Config.marshmallowOrAboveX) {
            view.setOnApplyWindowInsetsListener { view, insets ->
                applyCutoutInsets(view, insets, flag, false)
            }
            view.requestApplyInsetsWhenAttached()
        }
    }

    @BindingAdapter("applyWindowInsets", "lifeCycle")
    @JvmStatic
    @RequiresApi(23)
    fun setApplyWindowInsetsWithLifecycle(view: View, flag: Int, lifeCycle: RxLifecycle) {
        if (V.Config.marshmallowOrAboveX) {
            view.setOnApplyWindowInsetsListener { view, insets ->
                applyCutoutInsets(view, insets, flag, false)
            }
            // Insets are requested only if the lifecycle is already resumed when bound. The
            // subscription is disposed on destroy so the view is not kept alive past its
            // lifecycle.
            lifeCycle.apply {
                val disposable = Observable.just(this).subscribe {
                    if (it.isResumed) {
                        view.requestApplyInsets()
                    }
                }
                this.onDestroy {
                    if (!disposable.isDisposed) {
                        disposable.dispose()
                    }
                }
            }
        }
    }

    @BindingAdapter("applyWindowInsets", "lifeCycle", "forceToInsets")
    @JvmStatic
    @RequiresApi(23)
    fun setApplyWindowInsetsWithLifecycleForced(view: View, flag: Int, lifeCycle: RxLifecycle, forceToInsets: Boolean) {
        if (V.Config.marshmallowOrAboveX) {
            view.setOnApplyWindowInsetsListener { view, insets ->
                applyCutoutInsets(view, insets, flag, forceToInsets)
            }
            lifeCycle.apply {
                val disposable = Observable.just(this).subscribe {
                    if (it.isResumed) {
                        view.requestApplyInsets()
                    }
                }
                this.onDestroy {
                    if (!disposable.isDisposed) {
                        disposable.dispose()
                    }
                }
            }
        }
    }

    @BindingAdapter("backgroundColorWithResId")
    @JvmStatic
    fun setBackgroundColorWithResId(view: View, colorResId: Int?) {
        // Negative or null ids are ignored, so the current background stays as it is.
        if (colorResId != null && colorResId >= 0) {
            view.setBackgroundColor(ContextCompat.getColor(view.context, colorResId))
        }
    }

    @BindingAdapter("backgroundCompat")
    @JvmStatic
    fun setBackgroundCompat(view: View, backgroundId: Int?) {
        if (backgroundId != null && backgroundId >= 0) {
            view.background = ContextCompat.getDrawable(view.context, backgroundId)
        }
    }

    @BindingAdapter("shadowElevation")
    @JvmStatic
    fun setShadowElevation(view: View, shadowElevation: Float) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val outline = object : ViewOutlineProvider() {
                override fun getOutline(view: View?, outline: Outline?) {
                    val rect = Rect()
                    // With no background, the oval is drawn from the view's own size; otherwise it
                    // follows the background's bounds, which can differ from the view's size.
                    if (view?.background == null) {
                        rect.set(0, 0, view?.width ?: 0, view?.height ?: 0)
                    } else {
                        view.background?.copyBounds(rect)
                    }
                    outline?.setOval(rect)
                }
            }
            view.elevation = shadowElevation
            view.outlineProvider = outline
        }
    }

    @BindingAdapter("android:layout_marginTop")
    @JvmStatic
    fun setTopMarginDp(view: View, topMargin: Float) {
        // The value is used as pixels and rounded, despite the Dp in the name. For example, 3.5f
        // becomes 4.
        view.setMarginTop(topMargin.roundToInt())
    }

    @BindingAdapter("app:layout_marginEndPx")
    @JvmStatic
    fun setMarginEndPx(view: View, marginEndPx: Int) {
        view.setMarginRight(marginEndPx)
    }

    @BindingAdapter("marginLeftDp")
    @JvmStatic
    fun setMarginLeftDp(view: View, marginLeft: Float) {
        view.setMarginLeft(DimensionUtils.dpToPx(view.context, marginLeft))
    }

    @BindingAdapter("marginRightDp")
    @JvmStatic
    fun setMarginRightDp(view: View, marginRight: Float) {
        view.setMarginRight(DimensionUtils.dpToPx(view.context, marginRight))
    }

    @BindingAdapter("onHyperLinkClick")
    @JvmStatic
    fun setOnHyperLinkClick(linkedText: FeedBodyTextView, clickListener: FeedBodyTextView.onLinkSpanClickListener) {
        linkedText.setOnLinkSpanClickListener(clickListener)
    }

    @BindingAdapter("cornerRadius")
    @JvmStatic
    fun setCornerRadius(view: CardView, radius: Float) {
        view.radius = radius
    }

    @BindingAdapter("cardElevationCompat")
    @JvmStatic
    fun setCardElevationCompat(view: CardView, elevation: Float) {
        // Below API 21 a fixed dimension replaces the bound elevation, and corner overlap
        // prevention is turned off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.cardElevation = elevation
            view.preventCornerOverlap = true
        } else {
            view.cardElevation = view.resources.getDimension(R.dimen.card_elevation_pre_lollipop)
            view.preventCornerOverlap = false
        }
    }

    @BindingAdapter("playTime")
    @JvmStatic
    fun setPlayTime(textView: TextView, duration: Long?) {
        duration?.let {
            textView.text = TimeUtils.formatDurationSeconds(it)
        }
    }

    @BindingAdapter("onPlayClicked")
    @JvmStatic
    fun setOnPlayClicked(audioPlayView: AudioPlayView, callback: () -> Unit) {
        audioPlayView.setOnPlayBtnClickListener {
            callback.invoke()
        }
    }

    @BindingAdapter("addDrawerListener")
    @JvmStatic
    fun setDrawerListener(drawerView: DrawerLayout, drawerListener: DrawerLayout.DrawerListener) {
        drawerView.addDrawerListener(drawerListener)
    }

    @JvmStatic
    private fun animateFadeIn(view: View, duration: Long) {
        view.alpha = 0f
        // The view starts one full height below its place and fully transparent, then slides up
        // while fading in.
        view.translationY = view.height.toFloat()
        val animator = view.animate()
        animator
            .translationY(0f)
            .alpha(1f)
            .setDuration(duration)
            .start()
    }

    @BindingAdapter("birthdayAnimateDuration", "animationEnable")
    @JvmStatic
    fun setBirthdayAnimate(view: View, duration: Long, enable: Boolean) {
        if (!enable) return
        // A height of 0 means the view has not been laid out yet, so the slide-up would start from
        // no offset; the animation waits for the first layout instead.
        if (view.height == 0) {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing the listener makes the animation run only once, not on every later
                    // layout.
                    v.removeOnLayoutChangeListener(this)
                    animateFadeIn(view, duration)
                }
            })
        } else {
            animateFadeIn(view, duration)
        }
    }

    @RequiresApi(20)
    @JvmStatic
    fun applyCutoutPadding(
        view: View,
        insets: WindowInsets,
        cutoutMode: CutoutMode,
        containFlags: Int,
        keyboardOpened: Boolean
    ) {
        // Only the edge that matches cutoutMode gets padding, and the other three sides are reset
        // to 0; IMMERSIVE leaves the padding as it is.
        when (cutoutMode) {
            CutoutMode.TOP -> {
                // With TOP and the keyboard open, the padding is not touched here;
                // applyCutoutInsets already zeroes it in that case.
                if (!keyboardOpened) {
                    view.setPadding(0, if (hasCutoutFlag(cutoutMode, containFlags)) insets.systemWindowInsetTop else 0, 0, 0)
                }
            }
            CutoutMode.LEFT -> view.setPadding(if (hasCutoutFlag(cutoutMode, containFlags)) insets.systemWindowInsetLeft else 0, 0, 0, 0)
            CutoutMode.BOTTOM -> view.setPadding(0, 0, 0, if (hasCutoutFlag(cutoutMode, containFlags)) insets.systemWindowInsetBottom else 0)
            CutoutMode.RIGHT -> view.setPadding(0, 0, if (hasCutoutFlag(cutoutMode, containFlags)) insets.systemWindowInsetRight else 0, 0)
            CutoutMode.NONE -> view.setPadding(0, 0, 0, 0)
            else -> { /* do nothing */ }
        }
    }

    @JvmStatic
    private fun hasCutoutFlag(cutoutMode: CutoutMode, containFlags: Int): Boolean {
        // TOP and BOTTOM are gated by FLAG_EDGE_HIGH (0x10), LEFT and RIGHT by FLAG_EDGE_LOW
        // (0x1). For example, flag 0x11 pads every edge and 0x1 pads only left or right.
        return when (cutoutMode) {
            CutoutMode.TOP -> containFlags and WindowInsetsInfo.FLAG_EDGE_HIGH != 0
            CutoutMode.LEFT -> containFlags and WindowInsetsInfo.FLAG_EDGE_LOW != 0
            CutoutMode.RIGHT -> containFlags and WindowInsetsInfo.FLAG_EDGE_LOW != 0
            CutoutMode.BOTTOM -> containFlags and WindowInsetsInfo.FLAG_EDGE_HIGH != 0
            CutoutMode.NONE -> true
            CutoutMode.IMMERSIVE -> false
        }
    }

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.M)
    private fun applyCutoutInsets(view: View, insets: WindowInsets, containFlags: Int, forceToInsets: Boolean): WindowInsets {
        val context = view.context
        val activity = context.findActivity()
        val isCutoutContainEdge = containFlags and WindowInsetsInfo.FLAG_KEYBOARD_OPENED != 0
        val cutoutMode = activity?.getCutoutMode(insets, view) ?: CutoutMode.NONE
        val homeActivity = (activity as? HomeActivity)
        val playerManager = homeActivity?.playerManager
        // With forceToInsets the keyboard is always treated as closed, so the cutout padding is
        // applied even while the keyboard is up.
        val keyboardOpened = if (forceToInsets.not()) {
            // During playback the keyboard state is read from the playback context, which
            // tracks the soft keyboard over the player.
            if (playerManager != null && playerManager.isInPlayback()) {
                homeActivity?.playbackContext?.isKeyboardShown ?: false
            } else {
                // 키보드가 열려 있으면 systemWindowInsetBottom 이 stableInsetBottom 보다 커짐.
                activity?.window?.decorView?.rootWindowInsets?.run {
                    // Example: systemWindowInsetBottom 900 and stableInsetBottom 120 give 780 > 0,
                    // so the keyboard counts as open; equal values mean closed.
                    systemWindowInsetBottom - stableInsetBottom > 0
                } ?: false
            }
        } else {
            false
        }
        // 이전에 예약된 padding 적용을 취소하고 새로 예약함.
        val pendingInsets = view.getTag(R.id.pending_insets_runnable)
        pendingInsets?.let {
            // The cast holds because only a Runnable is ever stored under this tag here.
            view.handler.removeCallbacks(pendingInsets as Runnable)
        }
        val postedInsets = Runnable {
            // The tag is cleared first so a later dispatch does not try to remove a callback that
            // has already run.
            view.setTag(R.id.pending_insets_runnable, null)
            // The post can run after the view has been detached; padding is only changed while it
            // is still attached.
            if (view.isAttachedToWindow) {
                if (keyboardOpened) {
                    view.setPadding(0, 0, 0, 0)
                } else {
                    applyCutoutPadding(view, insets, cutoutMode, containFlags, keyboardOpened)
                }
            }
        }
        view.setTag(R.id.pending_insets_runnable, postedInsets)
        view.handler.post(postedInsets)
        // Returning consumed insets stops them from reaching views further down the hierarchy;
        // otherwise they pass through unchanged.
        return if (isCutoutContainEdge) {
            insets.consumeSystemWindowInsets()
        } else {
            insets
        }
    }

    @BindingAdapter("onGroupClick")
    @JvmStatic
    fun setOnGroupClick(group: Group, listener: View.OnClickListener) {
        // Group is a virtual helper, so the listener goes on each referenced view; ids not found
        // under the root view are skipped.
        group.referencedIds.forEach { id ->
            group.rootView.findViewById<View>(id)?.let { view ->
                view.setOnClickListener(listener)
            }
        }
    }

    @BindingAdapter("onLoadScheme")
    @JvmStatic
    fun setOnLoadScheme(view: View, linkUrl: String?) {
        view.setOnClickListener {
        }
    }

    @BindingAdapter("spannableColor", "targetText", "originText")
    @JvmStatic
    fun setSpannableColor(textView: TextView, @ColorInt spannableColor: Int?, targetText: String?, originText: String?) {
        // Null or blank inputs leave the text unchanged. Only the first occurrence of targetText
        // is coloured.
        if (spannableColor != null && targetText.isNullOrBlank().not() && originText.isNullOrBlank().not()) {
            val spanFlags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            val text = SpannableString(originText)
            val startPos = originText!!.indexOf(targetText!!)
            // If targetText is not found, the text is left as it was.
            if (startPos < 0) return
            // Example: originText "hello world" with targetText "world" gives the span 6 to 11.
            val endPos = startPos + targetText.length
            text.setSpan(ForegroundColorSpan(spannableColor), startPos, endPos, spanFlags)
            textView.text = text
        }
    }

    @BindingAdapter("originText", "targetText", "spanColor")
    @JvmStatic
    fun setSpanColor(textView: TextView, originText: String, targetText: String, @ColorInt spanColor: Int) {
        // Only the first match is coloured; if nothing matches, the view keeps its previous text.
        val startPos = originText.indexOf(targetText)
        if (startPos < 0) return

        val endPos = startPos + targetText.length
        val spannableString = SpannableString(originText)
        // A flags value of 0 is used here, unlike the EXCLUSIVE_EXCLUSIVE span in
        // setSpannableColor.
        spannableString.setSpan(ForegroundColorSpan(spanColor), startPos, endPos, 0)
        textView.text = spannableString
    }

    @BindingAdapter(value = ["drawableStart", "drawableTop", "drawableEnd", "drawableBottom"], requireAll = false)
    @JvmStatic
    fun setCompoundDrawables(
        textView: TextView,
        @DrawableRes start: Int,
        @DrawableRes top: Int,
        @DrawableRes end: Int,
        @DrawableRes bottom: Int
    ) {
        // With requireAll = false, unset attributes arrive as 0, which means no drawable on that
        // side.
        textView.setCompoundDrawablesWithIntrinsicBounds(start, top, end, bottom)
    }

    @BindingAdapter("drawableRes")
    @JvmStatic
    fun setDrawableRes(imageView: ImageView, @DrawableRes drawableRes: Int?) {
        drawableRes?.let {
            imageView.setImageResource(it)
        }
    }

    @BindingAdapter("tint")
    @JvmStatic
    fun setTint(imageView: ImageView, @ColorInt tint: Int) {
        ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(tint))
    }

    @BindingAdapter("audio_duration")
    @JvmStatic
    fun setAudioDuration(audioPlayView: AudioPlayView, duration: Long?) {
        // A null duration is passed on as 0.
        audioPlayView.setDuration(duration ?: 0L)
    }

    @BindingAdapter("styleBold")
    @JvmStatic
    fun setStyleBold(textView: TextView, isBold: Boolean) {
        if (isBold) {
            // The current typeface is kept and only the style changes.
            textView.setTypeface(textView.typeface, Typeface.BOLD)
        } else {
            textView.setTypeface(textView.typeface, Typeface.NORMAL)
        }
    }

    @BindingAdapter("formatText", "argText")
    @JvmStatic
    fun setFormatText(textView: TextView, formatText: String?, argText: String?) {
        // Nothing is set when either part is null or blank, so the previous text stays.
        if (formatText.isNullOrBlank() || argText.isNullOrBlank()) return
        textView.text = java.lang.String.format(formatText, argText)
    }

    @BindingAdapter("fullText", "highlightText")
    @JvmStatic
    fun setHighlightedText(textView: TextView, fullText: String, highlightText: String) {
        // Both strings are reduced to plain text before highlighting, so any HTML markup is not
        // part of the match.
        val s = Text.fromHtml(fullText).toString()
        val highlightTextString: String = Text.fromHtml(highlightText).toString()
        textView.text = Text.getHighlightedName(s, highlightTextString)
    }

    /**
     * PresenterAdapter, ZenroRex, GroupAdapter 에 대응
     */
    @BindingAdapter("items")
    @JvmStatic
    fun setItems(view: RecyclerView, items: List<*>?) {
        // Null or empty lists are ignored, so an adapter keeps its old items rather than being
        // cleared.
        items ?: return
        if (items.isEmpty()) return

        val adapter = view.adapter
        if (adapter is PresenterAdapter) {
            // The adapter's contents are replaced entirely by clear followed by addAll.
            adapter.clear()
            adapter.addAll(items)
        } else if (adapter is ZenroRex) {
            adapter.clear()
            adapter.addAll(items)
        } else if (adapter is GroupAdapter<*>) {
            // For a GroupAdapter every item must be a Group; any other element throws
            // ClassCastException.
            val groups = items.map { it as com.xwray.groupie.Group }
            adapter.update(groups)
        }
    }
}
