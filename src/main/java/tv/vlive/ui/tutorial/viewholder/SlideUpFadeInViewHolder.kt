package tv.vlive.ui.tutorial.viewholder

import android.view.View
import android.widget.ImageView
import com.naver.vapp.R

class SlideUpFadeInViewHolder(itemView: View) : BaseTutorialViewHolder(itemView) {
    private val popupIv : View
        get() = itemView.findViewById(R.id.popupIv)

    private val mainIv : View
        get() = itemView.findViewById(R.id.mainIv)

    private fun getTitleIv() {
        // Popup starts 200 ms after the main image and runs 250 ms, so it lands at 450 ms, before
        // the 500 ms main slide finishes.
        startAnimResource(popupIv, R.anim.slide_up_with_fade_in, slideDuration, slideStartOffset)
    }

    /**
     * Separate from the base's private fadeInTitle, which still fades the title via super.
     */
    private fun fadeInTitle() {
        startAnimResource(mainIv, R.anim.slide_up_with_fade_in)
    }

    override fun showTitle() {
        super.showTitle()
        itemView.findViewById<ImageView>(R.id.mainIv).visibility = View.VISIBLE
        itemView.findViewById<ImageView>(R.id.popupIv).visibility = View.VISIBLE
    }

    override fun playEnterAnimation() {
        super.playEnterAnimation()
        fadeInTitle()
        getTitleIv()
    }
}
