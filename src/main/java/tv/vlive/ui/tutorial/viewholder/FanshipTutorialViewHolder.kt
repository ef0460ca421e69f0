package tv.vlive.ui.tutorial.viewholder

import android.view.View
import com.naver.vapp.R
import tv.vlive.ui.tutorial.HeightAspectImageView

class FanshipTutorialViewHolder(itemView: View) : BaseTutorialViewHolder(itemView) {
    private val mainImage : HeightAspectImageView
        get() = itemView.findViewById(R.id.mainIv)

    /**
     * Despite its name, this slides up the main image, not the title.
     */
    private fun getTitleIv() {
        startAnimResource(mainImage, R.anim.slide_up_with_fade_in)
    }

    override fun showTitle() {
        super.showTitle()
        // Keeps the main image visible on rebind, matching what the enter animation would reveal.
        itemView.findViewById<HeightAspectImageView>(R.id.mainIv).visibility = View.VISIBLE
    }

    override fun playEnterAnimation() {
        super.playEnterAnimation()
        getTitleIv()
    }
}
