package com.naver.vapp.ui.globaltab.feed.item

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.naver.vapp.base.extension.getResId
import com.naver.vapp.model.Badge
import com.naver.vapp.model.feed.HomeBannerModel

class HomeBannerViewModel(val model: HomeBannerModel, private val itemClicked: (HomeBannerModel) -> Unit) {
    val thumbUrl: String
    val subTitleStart : String
    val subTitleEnd : String

    val firstTitle : String
    val secondTitle: String

    init {
        thumbUrl = model.thumbUrl

        // The sub title may carry two parts separated by '|'
        val parsed = model.subTitle.split("|")
        // Only an exact two-part split is used; "A | B" gives "A" and "B", while "A|B|C" keeps the
        // whole string as the start.
        if (parsed.size == 2) {
            // The predicate trim drops spaces and every control character up to ' ', not only
            // plain whitespace.
            subTitleStart = parsed[0].trim { it <= ' ' }
            subTitleEnd = parsed[1].trim { it <= ' ' }
        } else {
            subTitleStart = model.subTitle
            subTitleEnd = ""
        }
        firstTitle = model.firstTitle
        secondTitle = model.secondTitle

    }

    fun getBadgeDrawable(context: Context): Drawable? {
        if (model.badge != null) {
            // An AD badge never gets a drawable here; isAdBadge exposes it separately.
            if (model.badge === Badge.AD) {
                return null
            }

            val resId = model.badge.getResId()
            // getResId returns 0 for a badge with no drawable, so no lookup is made.
            if (resId == 0) {
                return null
            }
            return AppCompatResources.getDrawable(context, resId)
        }
        return null
    }

    val subTitleVisibility: Int
        get() {
            // Hidden only when both halves are empty.
            return if (subTitleStart.isEmpty() && subTitleEnd.isEmpty()) View.GONE else View.VISIBLE
        }

    val upcomingVisibility: Int
        get() = if (model.badge === Badge.Upcoming) View.VISIBLE else View.GONE

    val subTitleEndVisibility: Int
        get() = if (subTitleEnd.isEmpty()) View.GONE else View.VISIBLE

    val secondTitleVisibility: Int
        get() = if (secondTitle.isEmpty()) View.GONE else View.VISIBLE

    val isAdBadge: Boolean
        get() = model.badge != null && Badge.AD === model.badge

    fun performItemClick() {
        itemClicked(model)
    }

}
