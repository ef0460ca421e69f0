package com.naver.vapp.base.widget

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import com.airbnb.lottie.LottieComposition
import com.naver.vapp.R
import com.naver.vapp.base.util.LottieUtils
import com.naver.vapp.databinding.BottomMenuItemViewBinding
import com.naver.vapp.shared.extension.setMarginLeft
import com.naver.vapp.shared.util.AnimationUtils
import com.naver.vapp.shared.util.DimensionUtils
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * One bottom menu entry that shows a static icon, an optional icon animation, an update dot, a
 * count bubble and a title.
 */
class BottomMenuItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding: BottomMenuItemViewBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.bottom_menu_item_view, this, true

    )

    private var disposable: Disposable? = null
    private var animatorListener: Animator.AnimatorListener? = null


    /**
     * Shows the animation view first, since it may be GONE and then has no size.
     */
    fun playIconAnimation() {
        val anim = binding.itemIconAnim
        setIconAnimVisible(true)
        // Wait for layout before starting the animation
        if (!ViewCompat.isLaidOut(anim) || anim.isLayoutRequested) {
            anim.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // Removed first so the listener runs only once and later layouts do not replay
                    // the animation.
                    v.removeOnLayoutChangeListener(this)
                    anim.playAnimation()
                }
            })
        } else {
            anim.playAnimation()
        }
    }

    fun setIconVisible(show: Boolean) {
        val itemIcon = binding.itemIcon
        // INVISIBLE rather than GONE, so the animation can sit in the icon's place without the
        // layout moving.
        itemIcon.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    fun setIconAnimVisible(show: Boolean) {
        val itemIconAnim = binding.itemIconAnim
        itemIconAnim.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setItemUpdateAnimating(visible: Boolean) {
        if (visible) {
            AnimationUtils.showFade(binding.itemUpdate)
        } else {
            AnimationUtils.hideFade(binding.itemUpdate)
        }
    }

    fun setProfileImageVisible(show: Boolean) {
        val profileImageView = binding.profileImageView
        profileImageView.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Disposes any composition load still running so it cannot touch the view after detach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (disposable != null) disposable!!.dispose()
    }


    fun setIcon(@DrawableRes drawableRes: Int) {
        val itemIcon = binding.itemIcon
        itemIcon.setBackgroundResource(drawableRes)
    }

    /**
     * An empty path leaves the view without an animation and adds no listener.
     */
    fun setIconAnimation(iconAnimPath: String) {
        if (iconAnimPath.isEmpty()) {
            return
        }
        // The composition arrives asynchronously, and a play request made before it arrives has
        // nothing to show.
        disposable = LottieUtils.loadComposition(context, iconAnimPath)
            .subscribe(object : Consumer<LottieComposition> {
                override fun accept(lottieComposition: LottieComposition) {
                    binding.itemIconAnim.setComposition(lottieComposition)
                }
            })
        // The static icon is hidden while the animation plays and restored when it ends or is
        // cancelled.
        animatorListener = object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
                setIconVisible(false)
            }

            override fun onAnimationEnd(animation: Animator?) {
                setIconVisible(true)
                setIconAnimVisible(false)
            }

            override fun onAnimationCancel(animation: Animator?) {
                setIconVisible(true)
                setIconAnimVisible(false)
            }

            override fun onAnimationRepeat(animation: Animator?) {}
        }
        // Each call adds another listener to the animation view, and none is ever removed here.
        binding.itemIconAnim.addAnimatorListener(animatorListener as Animator.AnimatorListener)
    }

    fun setItemUpdateStartMargin(startMarginPx: Int) {
        val itemUpdate = binding.itemUpdate
        itemUpdate.setMarginLeft(startMarginPx)
    }

    @SuppressLint("SetTextI18n")
    fun setNewCount(count: Int) {
        // Zero or negative counts hide the bubble.
        if (count <= 0) {
            binding.itemBubble.visibility = View.GONE
        } else {
            // Counts of 100 or more show "99+". The width grows with the text: 15dp for one digit,
            // 20dp for two, 25dp for "99+".
            if (count >= 100) {
                binding.itemBubble.text = "99+"
                binding.itemBubble.width = DimensionUtils.dpToPx(context, 25f)
            } else {
                binding.itemBubble.text = count.toString()
                if (count >= 10) {
                    binding.itemBubble.width = DimensionUtils.dpToPx(context, 20f)
                } else {
                    binding.itemBubble.width = DimensionUtils.dpToPx(context, 15f)
                }
            }
            binding.itemBubble.visibility = View.VISIBLE
        }
    }

    fun setProfileImageUrl(url: String?) {
        binding.profileImageView.setImageUrl(url)
    }

    fun setTitle(@StringRes titleRes: Int) {
        // Zero means no title, and the text view is removed from the layout.
        if (titleRes != 0) {
            binding.itemText.visibility = View.VISIBLE
            binding.itemText.setText(titleRes)
        } else {
            binding.itemText.visibility = View.GONE
        }
    }

}
