package tv.vlive.ui.home.fanship.detail.viewholder

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TableLayout
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import com.naver.support.util.DimensionUtils
import com.naver.vapp.R
import com.naver.vapp.model.v.Fanship
import com.naver.vapp.utils.TimeUtils
import com.navercorp.vlive.uisupport.extensions.setVisibility

import java.util.Date

import tv.vlive.ui.home.fanship.detail.FanshipDetailTicketHeader
import tv.vlive.ui.home.fanship.detail.FanshipItem
import tv.vlive.util.Text

class FanshipDetailTicketHeaderHolder(
    binding: ViewDataBinding
) : FanshipDetailBaseHolder(binding) {

    override fun bind(fanshipItem: FanshipItem) {
        // Other item types are ignored, leaving the views as they were from the last bind.
        if (fanshipItem !is FanshipDetailTicketHeader) {
            return
        }

        val pp = fanshipItem.productPackage
        itemView.findViewById<TextView>(R.id.tvTitle).text = pp.name
        // Both views are hidden on every bind so a recycled holder drops state from a previous
        // package; only OFFICIAL packages show them again.
        setVisibility(
            View.GONE,
            itemView.findViewById<TableLayout>(R.id.tableLayout),
            itemView.findViewById<TextView>(R.id.tvBeforeAfter)
        )
        if (pp.type == Fanship.ProductPackageType.OFFICIAL) {
            updateRecruitingStatus(pp)
            bindPeriods(pp)
        }
    }

    private fun bindPeriods(pp: Fanship.ProductPackage) {
        // Without the D-day label above it, the table gets its own top margin
        itemView.findViewById<TextView>(R.id.tvBeforeAfter).run {
            // Works only because updateRecruitingStatus runs first and bind hides tvBeforeAfter
            // before either call, so GONE here means no D-day or end label was set.
            if (visibility == View.GONE) {
                itemView.findViewById<TableLayout>(R.id.tableLayout).run {
                    (layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                        // The margin is only ever set, never reset, so a recycled holder keeps
                        // 12dp even after the label shows again.
                        topMargin = DimensionUtils.dpToPx(itemView.context, 12.0f)
                    }
                }
            }
        }
        itemView.findViewById<TableLayout>(R.id.tableLayout).run {
            visibility = View.VISIBLE
            val recruitingPeriod = itemView.findViewById<TextView>(R.id.tvRecruitingPeriod)
            val periodStart = TimeUtils.formatDotDateLocale(
                TimeUtils.parseDashDateTimeFlexible(
                    pp.recruitingStartAt
                )
            )
            val periodEnd = TimeUtils.formatDotDateLocale(
                TimeUtils.parseDashDateTimeFlexible(
                    pp.recruitingEndAt
                )
            )
            // Dates join with "~", e.g. start and end formatted by formatDotDateLocale around it.
            val period = "$periodStart~$periodEnd"
            recruitingPeriod.text = period
            val actPeriodTv = itemView.findViewById<TextView>(R.id.tvActPeriod)
            val actStart = TimeUtils.formatDotDateLocale(
                TimeUtils.parseDashDateTimeFlexible(
                    pp.startAt
                )
            )
            val actEnd = TimeUtils.formatDotDateLocale(TimeUtils.parseDashDateTimeFlexible(pp.endAt))
            actPeriodTv.text = "$actStart~$actEnd"
        }
    }

    private fun updateRecruitingStatus(pp: Fanship.ProductPackage) {
        val now = Date()
        val recruitingStart = TimeUtils.parseDashDateTimeFlexible(pp.recruitingStartAt)
        val recruitingEnd = TimeUtils.parseDashDateTimeFlexible(pp.recruitingEndAt)
        val context = itemView.context
        // Branches are checked in order; when now equals a boundary exactly, or a date fails to
        // parse, no branch matches and text color and style stay from the last bind.
        when {
            recruitingStart != null && now.before(recruitingStart) -> {
                val ms = recruitingStart.time - now.time
                // Milliseconds to fractional days, e.g. 36 hours gives 1.5, shown by toInt() as 1;
                // 86,400,000 ms per day still fits in Int.
                val days = ms.toFloat() / (1000 * 60 * 60 * 24).toFloat()
                // The D-day label is shown only while more than one day remains
                if (days <= 1) {
                    itemView.findViewById<TextView>(R.id.tvBeforeAfter).visibility = View.GONE
                } else {
                    val dDayPattern = context.getString(R.string.d_day)
                    itemView.findViewById<TextView>(R.id.tvBeforeAfter).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tvBeforeAfter).text =
                        String.format(dDayPattern, days.toInt())
                    itemView.findViewById<TextView>(R.id.tvRecruitingPeriod)
                        .setTextColor(Color.parseColor("#66ffffff"))
                    Text.setTextAppearance(
                        itemView.findViewById<TextView>(R.id.tvRecruitingPeriod),
                        R.style.RobotoRegular
                    )
                }
            }

            recruitingStart != null &&
                    recruitingEnd != null &&
                    now.after(recruitingStart) && now.before(recruitingEnd) -> {
                itemView.findViewById<TextView>(R.id.tvBeforeAfter).visibility = View.GONE
                // Text is cleared as well as hidden so a stale D-day or end label cannot reappear.
                itemView.findViewById<TextView>(R.id.tvBeforeAfter).text = ""
                itemView.findViewById<TextView>(R.id.tvRecruitingPeriod)
                    .setTextColor(Color.parseColor("#ffffff"))
                Text.setTextAppearance(
                    itemView.findViewById<TextView>(R.id.tvRecruitingPeriod),
                    R.style.RobotoBold
                )
            }

            recruitingEnd != null && now.after(recruitingEnd) -> {
                itemView.findViewById<TextView>(R.id.tvBeforeAfter).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tvBeforeAfter)
                    .setText(R.string.end_of_recruitment)
                itemView.findViewById<TextView>(R.id.tvRecruitingPeriod)
                    .setTextColor(Color.parseColor("#66ffffff"))
                Text.setTextAppearance(
                    itemView.findViewById<TextView>(R.id.tvRecruitingPeriod),
                    R.style.RobotoRegular
                )
            }
        }
    }
}
