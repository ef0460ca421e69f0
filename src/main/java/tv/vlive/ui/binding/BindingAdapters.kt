package tv.vlive.ui.binding

import android.annotation.SuppressLint
import android.graphics.Outline
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewOutlineProvider
import android.view.WindowInsets
import androidx.annotation.RequiresApi
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.naver.support.presenteradapter.PresenterAdapter
import com.naver.support.zenrorex.ZenroRex
import com.naver.support.util.check
import com.naver.vapp.R
import com.navercorp.vlive.uisupport.base.RxLifecycle
import io.reactivex.Observable
import com.naver.vapp.shared.V
import tv.vlive.feature.playback.zentemex.PlayerManager
import tv.vlive.feature.scheme.util.VSchemeWrapper
import tv.vlive.model.TagList
import tv.vlive.ui.v2Playback.V2PlaybackContext
import tv.vlive.ui.widget.TagLayout
import com.naver.vapp.base.util.CutoutMode
import com.naver.vapp.base.util.findActivity
import com.naver.vapp.base.util.getCutoutMode

@SuppressLint("CheckResult")
object BindingAdapters {

    class WindowInsetsInfo {

        companion object {

            /**
             * Flags are OR-ed bit masks, e.g. 0x11 requests both horizontal and vertical cutout
             * padding.
             */
            const val HORIZONTAL_FLAG = 0x01
            const val VERTICAL_FLAG = 0x10

            // consumes the system window insets after they are applied
            const val IMMERSIVE_FLAG = 0x100
        }

    }

    /**
     * default status or navigation bar inset applier.
     */
    @BindingAdapter("applyWindowInsets")
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.M)
    fun setApplyWindowInsets(view: View, flags: Int) {
        if (V.Config.WINDOW_INSETS_ENABLED) {
            view.setOnApplyWindowInsetsListener { v, insets ->
                computeInsets(v, insets, flags)
            }
        }
    }

    /**
     * if forceToInsets is on,
     * it applies window insets always without checking the playback or navigation bar state.
     */
    @BindingAdapter("applyWindowInsets", "forceToInsets")
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.M)
    fun setApplyWindowInsetsForced(view: View, flags: Int, forceToInsets: Boolean) {
        if (V.Config.WINDOW_INSETS_ENABLED) {
            view.setOnApplyWindowInsetsListener { v, insets ->
                computeInsets(v, insets, flags, forceToInsets)
            }
        }
    }

    @BindingAdapter("applyWindowInsets", "lifeCycle")
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.M)
    fun setApplyWindowInsetsWithLifecycle(view: View, flags: Int, lifeCycle: RxLifecycle) {
        if (V.Config.WINDOW_INSETS_ENABLED) {
            view.setOnApplyWindowInsetsListener { v, insets ->
                computeInsets(v, insets, flags)
            }
            // Observable.just emits synchronously, so this only checks the state at bind time; a
            // view bound after resume asks for insets again straight away.
            val disposable = Observable.just(lifeCycle).subscribe{ liifecycle ->
                if(liifecycle.isResumed()){
                    view.requestApplyInsets()
                }
            }

            // Disposes the subscription when the lifecycle ends, if it has not already completed.
            lifeCycle.onDestroy {
                if (!disposable.isDisposed) {
                    disposable.dispose()
                }
            }
        }
    }

    @BindingAdapter("onLoadScheme")
    @JvmStatic
    fun setOnLoadScheme(view: View, scheme: String?) {
        view.setOnClickListener { VSchemeWrapper.run(scheme, view.context) }
    }

    @BindingAdapter("tags")
    @JvmStatic
    fun setTags(v: TagLayout, tagList: TagList) {
        v.setTags(tagList)
    }

    @BindingAdapter("tagStyle")
    @JvmStatic
    fun setTagStyle(v: TagLayout, style: TagLayout.Style) {
        v.setStyle(style)
    }

    @BindingAdapter("onGroupClick")
    @JvmStatic
    fun setOnGroupClick(group: Group, listener: View.OnClickListener) {
        // Group has no click handling of its own, so the listener goes on each referenced view
        // found from the root; ids that are not found are skipped.
        group.referencedIds.forEach { id ->
            group.rootView.findViewById<View>(id)?.setOnClickListener(listener)
        }
    }

    @BindingAdapter("cardElevationCompat")
    @JvmStatic
    fun setCardElevationCompat(card: CardView, elevation: Float) {
        // From API 21 elevation is native, so the requested value and corner overlap prevention
        // are used. Older devices get the default dimension with no overlap prevention.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            card.cardElevation = elevation
            card.preventCornerOverlap = true
        } else {
            card.cardElevation = card.resources.getDimension(R.dimen.card_default_elevation)
            card.preventCornerOverlap = false
        }
    }

    @BindingAdapter("items")
    @JvmStatic
    fun setItems(recyclerView: RecyclerView, list: List<Any>?) {
        // An empty or null list returns early and leaves the old items in place rather than
        // clearing the adapter.
        if (list == null || list.isEmpty()) {
            return
        }
        val adapter = recyclerView.adapter
        val presenterAdapter = adapter is PresenterAdapter
        // Fails unless the adapter is a PresenterAdapter or ZenroRex, the only two types handled
        // below.
        check(presenterAdapter || adapter is ZenroRex)
        if (presenterAdapter) {
            val item = adapter as PresenterAdapter
            item.clear()
            item.addAll(list)
            return
        }
        if (adapter is ZenroRex) {
            val item = adapter
            item.clear()
            item.addAll(list)
        }
    }

    @BindingAdapter("shadowElevation")
    @JvmStatic
    fun setShadowElevation(view: View, elevation: Float) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            view.elevation = elevation
            view.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(v: View?, outline: Outline?) {
                    val rect = Rect()
                    // With no background, the oval uses the view's full size; otherwise it uses
                    // the drawable's bounds. A null view gives an empty rect.
                    if (v?.background == null) {
                        rect.set(0, 0, v?.width ?: 0, v?.height ?: 0)
                    } else {
                        v.background?.copyBounds(rect)
                    }
                    outline?.setOval(rect)
                }
            }
        }
    }

    @BindingAdapter("birthdayAnimateDuration", "animationEnable")
    @JvmStatic
    fun setBirthdayAnimate(view: View, duration: Long, animationEnable: Boolean) {

        if (!animationEnable) {
            return
        }

        // A height of 0 means layout is not done yet, so the slide offset would be 0. The
        // animation waits for the first layout, then unregisters so it runs only once.
        if (view.height == 0) {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    v.removeOnLayoutChangeListener(this)
                    slideFadeIn(view, duration)
                }
            })
        } else {
            slideFadeIn(view, duration)
        }
    }

    /**
     * same as the forced variant, and also requests the insets again if the lifecycle is already resumed.
     */
    @BindingAdapter("applyWindowInsets", "lifeCycle", "forceToInsets")
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.M)
    fun setApplyWindowInsetsForcedWithLifecycle(view: View, flags: Int, lifeCycle: RxLifecycle, forceToInsets: Boolean) {
        if (V.Config.WINDOW_INSETS_ENABLED) {
            view.setOnApplyWindowInsetsListener { v, insets ->
                computeInsets(v, insets, flags, forceToInsets)
            }
            val disposable = Observable.just(lifeCycle).subscribe{ liifecycle ->
                if(liifecycle.isResumed()){
                    view.requestApplyInsets()
                }
            }

            lifeCycle.onDestroy {
                if (!disposable.isDisposed) {
                    disposable.dispose()
                }
            }
        }
    }

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.M)
    private fun computeInsets(v: View, insets: WindowInsets, flags: Int, forceToInsets: Boolean = false): WindowInsets {

        val context = v.context
        val activity = context.findActivity()
        // Kotlin's infix "and" binds looser than "!=", so this reads flags and (IMMERSIVE_FLAG !=
        // 0), which is flags and 1; it tests bit 0x01, not 0x100.
        val consumeAllVerticalInsets = flags and WindowInsetsInfo.IMMERSIVE_FLAG != 0
        val mode = activity?.getCutoutMode(insets, v) ?: CutoutMode.NONE
        // When true, padding is cleared instead of applying cutout padding. Forcing always takes
        // the cutout path.
        val appearingByContextOwner = if (forceToInsets) {
            false
        } else if (PlayerManager.isPopupPlaybackMode) {
            // In popup playback, a pending playback context takes the place of the navigation bar
            // check.
            V2PlaybackContext.getInstance(v.context).hasPending()
        } else {
            val r = activity?.window?.decorView?.rootWindowInsets
            if (r != null) {
                // A system bottom inset larger than the stable bottom inset is read as a visible
                // navigation bar, e.g. 168 - 0 = 168 > 0.
                val nav = r.systemWindowInsetBottom - r.stableInsetBottom
                nav > 0
            } else {
                false
            }
        }
        if (appearingByContextOwner) {
            v.setPadding(0, 0, 0, 0)
        } else {
            applyCutoutPadding(v, insets, mode, flags, appearingByContextOwner)
        }
        // Consuming stops the insets from reaching later views in dispatch; otherwise they pass on
        // unchanged.
        if (consumeAllVerticalInsets) {
            return insets.consumeSystemWindowInsets()
        }

        return insets
    }

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.KITKAT_WATCH)
    fun applyCutoutPadding(v: View, insets: WindowInsets, mode: CutoutMode, flags: Int, skipCutout: Boolean) {
        // Each branch replaces all four paddings, so padding set elsewhere on this view is lost.
        when (mode) {
            CutoutMode.TOP -> {
                // Only TOP honours skipCutout; the other sides ignore it.
                if (!skipCutout) {
                    v.setPadding(0, if (shouldApplyCutout(mode, flags)) insets.systemWindowInsetTop else 0, 0, 0)
                }
            }
            CutoutMode.LEFT -> {
                v.setPadding(if (shouldApplyCutout(mode, flags)) insets.systemWindowInsetLeft else 0, 0, 0, 0)
            }
            CutoutMode.BOTTOM -> {
                v.setPadding(0, 0, 0, if (shouldApplyCutout(mode, flags)) insets.systemWindowInsetBottom else 0)
            }
            CutoutMode.RIGHT -> {
                v.setPadding(0, 0, if (shouldApplyCutout(mode, flags)) insets.systemWindowInsetRight else 0, 0)
            }
            CutoutMode.NONE -> {
                v.setPadding(0, 0, 0, 0)
            }
            else -> {}
        }
    }

    @JvmStatic
    private fun shouldApplyCutout(mode: CutoutMode, flags: Int): Boolean {
        return when (mode) {
            // As in computeInsets, "and" binds looser than "!=", so each check here is flags and
            // 1, the HORIZONTAL bit, whatever flag is named.
            CutoutMode.TOP -> flags and WindowInsetsInfo.VERTICAL_FLAG != 0
            CutoutMode.LEFT -> flags and WindowInsetsInfo.HORIZONTAL_FLAG != 0
            CutoutMode.RIGHT -> flags and WindowInsetsInfo.HORIZONTAL_FLAG != 0
            CutoutMode.BOTTOM -> flags and WindowInsetsInfo.VERTICAL_FLAG != 0
            CutoutMode.NONE -> true
            CutoutMode.IMMERSIVE -> false
        }
    }

    @JvmStatic
    private fun slideFadeIn(view: View, duration: Long) {
        view.alpha = 0f
        // Starts one view-height below its place and slides up while fading from 0 to 1.
        view.translationY = view.height.toFloat()
        view.animate()
            .translationY(0f)
            .alpha(1f)
            .setDuration(duration)
            .start()
    }
}
