package tv.vlive.ui.viewmodel

import androidx.databinding.ObservableBoolean
import com.naver.support.presenteradapter.ViewModel
import com.naver.support.presenteradapter.ViewModelConfig
import com.naver.vapp.R
import com.naver.vapp.model.v.common.RentalVideoModel
import com.naver.vapp.model.v.common.VideoModel
import com.naver.vapp.model.v2.store.SaleStatus
import com.naver.vapp.utils.TimeUtils
import io.reactivex.functions.Consumer
import tv.vlive.ui.model.getPriceText
import tv.vlive.ui.model.isCoinAvailable
import tv.vlive.ui.widget.WatchedProgressView

@ViewModelConfig(layoutResId = R.layout.view_rental_product, modelClass = RentalVideoModel::class)
class RentalProductViewModel : ViewModel<RentalVideoModel>() {

    private val currentVideoSelected: ObservableBoolean = ObservableBoolean(false)

    val videoModel: VideoModel get() = model.videoModel

    // Marks this item as selected while the reported progress belongs to its own video
    private fun bindProgressListener() {
        // The listener is attached on every bind, so a recycled view reports against the video of
        // the model it now holds.
        view.findViewById<WatchedProgressView>(R.id.watchedProgress)
            .setOnProgressListener(Consumer {
                // A null or -1 progress id, or one for another video, clears the selection.
                if (it == null || it == -1 || it != videoModel.videoSeq) {
                    currentVideoSelected.set(false)
                } else {
                    currentVideoSelected.set(true)
                }
            })
    }

    private val isRented: Boolean get() = model.isOnRental()

    /**
     * The product is reported as on sale only when it exists and its sale status is SALE; a
     * missing product gives false.
     */
    private val hasSaleProduct: Boolean get() = model.product?.let { model.product!!.saleStatus == SaleStatus.SALE } ?: false

    /**
     * Rentable needs a product that is not already rented and is currently on sale.
     */
    val isRentable: Boolean get() {
        return model.hasProduct() &&
            model.product?.isOnRental != true &&
            hasSaleProduct
    }

    val saleStatusText : String get() {
        return if (isRented) context.getString(R.string.product_available) else context.getString(R.string.no_sale)
    }

    val playTimeText : String get() {
        return TimeUtils.formatDurationSeconds(videoModel.playTime.toLong())
    }

    fun hasPlayTime() : Boolean {
        return videoModel.playTime > 0
    }

    val priceText: String get() {
        return model.product?.let {
            // A product with no price policies shows an empty price rather than calling
            // getPriceText.
            if (it.pricePolicies.isNullOrEmpty()) {
                ""
            } else {
                it.getPriceText(model.userCoin)
            }
        } ?: ""
    }

    /**
     * True when already rented, or when a product exists but is not on sale.
     */
    val isPurchaseAvailable : Boolean get() = isRented || (!hasSaleProduct && model.hasProduct())

    val currentVideoSelectedState : ObservableBoolean get() = currentVideoSelected

    val onAirStartText : String get() {
        val startDate = videoModel.onAirStartAt
        // An empty start time shows as an empty string instead of being parsed.
        return if (startDate.isEmpty()) {
            ""
        } else {
            TimeUtils.formatDotDateLocale(TimeUtils.parseDate(startDate))
        }
    }

    val isCoinPayable : Boolean get() = model.product?.let { it.isCoinAvailable(model.userCoin) } ?: false

    val isUpcomingWithoutProduct: Boolean get() {
        return TimeUtils.isFutureDateTime(videoModel.onAirStartAt) && !model.hasProduct()
    }

    /**
     * The progress listener is bound before super.onBind runs.
     */
    override fun onBind() {
        bindProgressListener()
        super.onBind()
    }
}
