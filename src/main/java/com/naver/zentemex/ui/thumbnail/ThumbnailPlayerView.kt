package com.naver.zentemex.ui.thumbnail

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import com.naver.zentemex.Source
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.ui.component.LoadingProgressView
import com.naver.zentemex.ui.extensions.fadeTo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import com.naver.zentemex.ui.utils.dpToPx

class ThumbnailPlayerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    companion object {
        private const val TAG = "ThumbnailPlayerView"
        private const val ANIMATION_DURATION = 800L
    }

    enum class State {
        IDLE,
        LOADING,
        LOADED,
        PAUSED,
        PLAYING,
        FINISHED,
        ERROR
    }

    private val disposables = CompositeDisposable()
    private val thumbnailSize = 34.dpToPx(context)

    private var provider: ThumbnailProvider? = null
    private var animator: ValueAnimator? = null
    private var isTransitioning = false
    private var isPlaying = false

    var onStateChangedListener: OnStateChangeListener? = null

    private var activeIndex = 0
    private val activeImageView: ImageView
        get() = imageViews[activeIndex]
    private val inactiveImageView: ImageView
        get() = imageViews[(activeIndex + 1) % imageViews.size]

    private var isUpdatePending = true

    private val imageViews: Array<ImageView> = arrayOf(
            ImageView(context),
            ImageView(context))
    private val loadingView = LoadingProgressView(context)

    init {
        for (imageView in imageViews) {
            addView(imageView, 0)
        }
        addView(loadingView, FrameLayout.LayoutParams(thumbnailSize, thumbnailSize, Gravity.CENTER))
    }

    private val thumbnailProviderEventListener = object : ThumbnailProvider.EventListener {

        /** Transformation Matrix */
        val imageMatrix = Matrix()

        /** Update Pending Action */
        private var pendingAction: (() -> Unit)? = null

        private fun applyImageMatrix() {
            activeImageView.imageMatrix = imageMatrix
            // While a fade runs, the inactive view still shows the previous frame, so its matrix
            // is left alone.
            if (!isTransitioning) {
                inactiveImageView.imageMatrix = imageMatrix
            }
        }

        private fun updateImageOnTime(target: () -> Unit) {
            // Only the latest action runs on each tick; an update that arrives before the tick
            // replaces the earlier one.
            pendingAction = target
            // One shared ticker serves every update until reset() sets isUpdatePending back to
            // true.
            if (isUpdatePending) {
                isUpdatePending = false
                // The first tick is aligned to the next whole second; e.g. at ...2350 ms it fires
                // after 650 ms, then every 1000 ms.
                disposables.add(Observable.interval(
                        1000 - System.currentTimeMillis() % 1000, 1000, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            val action = pendingAction
                            pendingAction = null
                            action?.invoke()
                        })
            }
        }

        override fun onBitmapLoaded(bitmap: Bitmap?, isSprite: Boolean) {
            loadingView.fadeTo(0f)

            updateImageOnTime {
                fadeToNextImage()
                activeImageView.setImageBitmap(bitmap)

                // 트랜지션 중에는 비활성 뷰에 적용하지 않고
                // Sprite 이미지일 때는 설정한다.
                if (!isTransitioning || isSprite) {
                    inactiveImageView.setImageBitmap(bitmap)
                }
            }
            if (state == State.LOADING) {
                // Passes through LOADED so that listeners see it before PLAYING or PAUSED.
                state = State.LOADED
                // The play state chosen follows isPlaying, because play() or pause() may have been
                // called while loading.
                state = if (isPlaying) State.PLAYING else State.PAUSED
            }
        }

        override fun onUpdateImageDrawableRect(rectF: RectF, isInitial: Boolean) {
            imageMatrix.reset()
            // FILL maps the source rect onto the whole view without keeping its aspect ratio.
            imageMatrix.setRectToRect(rectF, RectF(0f, 0f, width.toFloat(), height.toFloat()), Matrix.ScaleToFit.FILL)

            if (isInitial) {
                applyImageMatrix()
            } else {
                updateImageOnTime {
                    fadeToNextImage()
                    applyImageMatrix()
                }
            }
        }

        override fun onError(e: Exception?) {
            Logger.warn(TAG, "onError: e = ${e?.message}")
            state = State.ERROR
        }

        override fun onFinished() {
            state = State.FINISHED
        }
    }

    var state: State = State.IDLE
        set(value) {
            if (field != value) {
                Log.d(TAG, "onStateChanged: old=$field, new=$value")
                field = value
                onStateChangedListener?.onStateChanged(value)
            }
        }

    fun load(source: Source) {
        // Loads only from IDLE; call release() to load a new source.
        if (state != State.IDLE) {
            return
        }
        Logger.error(TAG, "load: source=$source")
        reset()
        state = State.LOADING
        loadingView.alpha = 1f
        imageViews.forEach { it.setImageBitmap(null) }
        disposables.add(
                ZenteMex.installedConfigurationOrThrow.mediaLoader.load(source)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ media ->
                            Logger.error(TAG, "load success: isLive=${media.isLive}")
                            // Clearing here disposes the loader subscription from inside its own
                            // success callback, and it also drops any pending ticker.
                            disposables.clear()
                            val prov = if (media.isLive) {
                                LiveThumbnailProvider()
                            } else {
                                // Only the non-live path switches to MATRIX scaling, because
                                // onUpdateImageDrawableRect drives the crop through imageMatrix.
                                imageViews.forEach { it.scaleType = ImageView.ScaleType.MATRIX }
                                VodThumbnailProvider()
                            }
                            prov.eventListener = thumbnailProviderEventListener
                            prov.load(media)

                            // Applies a play() that was issued before the provider existed.
                            if (isPlaying) {
                                prov.play()
                            }
                            provider = prov
                        }, { e ->
                            Logger.warn(TAG, "load fail: message=${e.message}")
                            state = State.ERROR
                            disposables.clear()
                        })
        )
    }

    fun pause() {
        Logger.error(TAG, "pause:")
        isPlaying = false
        provider?.pause()
        animator?.pause()
        if (state == State.PLAYING) {
            state = State.PAUSED
        }
    }

    fun play() {
        Logger.error(TAG, "play:")
        isPlaying = true
        provider?.play()
        animator?.resume()
        if (state == State.PAUSED) {
            state = State.PLAYING
        }
    }

    fun release() {
        Logger.error(TAG, "release:")
        reset()
        isPlaying = false
        provider?.reset()
        state = State.IDLE
    }

    private fun fadeToNextImage() {
        // A fade that is already running is not restarted, and the index does not advance.
        if (animator?.isStarted == true) {
            return
        }
        isTransitioning = true
        // The active view becomes the newly shown one, raised to the front and faded in from alpha
        // 0 to 1 over the old view.
        activeIndex = (activeIndex + 1) % imageViews.size
        activeImageView.bringToFront()

        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = ANIMATION_DURATION
            addUpdateListener { activeImageView.alpha = it.animatedValue as Float }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    animator = null
                    isTransitioning = false
                }
            })
            start()
        }
    }

    private fun reset() {
        isTransitioning = false
        isUpdatePending = true
        // Update listeners are removed after cancel, so a cancelled animator no longer touches
        // alpha. onAnimationEnd still clears isTransitioning.
        animator?.apply {
            cancel()
            removeAllUpdateListeners()
            animator = null
        }
        activeIndex = 0
        // Puts view 0 back on top so that activeIndex matches the drawing order.
        activeImageView.bringToFront()
        disposables.clear()
    }

    interface OnStateChangeListener {
        fun onStateChanged(newState: State)
    }
}
