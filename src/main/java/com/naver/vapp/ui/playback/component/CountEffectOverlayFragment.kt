package com.naver.vapp.ui.playback.component

import android.graphics.Rect
import android.os.Bundle
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatButton

import com.naver.vapp.R
import com.naver.vapp.base.util.LottieUtils
import com.naver.vapp.base.util.ViewUtils
import com.naver.vapp.databinding.FragmentPlaybackCountEffectBinding
import com.naver.vapp.model.store.main.Stick
import com.naver.vapp.shared.playback.zentemex.PlaybackDebug
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.Logger
import com.naver.vapp.ui.playback.PlaybackBaseFragment
import com.naver.vapp.ui.playback.PlaybackContext
import com.naver.vapp.ui.playback.model.Timeline

import io.reactivex.Observable

import java.util.LinkedList
import java.util.PriorityQueue
import java.util.concurrent.TimeUnit

import kotlin.math.abs

class CountEffectOverlayFragment : PlaybackBaseFragment(R.layout.I3) {
    companion object {
        private val logger = Logger.forTag("CountEffectOverlay")

        fun create() = CountEffectOverlayFragment()
    }

    private lateinit var countEffectBinding: FragmentPlaybackCountEffectBinding

    private var currentLikeCount: Long = 0L
    private val likeCountThresholds = LinkedList<Long>()
    private var thresholdsByStick: SparseArray<LinkedList<Long>>? = null

    // Stick effects come first, then the oldest effect.
    private val pendingEffects = PriorityQueue<PendingEffect>(5, Comparator { lhs, rhs ->
        val t = (lhs.stick == null).compareTo(rhs.stick == null)
        if (t != 0) return@Comparator t
        lhs.createdAt.compareTo(rhs.createdAt)
    })

    class PendingEffect @JvmOverloads constructor(val count: Long, val stick: Stick? = null) {
        val createdAt = System.currentTimeMillis()
    }

    private fun isSupportedTimeline() = when (playbackContext.timeline.getValue()) {
        Timeline.VOD,
        Timeline.LIVE,
        Timeline.PREVIEW,
        Timeline.COMING_SOON -> true
        else -> false
    }

    private fun findAnchorView(): View? = findContainerView()?.findViewById(R.id.zb)

    private fun findContainerView(): View? = if (playbackContext.isLandscape()) findLandscapeContainer() else findPortraitContainer()

    private fun findEffectTargetView(): View? = findContainerView()?.findViewById(R.id.Fw)

    private fun findLandscapeContainer(): View? = requireActivity().findViewById<View>(R.id.lI)?.findViewById(R.id.Se)

    private fun findPortraitContainer(): View? = requireActivity().findViewById(R.id.Se)

    /**
     * The rect is in the coordinates of the R.id.hI root's content area, with its padding taken
     * off. That lets it be used directly as margins inside the overlay.
     */
    private fun getTargetRect(targetView: View?): Rect? {
        if (targetView != null) {
            val root = requireActivity().findViewById<View>(R.id.hI)
            return Rect().also {
                val l = ViewUtils.getLeftInAncestor(targetView, root) - root.paddingLeft
                val t = ViewUtils.getTopInAncestor(targetView, root) - root.paddingTop
                it.set(l, t, l + targetView.width, t + targetView.height)
            }
        }
        return null
    }

    private fun setupDebugButtons() {
        logger.info("initDebugButton")

        val plusOneButton = AppCompatButton(requireContext()).apply {
            text = "좋아요++"
            visibility = View.GONE
            setOnClickListener {
                // The count is set to two below the next milestone, so a couple of real likes are
                // enough to cross it. At or above millions(100L) the tap does nothing.
                val count = playbackContext.likeCount.getValue()!!
                when {
                    count >= PlaybackContext.millions(100L) -> Unit
                    count >= PlaybackContext.millions(10L) -> {
                        val next = PlaybackContext.millions(100L)
                        playbackContext.likeCount.setValue(next - 2)
                    }
                    count >= PlaybackContext.millions(1L) -> {
                        val next = PlaybackContext.millions(10L)
                        playbackContext.likeCount.setValue(next - 2)
                    }
                    else -> {
                        val next = PlaybackContext.millions(1L)
                        playbackContext.likeCount.setValue(next - 2)
                    }
                }
            }
        }
        val stickItemButton = AppCompatButton(requireContext()).apply {
            text = "응원봉++"
            visibility = View.GONE
            setOnClickListener {
                val stick = playbackContext.getSelectedStick() ?: return@setOnClickListener
                stick.likeCount =
                    when {
                        stick.likeCount < PlaybackContext.millions(1L) -> PlaybackContext.millions(1L)
                        stick.likeCount < PlaybackContext.millions(10L) -> PlaybackContext.millions(10L)
                        // Between 10M and 90M the stick count rounds up to the next multiple of
                        // 10M, for example 23M becomes 30M, so each tap hits the next stick
                        // milestone.
                        stick.likeCount < PlaybackContext.millions(90L) -> stick.likeCount.let { it + PlaybackContext.millions(10L) - it % PlaybackContext.millions(10L) }
                        stick.likeCount < PlaybackContext.millions(100L) -> PlaybackContext.millions(100L)
                        else -> stick.likeCount
                    }
                playbackContext.updateStick(stick)
            }
        }

        countEffectBinding.countEffectOverlay.addView(
            LinearLayout(requireContext()).apply {
                orientation = LinearLayout.VERTICAL
                addView(plusOneButton, LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT))
                addView(stickItemButton, LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT))
            },
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP or Gravity.START).apply {
                topMargin = toPixels(80)
            })

        disposeOnDestroy(
            Observable.merge(
                playbackContext.playerState.observe(),
                playbackContext.likeCount,
                playbackContext.stickList,
                playbackContext.timeline,
            )
                .subscribe {
                    val visible = isSupportedTimeline()
                    if (visible) {
                        // Each debug button is shown only while another tap could still cross a
                        // milestone below millions(100L).
                        fadeView(stickItemButton, playbackContext.getSelectedStick()?.let { it.likeCount < PlaybackContext.millions(100L) } == true)
                        fadeView(plusOneButton, playbackContext.likeCount.getValue()!! < PlaybackContext.millions(100L))
                    } else {
                        fadeView(plusOneButton, false)
                        fadeView(stickItemButton, false)
                    }
                }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        countEffectBinding = getBinding()

        // Debug buttons are added only when PlaybackDebug is enabled for this activity.
        if (PlaybackDebug.isEnabled(activity)) {
            setupDebugButtons()
        }

        // The dim layer takes touches without reacting to clicks while an effect is shown.
        ViewUtils.dispatchNoClickTouchEvents(countEffectBinding.dim)

        disposeOnDestroy(
            Observable.merge(
                playbackContext.observeAction(2),
                playbackContext.observeAction(27)
            )
                .subscribe {
                    // Actions 2 and 27 clear both trackers. The next like count or stick list then
                    // rebuilds its thresholds from the current values.
                    currentLikeCount = 0
                    thresholdsByStick = null
                }
        )
        disposeOnDestroy(
            playbackContext.likeCount
                .observe()
                .filter { isSupportedTimeline() }
                .doOnNext { count ->
                    if (currentLikeCount == 0L && count > 0L) {
                        currentLikeCount = count
                        likeCountThresholds.clear()
                        longArrayOf(1, 10, 100)
                            .map { PlaybackContext.millions(it) }
                            .filter { currentLikeCount < it }
                            .forEach(likeCountThresholds::add)
                    }
                }
                .map { count ->
                    for (i in 0..likeCountThresholds.lastIndex) {
                        val threshold = likeCountThresholds[i]
                        if (threshold <= count) {
                            likeCountThresholds.removeAt(i)
                            return@map threshold
                        }
                    }
                    // A 0 result means no milestone was crossed, and the filter below drops it.
                    0L
                }
                .filter { it > 0 }
                .delay(100L, TimeUnit.MILLISECONDS, RxSchedulers.mainScheduler())
                .subscribe { count ->
                    showCountEffect(count)
                }
        )
        disposeOnDestroy(
            playbackContext.stickList
                .observe()
                .filter { isSupportedTimeline() }
                .subscribe { sticks ->
                    if (thresholdsByStick == null) {
                        if (sticks.isEmpty()) {
                            return@subscribe
                        }
                        thresholdsByStick = SparseArray()
                        val thresholds = longArrayOf(1, 10, 20, 30, 40, 50, 60, 70, 80, 90, 100)
                        sticks.forEach { stick ->
                            var thresholdsByStick: LinkedList<Long>? = null
                            for (thresholdMillion in thresholds) {
                                val threshold = PlaybackContext.millions(thresholdMillion)
                                // The check is "<=", so a stick sitting exactly on a milestone
                                // keeps it, and that milestone passes the peek check below right
                                // away. A stick at 15M keeps 20M through 100M. A stick above 100M
                                // gets no list and is never tracked.
                                if (stick.likeCount <= threshold) {
                                    if (thresholdsByStick == null) {
                                        thresholdsByStick = LinkedList()
                                    }
                                    thresholdsByStick!!.add(threshold)
                                }
                            }
                            if (thresholdsByStick != null) {
                                this.thresholdsByStick!!.put(stick.stickSeq, thresholdsByStick)
                            }
                        }
                    }

                    sticks.forEach { stick ->
                        val stickThresholds = thresholdsByStick!![stick.stickSeq] ?: return@forEach
                        // A stick whose milestones are used up is dropped from the map, so it
                        // costs nothing on later lists.
                        if (stickThresholds.isEmpty()) {
                            thresholdsByStick!!.remove(stick.stickSeq)
                        } else {
                            val threshold = stickThresholds.peek()
                            if (threshold != null && threshold <= stick.likeCount) {
                                stickThresholds.poll()
                                showStickItemEffect(stick, threshold)
                                // Only one stick effect starts per emission. Other sticks that
                                // crossed a milestone are checked again on the next list update.
                                return@subscribe
                            }
                        }
                    }
                }
        )
        disposeOnDestroy(
            playbackContext.countEffect
                .filter { it.isEmpty() }
                .subscribe {
                    // Queued effects are thrown away on timelines other than VOD, LIVE, PREVIEW
                    // and COMING_SOON, so none of them replays after switching back.
                    if (!isSupportedTimeline()) {
                        pendingEffects.clear()
                        return@subscribe
                    }

                    if (pendingEffects.isEmpty()) {
                        return@subscribe
                    }
                    pendingEffects.poll()?.let { pendingEffect ->
                        logger.debug("show pending effect: ${pendingEffect.count}")
                        pendingEffect.stick?.let { stick ->
                            showStickItemEffect(stick, pendingEffect.count)
                        } ?: run {
                            showCountEffect(pendingEffect.count)
                        }
                    }
                }
        )
        disposeOnDestroy(
            playbackContext.theaterMode
                .observe()
                .subscribe { inTheaterView ->
                    (countEffectBinding.fullscreenEffectView.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                        if (inTheaterView) toPixels(20) else 0
                }
        )
    }

    private fun showCountEffect(count: Long) {
        // Only one effect plays at a time. Any later one waits in pendingEffects until countEffect
        // is cleared.
        if (!playbackContext.countEffect.getValue().isEmpty()) {
            logger.info("enqueue $count million")
            pendingEffects.add(PendingEffect(count))
            return
        }

        val hasLightStick = playbackContext.getVideoModel()?.hasLightStick() ?: false
        val lightStickPath = if (hasLightStick) "lottie/stick/count/" else "lottie/count/"

        // Counts below millions(1L) match no branch and show nothing.
        when {
            count >= PlaybackContext.millions(100L) -> {
                logger.info("show 100 million!")
                // The 10M and 100M effects pass isOverlay = false and play in
                // fullscreenEffectView. The 1M effect keeps the default and plays in effectView.
                playbackContext.countEffect.setValue(PlaybackContext.CountEffect(count, isOverlay = false))

                var duration = 0L
                val imageId = if (hasLightStick) {
                    duration = 2500L
                    if (playbackContext.isPortrait()) R.drawable.rb else R.drawable.qb
                } else {
                    0
                }

                val fileName =
                    if (playbackContext.isPortrait()) "cntAnim_100m.json" else "cntAnim_100m_land.json"
                playLottieEffect("$lightStickPath$fileName", imageId, duration)
            }
            count >= PlaybackContext.millions(10L) -> {
                logger.info("show 10 million!")
                playbackContext.countEffect.setValue(PlaybackContext.CountEffect(count, isOverlay = false))

                var duration = 0L
                val imageId = if (hasLightStick) {
                    duration = 2500L
                    if (playbackContext.isPortrait()) R.drawable.tb else R.drawable.sb
                } else {
                    0
                }

                val fileName =
                    if (playbackContext.isPortrait()) "cntAnim_10m.json" else "cntAnim_10m_land.json"
                playLottieEffect("$lightStickPath$fileName", imageId, duration)

            }
            count >= PlaybackContext.millions(1L) -> {
                logger.info("show 1 million!")
                playbackContext.countEffect.setValue(PlaybackContext.CountEffect(count))

                fadeView(countEffectBinding.effectView, true)
                fadeView(countEffectBinding.dim, true)
                disposeOnDestroy(
                    LottieUtils.loadComposition(activity, "${lightStickPath}${"cntAnim_1m.json"}")
                        .flatMap { composition ->
                            val endMillis = composition.duration.toLong()
                            countEffectBinding.effectView.setComposition(composition)
                            getTargetRect(findEffectTargetView())?.let { targetRect ->
                                val bleed = abs(composition.bounds.height() - targetRect.height()) / 2
                                (countEffectBinding.effectView.layoutParams as FrameLayout.LayoutParams).apply {
                                    leftMargin = 0
                                    topMargin = if (playbackContext.isLandscape()) {
                                        toPixels(if (playbackContext.isSmallScreen()) 12 else 15)
                                    } else {
                                        targetRect.top - bleed + toPixels(20)
                                    }
                                    gravity = Gravity.TOP or (
                                            if (playbackContext.isLandscape()) Gravity.START else Gravity.CENTER_HORIZONTAL
                                            )
                                }
                                countEffectBinding.effectView.requestLayout()
                            }
                            countEffectBinding.effectView.playAnimation()
                            Observable.timer(endMillis, TimeUnit.MILLISECONDS, RxSchedulers.mainScheduler())
                        }
                        .subscribe({
                            // Both the success and the error path clear countEffect and hide the
                            // views. Without that, a failed load would block the pending queue
                            // forever.
                            playbackContext.countEffect.clear()
                            fadeView(countEffectBinding.effectView, false)
                            fadeView(countEffectBinding.dim, false)
                        }, {
                            playbackContext.countEffect.clear()
                            fadeView(countEffectBinding.effectView, false)
                            fadeView(countEffectBinding.dim, false)
                        })
                )
            }
        }
    }

    /**
     * When imageId is non-zero, the overlay image fades in after duration ms. The effect ends at
     * the composition's full length: with endMillis 4000 and duration 2500, the second timer waits
     * 1500.
     */
    private fun playLottieEffect(filePath: String, @DrawableRes imageId: Int, duration: Long) {
        disposeOnDestroy(
            LottieUtils.loadComposition(activity, filePath)
                .flatMap { composition ->
                    fadeView(countEffectBinding.fullscreenEffectView, true)
                    fadeView(countEffectBinding.dim, true)

                    countEffectBinding.fullscreenEffectView.setComposition(composition)
                    countEffectBinding.fullscreenEffectView.playAnimation()
                    val endMillis = composition.duration.toLong()
                    if (imageId != 0) {
                        Observable.timer(duration, TimeUnit.MILLISECONDS, RxSchedulers.mainScheduler())
                            .flatMap {
                                countEffectBinding.fullscreenEffectOverlay.setImageResource(imageId)
                                animateView(countEffectBinding.fullscreenEffectOverlay, true, 500L)
                                Observable.timer(
                                    endMillis - duration,
                                    TimeUnit.MILLISECONDS,
                                    RxSchedulers.mainScheduler()
                                )
                            }
                    } else {
                        Observable.timer(endMillis, TimeUnit.MILLISECONDS, RxSchedulers.mainScheduler())
                    }
                }
                .subscribe({
                    playbackContext.countEffect.clear()
                    fadeView(countEffectBinding.fullscreenEffectOverlay, false)
                    fadeView(countEffectBinding.fullscreenEffectView, false)
                    fadeView(countEffectBinding.dim, false)
                }, {
                    playbackContext.countEffect.clear()
                    fadeView(countEffectBinding.fullscreenEffectOverlay, false)
                    fadeView(countEffectBinding.fullscreenEffectView, false)
                    fadeView(countEffectBinding.dim, false)
                })
        )
    }

    private fun showStickItemEffect(stick: Stick, count: Long) {
        if (!playbackContext.countEffect.getValue().isEmpty()) {
            logger.info("enqueue $count for $stick")
            pendingEffects.add(PendingEffect(count, stick))
            return
        }

        logger.info("show $count for $stick")
        playbackContext.countEffect.setValue(PlaybackContext.CountEffect(count, stick.stickSeq))

        fadeView(countEffectBinding.effectView, true)
        fadeView(countEffectBinding.dim, true)
        // The animation file is picked by count in units of millions(1L). This matches the stick
        // milestones 1, 10, 20 … 100 used above.
        val countNumber = count / PlaybackContext.millions(1L)
        disposeOnDestroy(
            LottieUtils.loadComposition(requireContext(), "lottie/stick/itemanim/itemAnim_${countNumber}m.json")
                .flatMap { composition ->
                    countEffectBinding.effectView.setComposition(composition)
                    countEffectBinding.effectFandom.text = stick.effectPhrase

                    val animLayoutParams = countEffectBinding.effectView.layoutParams as FrameLayout.LayoutParams
                    val textLayoutParams = countEffectBinding.effectFandom.layoutParams as FrameLayout.LayoutParams

                    if (playbackContext.isLandscape()) {
                        animLayoutParams.run {
                            leftMargin = 0
                            topMargin = toPixels(if (playbackContext.isSmallScreen()) 12 else 15)
                            gravity = Gravity.TOP or Gravity.START
                        }
                        textLayoutParams.run {
                            leftMargin = toPixels(46)
                            topMargin = toPixels(if (playbackContext.isSmallScreen()) 80 else 83)
                            gravity = Gravity.TOP or Gravity.START
                        }
                    } else {
                        // In portrait the layout is only moved when the anchor view exists.
                        // Otherwise the previous margins are kept.
                        getTargetRect(findAnchorView())?.let { targetRect ->
                            val bleed = abs(composition.bounds.height() - targetRect.height()) / 2
                            animLayoutParams.run {
                                leftMargin = 0
                                topMargin = targetRect.top - bleed + toPixels(31)
                                gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                            }
                            textLayoutParams.run {
                                leftMargin = 0
                                topMargin = targetRect.top - bleed + toPixels(99)
                                gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                            }
                        }
                    }
                    countEffectBinding.effectFandom.requestLayout()
                    countEffectBinding.effectView.requestLayout()
                    countEffectBinding.effectView.playAnimation()
                    // The fandom text fades in at 900 ms and starts fading out 200 ms before the
                    // composition ends. The fade-out then runs its final 200 ms. For a 3000 ms
                    // composition the text is shown from 900 to 2800 and is hidden at 3000.
                    Observable.timer(900L, TimeUnit.MILLISECONDS, RxSchedulers.mainScheduler())
                        .flatMap {
                            animateView(countEffectBinding.effectFandom, true, 500L)
                            Observable.timer(
                                composition.duration.toLong() - 900L - 200L,
                                TimeUnit.MILLISECONDS,
                                RxSchedulers.mainScheduler()
                            )
                        }
                        .flatMap {
                            animateView(countEffectBinding.effectFandom, false, 200L)
                            Observable.timer(200L, TimeUnit.MILLISECONDS, RxSchedulers.mainScheduler())
                        }
                }
                .subscribe({
                    playbackContext.countEffect.clear()
                    fadeView(countEffectBinding.effectView, false)
                    fadeView(countEffectBinding.effectFandom, false)
                    fadeView(countEffectBinding.dim, false)
                }, {
                    playbackContext.countEffect.clear()
                    fadeView(countEffectBinding.effectView, false)
                    fadeView(countEffectBinding.effectFandom, false)
                    fadeView(countEffectBinding.dim, false)
                })
        )
    }
}
