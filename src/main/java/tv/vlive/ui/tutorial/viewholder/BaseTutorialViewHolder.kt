package tv.vlive.ui.tutorial.viewholder

import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import androidx.annotation.AnimRes
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.R
import com.navercorp.vlive.uisupport.utils.AnimationUtils
import tv.vlive.ui.tutorial.TutorialItem

/**
 * Base for tutorial page holders; an item's first toggle plays the enter animation, later toggles
 * fade the whole item view in once.
 */
open class BaseTutorialViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    companion object {
        const val defaultDuration = 500L
        const val slideStartOffset = 200L
        const val slideDuration = 250L
    }

    private val titleIv: ImageView by lazy { itemView.findViewById<ImageView>(R.id.titleIv) }

    private fun fadeInItem(item: TutorialItem) {
        if (!item.needsFadeIn) return
        // Cleared before animating so a second toggle of the same item never replays the fade.
        item.needsFadeIn = false
        fadeItemView(true)
    }

    private fun fadeInTitle() {
        titleIv.alpha = 0f
        AnimationUtils.fadeIn(titleIv, defaultDuration)
    }

    open fun bindItem(item: TutorialItem) {
        // Already-animated items are shown directly on rebind instead of replaying the enter
        // animation.
        if (item.isAnimated) {
            showTitle()
        }
    }

    fun toggleItem(item: TutorialItem) {
        if (item.isAnimated) {
            fadeInItem(item)
        } else {
            // Marked before animating, so the next toggle takes the fade-in branch.
            item.isAnimated = true
            playEnterAnimation()
        }
    }

    open fun showTitle() {
        titleIv.visibility = View.VISIBLE
    }

    open fun playEnterAnimation() {
        fadeInTitle()
    }

    fun startAnimResource(view: View, @AnimRes anim: Int, duration: Long = defaultDuration, offset : Long = 0L) {
        // Made visible first so views hidden until their turn can run the animation at all.
        view.visibility = View.VISIBLE
        android.view.animation.AnimationUtils.loadAnimation(itemView.context, anim).apply {
            setDuration(duration)
            // Zero or negative offsets leave the animation's own start offset from the resource
            // untouched.
            if (offset > 0L) {
                startOffset = offset
            }
            view.startAnimation(this)
        }
    }

    fun fadeItemView(fadeIn: Boolean, listener: Animation.AnimationListener? = null) {
        android.view.animation.AnimationUtils.loadAnimation(itemView.context, if (fadeIn) R.anim.fade_in else R.anim.fade_out).apply {
            setDuration(defaultDuration)
            listener?.let(this::setAnimationListener)
            itemView.startAnimation(this)
        }
    }
}
