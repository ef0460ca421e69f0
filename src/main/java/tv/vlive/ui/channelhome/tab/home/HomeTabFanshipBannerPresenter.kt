package tv.vlive.ui.channelhome.tab.home

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.naver.support.zenrorex.UkeCondition
import com.naver.support.zenrorex.UkeConditionFactory
import com.naver.support.zenrorex.UkeEvent
import com.naver.support.zenrorex.UkeHolder
import com.naver.support.zenrorex.UkePresenter
import com.naver.vapp.R
import com.naver.vapp.databinding.ViewHomeTabFanshipBannerBinding
import com.naver.vapp.utils.DimenCalculator
import tv.vlive.VConstants

/**
 * Binds a HomeTabFanshipBanner to a one-line text, shortening the artist name when the full string
 * would not fit the screen width.
 */
class HomeTabFanshipBannerPresenter(
    condition: UkeCondition = UkeConditionFactory.clz(HomeTabFanshipBanner::class.java)
) : UkePresenter<HomeTabFanshipBanner>(condition) {
    class HomeTabFanshipBannerHolder(
        val binding: ViewHomeTabFanshipBannerBinding,
        event : UkeEvent
    ) : UkeHolder(binding.root, event)

    public override fun createHolder(parent: ViewGroup): UkeHolder {
        return HomeTabFanshipBannerHolder(
            DataBindingUtil.inflate<ViewHomeTabFanshipBannerBinding>(
                LayoutInflater.from(parent.context),
                R.layout.view_home_tab_fanship_banner,
                parent,
                false
            ),
            event
        )
    }

    public override fun bind(holder: UkeHolder, item: HomeTabFanshipBanner) {
        bindBanner(item, holder)
        holder.itemView.setOnClickListener {
            item.clickListener()
        }
    }

    private fun bindBanner(item: HomeTabFanshipBanner, holder: UkeHolder) {
        val ctx = holder.itemView.context
        val tvFanshipBanner = holder.itemView.findViewById<TextView>(R.id.tvFanshipBanner)
        if (item.isOnPromotion) {
            setBannerText(
                tvFanshipBanner,
                ctx.getString(R.string.channel_home_fanship_banner_promotion)
            )
            return
        }
        val artistName = item.title
        val text = ctx.getString(R.string.channel_home_fanship_banner, artistName)
        val maxWidth = computeTextMaxWidth(item.deviceWidth, ctx)
        setBannerText(tvFanshipBanner, text)

        // The width check runs against the text size the view is using now, so a full string
        // narrower than maxWidth is kept as it is.
        if (measureTextWidth(
                text,
                tvFanshipBanner.textSize.toInt(),
                tvFanshipBanner
            ) < maxWidth) {
            return
        }
        // breakText gives how many chars fit in maxWidth. Subtracting the template's extra chars
        // and a padding of TRUNCATE_PADDING_DP chars leaves the name length. For example, 40 chars
        // fit, the template adds 15 and the padding is 5, so the name is cut to 20.
        val truncateLength = measureTruncateLength(tvFanshipBanner, text, maxWidth, artistName)
        // A zero or negative length means not even part of the name fits, so the full text set
        // above is left in place.
        if (truncateLength <= 0) {
            return
        }
        setTruncatedText(ctx, artistName, truncateLength, tvFanshipBanner)
    }

    private fun setBannerText(tvFanshipBanner: TextView, text: String) {
        tvFanshipBanner.text = text
    }

    private fun setTruncatedText(
        ctx: Context,
        artistName: String,
        truncateLength: Int,
        tvFanshipBanner: TextView
    ) {
        tvFanshipBanner.text = ctx.getString(
            R.string.channel_home_fanship_banner,
            artistName.substring(0, truncateLength).plus(VConstants.serverUrl)
        )
    }

    /**
     * TRUNCATE_PADDING_DP is subtracted as a count of characters, not converted from dp.
     */
    private fun measureTruncateLength(
        tvFanshipBanner: TextView,
        text: String,
        maxWidth: Int,
        artistName: String
    ) = tvFanshipBanner
        .paint
        .breakText(text, true, maxWidth.toFloat(), null) - (text.length - artistName.length) -
            TRUNCATE_PADDING_DP

    /**
     * For example, a 1080px device width with a 30px min margin and 5dp at density 3 (15px) gives
     * 1035px.
     */
    private fun computeTextMaxWidth(deviceWidth: Int, ctx: Context): Int {
        val maxTextWidth = deviceWidth -
                ctx.resources.getDimensionPixelSize(R.dimen.channel_home_fanship_banner_text_min_margin) -
                DimenCalculator.dpToPxCached(DEFAULT_MARGIN_DP)
        return maxTextWidth
    }

    private fun measureTextWidth(text: String, textSize: Int, textView: TextView): Int {
        val bounds = Rect()
        val paint = textView.paint
        // This writes the size into the view's shared Paint, so it also affects the later
        // breakText call.
        paint.textSize = textSize.toFloat()

        var textWidth = 0
        // For multi-line text, the widest line decides the result.
        text.lines().forEach {
            paint.getTextBounds(it, 0, it.length, bounds)
            textWidth = maxOf(textWidth, bounds.width())
        }
        return textWidth
    }

    companion object {
        private const val TRUNCATE_PADDING_DP = 5
        private const val DEFAULT_MARGIN_DP = 5f
    }
}
