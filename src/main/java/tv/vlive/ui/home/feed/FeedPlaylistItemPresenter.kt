package tv.vlive.ui.home.feed

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import com.naver.support.zenrorex.UkeCondition
import com.naver.support.zenrorex.UkeConditionFactory
import com.naver.support.zenrorex.UkeHolder
import com.naver.support.zenrorex.UkeViewModel
import com.naver.support.zenrorex.UkeViewModelPresenter
import com.naver.vapp.R
import com.naver.vapp.databinding.ItemFeedPlaylistBinding
import com.naver.vapp.model.v.common.VideoModel
import com.naver.vapp.model.v.common.isPaidVideo
import tv.vlive.ui.viewmodel.uke.PlaylistVideoViewModel

/**
 * Presents one video in a feed playlist; parentBadge picks light or dark styling and isPartialPaid
 * allows the paid badge.
 */
class FeedPlaylistItemPresenter(
    c: UkeCondition = UkeConditionFactory.clz(VideoModel::class.java),
    val parentBadge: Int,
    private val isPartialPaid: Boolean
) :
    UkeViewModelPresenter(c, R.layout.item_feed_playlist, UkeViewModel.Factory {
        PlaylistVideoViewModel()
    }) {

    override fun bind(viewHolder: UkeHolder, viewModel: Any?) {
        // The layout reads colours and badge visibility through the presenter, so it is bound
        // alongside the view model.
        super.bind(viewHolder, viewModel)
        (viewHolder.binding as ItemFeedPlaylistBinding).presenter = this
    }

    fun getOverlayColor() : Int {
        // Badge values 2 and 3 get the light scheme (white overlay, dark title); every other
        // value, including unknown ones, gets the dark scheme.
        return when(parentBadge) {
            2, 3 -> Color.parseColor("#80ffffff")
            else -> Color.parseColor("#80000000")
        }
    }

    fun getTitleColor() : Int {
        return when(parentBadge) {
            2, 3 -> Color.parseColor("#1C1C24")
            else -> Color.parseColor("#FFFFFF")
        }
    }

    fun getSubtitleColor(): Int {
        return when(parentBadge) {
            2, 3 -> Color.parseColor("#ffffff")
            else -> Color.parseColor("#000000")
        }
    }

    fun getBadgeDrawable(context: Context) : Drawable? {
        // The drawable is mutated in place with setColor; without mutate() other users of the same
        // oval resource may share the colour change.
        return (ContextCompat.getDrawable(context, R.drawable.oval)?.mutate() as GradientDrawable?)?.apply {
            when(parentBadge) {
                2, 3 -> {
                    setColor(ContextCompat.getColor(context, R.color.white_opa20))
                }
                else -> {
                    setColor(ContextCompat.getColor(context, R.color.black_opa20))
                }
            }
        }
    }

    fun getPaidBadgeVisibility(model: VideoModel): Int {
        // Shown only when the playlist is partly locked, the video is paid and it has not been
        // rented.
        return if (isPartialPaid && model.isPaidVideo && !model.rentalYn) View.VISIBLE else View.GONE
    }
}
