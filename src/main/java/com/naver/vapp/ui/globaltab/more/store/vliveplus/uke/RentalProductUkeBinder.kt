package com.naver.vapp.ui.globaltab.more.store.vliveplus.uke

import androidx.databinding.ObservableBoolean
import com.naver.support.presenteradapter.ViewModel
import com.naver.support.presenteradapter.ViewModelConfig
import com.naver.vapp.R
import com.naver.vapp.base.util.getPriceText
import com.naver.vapp.base.util.isCoinAvailable
import com.naver.vapp.base.widget.WatchedProgressView
import com.naver.vapp.model.common.VideoModel
import com.naver.vapp.model.store.SaleStatus
import com.naver.vapp.shared.util.TimeUtils
import com.naver.vapp.ui.globaltab.more.store.vliveplus.uke.model.RentalVideoModel
import io.reactivex.functions.Consumer

@ViewModelConfig(
    layoutResId = R.layout.item_rental_product_uke,
    modelClass = RentalVideoModel::class
)
/**
 * Binds a RentalVideoModel row; exposes getters the item layout reads for rental state, price,
 * play time and on-air date.
 */
class RentalProductUkeBinder : ViewModel<RentalVideoModel>() {

    private val currentVideoPlaying = ObservableBoolean(false)

    private val isRentalActive: Boolean
        get() = model.isProductOnRental()

    private val isOnSale: Boolean
        get() = model.product?.saleStatus == SaleStatus.SALE

    fun getCurrentVideoPlaying() = currentVideoPlaying

    fun getVideoModel() : VideoModel = model.videoModel

    override fun onBind() {
        // The progress listener is attached before super.onBind() so it is already set when the
        // base binding runs.
        bindProgressListener()
        super.onBind()
    }

    fun canRentProduct() : Boolean {
        // Rentable only when a product exists, is not already on rental and is on sale.
        return model.hasProduct() && model.product?.isOnRental() != true && isOnSale
    }

    private fun bindProgressListener() {

        // Marks this item as playing while the progress view reports this item's video
        view.findViewById<WatchedProgressView>(R.id.watched_progress)
            .setOnProgressListener(object : Consumer<Long> {
                override fun accept(it: Long?) {
                    // -1 or another item's videoSeq both clear the flag, so only the matching
                    // video marks this row as playing.
                    if (it == -1L || it != getVideoModel().videoSeq) {
                        getCurrentVideoPlaying().set(false)
                    } else {
                        getCurrentVideoPlaying().set(true)
                    }
                }
            })
    }

    fun hasPlayTime() : Boolean {
        return getVideoModel().playTime > 0
    }

    fun getSaleStatusText() : String {
        return if (isRentalActive) {
            context.getString(R.string.product_available)
        } else {
            context.getString(R.string.no_sale)
        }
    }

    fun getPlayTimeText() : String = TimeUtils.getColonSeperatedTime(getVideoModel().playTime.toInt().toLong())

    fun getPriceText() : String {
        // Empty text when there is no product or no price policy, so getPriceText never sees an
        // empty policy list.
        return if (model.product != null && !model.product!!.pricePolicies.isNullOrEmpty())
            model.product!!.getPriceText(context, model.userCoin) else ""
    }

    /**
     * Shown while rented, or when a product exists but is off sale; a product on sale and not
     * rented hides it.
     */
    fun isActionVisible() = isRentalActive || (!isOnSale && model.hasProduct())

    fun getOnAirStartDateText() : String {

        // An empty onAirStartAt yields empty text instead of being parsed.
        return if (getVideoModel().onAirStartAt.isEmpty()) "" else TimeUtils
            .formatDotDateLocale(context, TimeUtils.parseFlexibleDate(getVideoModel().onAirStartAt))
    }

    fun isOnAirScheduled() : Boolean {
        // A future start counts as scheduled only when no product is attached.
        return TimeUtils.isFutureStart(getVideoModel().onAirStartAt) && !model.hasProduct()
    }

    fun hasRentalDiscount() : Boolean  {
        return if (model.hasProduct())
            // userCoin is declared non-null on RentalVideoModel, so the !! cannot fail here.
            model.product!!.isCoinAvailable(model.userCoin!!) else false
    }
}
