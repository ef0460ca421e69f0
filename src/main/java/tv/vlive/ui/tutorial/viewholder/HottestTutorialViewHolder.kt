package tv.vlive.ui.tutorial.viewholder

import android.view.View
import com.naver.vapp.R
import tv.vlive.ui.tutorial.HeightAspectImageView

class HottestTutorialViewHolder(itemView: View) : BaseTutorialViewHolder(itemView) {
    private val leftIv : HeightAspectImageView
        get() = itemView.findViewById(R.id.leftIv)

    private val rightIv : HeightAspectImageView
        get() = itemView.findViewById(R.id.rightIv)

    private fun getTitleIv() {
        startAnimResource(leftIv, R.anim.slide_right_with_fade_in)
    }

    /**
     * Private, so it does not replace the base fadeInTitle; the base title fade still runs through
     * super.playEnterAnimation.
     */
    private fun fadeInTitle() {
        startAnimResource(rightIv, R.anim.slide_left_with_fade_in)
    }

    /**
     * Both side images are shown on rebind since the enter animation is skipped for animated
     * items.
     */
    override fun showTitle() {
        super.showTitle()
        itemView.findViewById<HeightAspectImageView>(R.id.rightIv).visibility = View.VISIBLE
        itemView.findViewById<HeightAspectImageView>(R.id.leftIv).visibility = View.VISIBLE
    }

    override fun playEnterAnimation() {
        // Title fade from the base runs alongside both slide-ins, which start together with no
        // offset.
        super.playEnterAnimation()
        fadeInTitle()
        getTitleIv()
    }
}
