package com.naver.vapp.ui.globaltab.more.store

import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.appcompat.content.res.AppCompatResources
import com.naver.support.presenteradapter.ViewModel
import com.naver.vapp.R
import com.naver.vapp.base.extension.getResId
import com.naver.vapp.model.Badge
import com.naver.vapp.shared.analytics.google.GAEcommerce
import com.naver.vapp.shared.util.TimeUtils
import com.naver.vapp.ui.globaltab.more.store.model.PanelPackageWide

class PackageWideUkeBinder() : ViewModel<PanelPackageWide>() {

    constructor(item: PanelPackageWide) : this() {
        model = item
    }

    fun getBadgeDrawable(): Drawable? {
        // Free rentals never show a badge, even when the item carries Badge.New.
        if (isFreeRental()) {
            return null
        }
        val badge = model.item.badge
        // Badge가 없는 경우
        if (badge == null || badge.isEmpty()) {
            return null
        }
        // Only Badge.New yields a drawable; any other badge values are ignored.
        return if (badge.contains(Badge.New)) {
            AppCompatResources.getDrawable(context, Badge.New.getResId())
        } else null
    }

    /**
     * Picks plural or singular wording from the count, e.g. 3 gives series_ea_number_p and 1 or 0
     * gives series_ea_number_s.
     */
    fun getRentalCountText(): String {
        return context.getString(
            if (isMultipleRental()) R.string.series_ea_number_p else R.string.series_ea_number_s,
            model.item.rentalVideoCount
        )
    }

    fun getPeriodText(): String {
        if (isFreeRental()) {
            return context.getString(R.string.series_free)
        }
        // Built as "start - end" using TimeUtils.formatStoreDate on both ends.
        return "${TimeUtils.formatExpireDate(model.item.startAt)} - ${TimeUtils.formatExpireDate(model.item.endAt)}"
    }

    fun hasDescription(): Boolean = !TextUtils.isEmpty(model.item.desc)

    /**
     * Free rental is decided purely by containsRental; getBadgeDrawable and getPeriodText both
     * depend on it.
     */
    fun isFreeRental(): Boolean = model.item.containsRental

    private fun isMultipleRental(): Boolean = model.item.rentalVideoCount > 1

    /**
     * The GA click event is sent even when listener is null.
     */
    fun handleClick(listener: OnStoreItemClickListener?) {
        listener?.onProductSelected(model.item.productId, model.item.packageProductId)
        GAEcommerce.Click.addProduct(model.item).send()
    }

    /**
     * Every bind sends an impression, so a recycled row re-reports each time it is bound.
     */
    override fun onBind() {
        GAEcommerce.List.addImpression(model.item).send()
    }
}
