package com.naver.vapp.ui.globaltab.more.store.vliveplus.uke

import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.naver.support.presenteradapter.ViewModel
import com.naver.support.presenteradapter.ViewModelConfig
import com.naver.vapp.R
import com.naver.vapp.base.downloader.DownloadCommons
import com.naver.vapp.base.downloader.DownloadState
import com.naver.vapp.base.downloader.DownloadUtil
import com.naver.vapp.base.downloader.VDownloadManager
import com.naver.vapp.base.navigation.NavAnimationType
import com.naver.vapp.base.widget.alertdialog.VDialogHelper
import com.naver.vapp.model.store.Currency
import com.naver.vapp.model.store.Product
import com.naver.vapp.shared.util.DeviceInfoUtil
import com.naver.vapp.shared.util.TimeUtils
import com.naver.vapp.ui.globaltab.more.store.vliveplus.uke.model.ProductInfo
import com.naver.vapp.ui.home.HomeActivity
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import java.text.NumberFormat

@ViewModelConfig(
    layoutResId = R.layout.Hh,
    modelClass = ProductInfo::class)
class ProductInfoUkeBinder : ViewModel<ProductInfo>(), DownloadCommons.DownloadListener {

    val product: Product
    get() = model.product

    val productImageUrl: String
    get() = model.getProductImageUrl()
    val isThumbnailVisible: Boolean
    get() = productImageUrl.isNotEmpty()

    val productDescription: String
    get() = model.getPriceText()

    val productName: String
        get() = model.getProductTitle()

    val discountPercentText: String
    get() {
        return if (model.getDiscountRate() > 0) {
            val format = NumberFormat.getInstance()
            // The rate is truncated to a whole number and locale-grouped, e.g. 15.7 gives "15%";
            // zero or negative gives an empty string.
            format.format(model.getDiscountRate().toLong()) + "%"
        } else {
            ""
        }
    }
    val openDateText: String
    get() {
        // For rental products the public open date is used (and may be null); otherwise
        // onAirStartAt is required and throws if null.
        val openAt = if (product.data?.rentalYn == true) product.data?.publicOpenAt else product.onAirStartAt!!
        if (TextUtils.isEmpty(openAt)) {
            return ""
        }
        var formatDateTimeForLocale = TimeUtils.formatDateTimeForLocale(
            context,
            TimeUtils.parseGmt9DateTime(openAt)
        )
        if (TextUtils.isEmpty(formatDateTimeForLocale)) {
            return ""
        }
        // Rental text fills the free-date string with the locale-formatted date.
        if (isRentalProduct) {
            formatDateTimeForLocale =
                String.format(context.getString(R.string.aM), formatDateTimeForLocale)
        }
        return formatDateTimeForLocale
    }
    val saleStatusText: String
    get() = when {
        isOnRental -> context.getString(R.string.zF)
        isPaidProduct -> {
            // A negative price amount shows no price text.
            val price = if (model.getPriceAmount() < 0) "" else model.getFormattedPrice()
            price
        }
        else -> {
            val relatedCoupons = product.relatedCoupons
            // Only the first coupon's canUse decides between the two labels; no coupons falls back
            // to the same label as an unusable one.
            if (null != relatedCoupons && !relatedCoupons.isEmpty()) {
                if (relatedCoupons[0].canUse) {
                    getString(R.string.Ta)
                } else {
                    getString(R.string.fz)
                }
            } else {
                getString(R.string.fz)
            }

        }
    }

    val rentalLabelVisibility: Int
    get() = if (hasRights && !isRentalProduct && !isOnRental) {
        View.GONE
    } else {
        View.VISIBLE
    }

    val purchaseVisibility: Int
    get() = if (hasRights && !isRentalProduct) {
        View.VISIBLE
    } else {
        View.GONE
    }

    val discountVisibility: Int
    get() = if (!hasRights && hasAvailableCoupon() && !isRentalProduct) {
        View.VISIBLE
    } else View.GONE

    val discountLabelVisibility: Int
    get() = when {
        isOnRental -> {
            View.GONE
        }
        isPaidProduct -> {
            if (model.getDiscountRate() > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        else -> {
            View.GONE
        }
    }

    val couponCount: Int
    get() = model.getTotalCoinAmount()

    val couponVisibility: Int
    get() = if (!hasRights && hasAvailableCoupon()) {
        View.GONE
    } else View.VISIBLE

    private fun hasAvailableCoupon(): Boolean {
        val relatedCoupons = product.relatedCoupons
        // Only the first related coupon is consulted.
        return relatedCoupons != null && relatedCoupons.size > 0 && relatedCoupons[0].canUse
    }

    val eventTitle: String?
    get() = product.data?.publicEventTitle
    val eventSubtitle: String?
    get() = product.data?.publicEventSubtitle

    val eventUrl: String?
    get() = product.data?.publicEventUrl

    val hasJoinEvent: Boolean
        get() = product.hasJoinEvent()

    val streamingVisibility: Int
    get() = if (hasRights && hasStreamingRight) View.VISIBLE else View.GONE

    private val hasStreamingRight: Boolean
    get() = product.hasStreamingRight()

    private val hasDownloadRight: Boolean
    get() = product.hasDownloadRight()

    val hasRights: Boolean
    get() = product.hasRights()

    val isRentalOnly: Boolean
    get() = isRentalProduct && !isOnRental

    /**
     * VCOIN is matched case-insensitively against the price description; owned rental products
     * never count.
     */
    val isVCoinPriced: Boolean
        get() = ((!isRentalProduct || !hasRights) && model.isOnSaleWithPolicies()
            && model.getPriceDescription().equals(Currency.VCOIN.toString(), ignoreCase = true))

    val playButtonVisibility: Int
    get() = if (!isRentalProduct &&
        hasRights &&
        hasDownloadRight &&
        isVod &&
        isWatchable &&
        isDownloadable
    ) {
        val item =
            VDownloadManager.getInstance().getDownloadItem(product.videoSeq.toLong())
        // The play button stays visible until the local copy is COMPLETE, so an unfinished or
        // missing download still offers playback.
        if (item == null || item.downloadState != DownloadState.COMPLETE) {
            View.VISIBLE
        } else {
            View.GONE
        }
    } else {
        View.GONE
    }

    val downloadVisibility: Int
    get() = if (!isRentalProduct &&
        hasRights &&
        hasDownloadRight &&
        isVod &&
        isWatchable
    ) {
        val item =
            VDownloadManager.getInstance().getDownloadItem(product.videoSeq.toLong())
        // The download status row appears only for an item in progress, queued, paused or errored;
        // NONE and COMPLETE hide it.
        if (item != null && item.downloadState != DownloadState.NONE && item.downloadState != DownloadState.COMPLETE) {
            View.VISIBLE
        } else {
            View.GONE
        }
    } else {
        View.GONE
    }

    val downloadStatusText: String
    get() {
        val item =
            VDownloadManager.getInstance().getDownloadItem(product.videoSeq.toLong())
        if (item != null) {
            // DOWNLOADING and PAUSED both show progress, e.g. 42 becomes "42%"; any other state
            // yields an empty string.
            if ((item.downloadState == DownloadState.DOWNLOADING)
                || (item.downloadState == DownloadState.PAUSED)
            ) {
                return item.progressPercent.toString() + "%"
            } else if (item.downloadState == DownloadState.ERROR_PAUSED) {
                return getString(R.string.f)
            } else if (item.downloadState == DownloadState.QUEUE) {
                return getString(R.string.g)
            }
        }
        return ""
    }

    val pausedAlpha: Float
    get() {
        val item =
            VDownloadManager.getInstance().getDownloadItem(product.videoSeq.toLong())
        // A paused download is dimmed to 30% opacity; every other state, including no item, is
        // fully opaque.
        return if ((item != null) && item.downloadState == DownloadState.PAUSED) 0.3f else 1f
    }

    private val isVod: Boolean
    get() = product.isVod()

    private val isDownloadable: Boolean
    get() {
        // When the download flag is absent, the product counts as downloadable.
        return product.data?.downloadable ?: true
    }

    val isSeries: Boolean
    get() = model.isUpcoming()

    val isUpcomingNonRental: Boolean
    get() = model.isUpcoming() && !isRentalProduct

    private val isWatchable: Boolean
    get() = product.isWatchable()

    val isPaidNonRental: Boolean
    get() = model.isOnSaleWithPolicies() && !isRentalProduct

    val isPaidOrRental: Boolean
    get() = model.isOnSaleWithPolicies() || isRentalProduct

    private val isPaidProduct: Boolean
        get() = model.isOnSaleWithPolicies()


    /**
     * Throws if product data is missing; most visibility getters rely on this, so a product
     * without data cannot be bound.
     */
    private val isRentalProduct: Boolean
    get() = product.data!!.rentalYn

    val isRentalActive: Boolean
    get() = if (isRentalProduct) isOnRental else model.hasRights()

    val isPurchaseButtonEnabled: Boolean
    get() = if (isRentalProduct) !isOnRental else model.isPurchasable()

    val isPurchaseRequired: Boolean
    get() = isRentalProduct || !product.hasRights()

    private val isOnRental: Boolean
        get() = product.isOnRental()

    override fun onProgress(playlistSeq: Long, percent: Int) {
        // Listeners are shared across rows, so callbacks for other videos are ignored by comparing
        // against this product's videoSeq.
        if (playlistSeq != product.videoSeq.toLong()) {
            return
        }
        updateDownloadViews()
    }

    override fun onStateChanged(playlistSeq: Long, state: DownloadState) {
        if (playlistSeq != product.videoSeq.toLong()) {
            return
        }
        // The device-limit dialog fires only for ExceedLimitedDeviceException; the view update
        // still runs afterwards so the row reflects the new state.
        if (state.downloadException is DownloadCommons.ExceedLimitedDeviceException) {
            showDeviceExceedDialog()
        }
        updateDownloadViews()
    }

    override fun onStateUpdated(playlistSeq: Long, state: DownloadState) {
    }

    override fun onBind() {
        updateDownloadViews()
    }

    override fun onUnbind() {
        // Unbinding drops the listener so a recycled view no longer receives callbacks for this
        // product.
        VDownloadManager.getInstance().removeDownloadListener(this)
    }

    private fun updateDownloadViews() {
        val downloadIcon = view.findViewById<ImageView>(R.id.bi)
        val downloadStatusView =
            view.findViewById<TextView>(R.id.GK)
        val downloadStatus =
            view.findViewById<LinearLayout>(R.id.ei)
        // Any of the three views can be absent from the bound layout, in which case nothing is
        // updated.
        if ((downloadIcon == null) || (downloadStatusView == null) || (downloadStatus == null)) {
            return
        }
        val videoSeq = product.videoSeq
        val downloadManager = VDownloadManager.getInstance()
        val downloadItem = downloadManager.getDownloadItem(videoSeq.toLong())
        if (downloadItem != null) {
            when (downloadItem.downloadState) {
                DownloadState.DOWNLOADING -> {
                    downloadStatusView.visibility = View.VISIBLE
                    // While downloading, this binder subscribes so progress callbacks keep
                    // refreshing the percent text; on COMPLETE it unsubscribes and hides the
                    // status block.
                    VDownloadManager.getInstance().addDownloadListener(this)
                }
                DownloadState.COMPLETE -> {
                    downloadStatus.visibility = View.GONE
                    VDownloadManager.getInstance().removeDownloadListener(this)
                }
                else -> {
                }
            }
            downloadStatusView.text = downloadStatusText
        }
        downloadIcon.alpha = pausedAlpha
        downloadStatusView.alpha = pausedAlpha
    }

    private fun showDeviceExceedDialog() {
        // Both dialog and download need a HomeActivity/FragmentActivity reached through the Hilt
        // fragment context wrapper; any other context silently does nothing.
        val wrapper = context as? FragmentContextWrapper
        val activity = wrapper?.fragment?.activity as? HomeActivity
        activity?.let {
            val dialog = VDialogHelper.createListenerDialog(
                getContext()
            ) { dialog, buttonType ->
                if (buttonType == DialogInterface.BUTTON_POSITIVE) {
                    it.navigator.openWithAnimation(NavAnimationType.PUSH)
                }
                dialog.dismiss()
            }
            dialog?.show()
        }
    }

    fun startDownload() {
        val wrapper = context as? FragmentContextWrapper
        val activity: FragmentActivity = wrapper?.fragment?.activity ?: return
        // Rooted or emulated devices get a message with the detection reason and no download
        // starts.
        if (DeviceInfoUtil.isRootedOrEmulator(context)) {
            val message = """
                    ${getString(R.string.Z5)}
                    (${DeviceInfoUtil.getDetectionReason()})
                    """.trimIndent()
            VDialogHelper.showMessageAndMaybeFinish(activity, message, false)
            return
        }
        val videoSeq = product.videoSeq
        val downloadManager = VDownloadManager.getInstance()
        // Only one listener set is kept by the download manager, so this binder becomes the sole
        // receiver of download callbacks before it registers itself below.
        downloadManager.clearListeners()

        // 다운로드 상태 업데이트를 받도록 설정
        downloadManager.addDownloadListener(this)
        val downloadItem =  VDownloadManager.getInstance()
            .getDownloadItem(videoSeq.toLong())
        // With no existing item, the resolution choice starts a fresh download.
        if (downloadItem == null) {
            DownloadUtil.showResolutionChoiceDialog(activity, videoSeq.toLong())
            return
        }
        when (downloadItem.downloadState) {
            DownloadState.NONE, DownloadState.ERROR_PAUSED -> {
                DownloadUtil.showResolutionChoiceDialog(activity, videoSeq.toLong())
            }
            DownloadState.DOWNLOADING -> {
                DownloadUtil.showRemoveDownloadDialog(activity, videoSeq.toLong(), null)
            }
            DownloadState.PAUSED -> {
                DownloadUtil.showResumeDownloadDialog(activity, videoSeq.toLong(), null)
            }
            // A queued download is left as is.
            DownloadState.QUEUE -> {
            }
            else -> DownloadUtil.showResolutionChoiceDialog(activity, videoSeq.toLong())
        }
    }
}
