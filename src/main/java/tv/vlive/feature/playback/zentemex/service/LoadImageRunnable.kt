package tv.vlive.feature.playback.zentemex.service

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.naver.vapp.utils.ImageUtil

/**
 * Loads the image at the given address into the view when run.
 */
class LoadImageRunnable(private val view: ImageView, private val url: String?): Runnable {
    override fun run() {
        // A null url leaves the view untouched, so nothing is requested.
        if (url != null) {
            Glide.with(view.context)
                    .load(ImageUtil.buildImageUrl(url, ImageUtil.ImageType.FULL))
                    .into(view);
        }
    }
}
