package com.naver.vapp.model.store

import android.os.Parcelable
import android.text.TextUtils
import androidx.databinding.ObservableBoolean
import com.fasterxml.jackson.annotation.JsonIgnore
import com.naver.vapp.model.common.LiveStatusType
import com.naver.vapp.model.common.VideoModel
import com.naver.vapp.model.converter.TimeConverter
import com.naver.vapp.model.gson.Exclude
import com.naver.vapp.model.store.main.RelatedCoupon
import com.naver.vapp.model.vfan.post.EncodingStatus
import com.naver.vapp.model.vfan.post.OfficialVideo
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlin.jvm.Transient

@Parcelize
@JsonClass(generateAdapter = true)
data class Product(
    var productId: String? = null,
    var title: String? = null,
    var description: String? = null,
    var notice: String? = null,
    var cpId: String? = null,
    var thumbUrl: String? = null,
    var imageUrl: String? = null,
    var supportDevice: String? = null,
    var parentProductName: String? = null,
    var saleStatus: SaleStatus? = null,
    var data: ProductMeta? = null,
    var pricePolicies: List<ProductPricePolicy>? = null,
    var rights: List<RightType>? = null,
    var relatedTickets: List<TicketV2>? = null,
    var relatedCoupons: List<RelatedCoupon>? = null,
    var usableCoupons: List<Coupon>? = null,
    var categoryId: String? = null,
    var productName: String? = null,
    var purchasedNop: Long = 0L,
    var allowAge: Int = 0) : Parcelable {

    @Transient
    @Exclude
    private var saleStatusMeasured: Boolean = false

    @Transient
    @Exclude @IgnoredOnParcel
    var showProgress = ObservableBoolean(false)

    @JsonIgnore
    private fun isVodPrepared(): Boolean {
        if (isVod()) {
            val encodingStatus = data?.encodingStatus
            if (encodingStatus != null) {
                // valueOf throws on an encoding status string that is not a known constant, rather
                // than returning false.
                return EncodingStatus.valueOf(encodingStatus).isComplete
            }
        }

        return false
    }

    fun canDownload(): Boolean {
        data?.let {
            return isVodPrepared()
                && !isFuture()
                && it.downloadable ?: true
        }

        return false
    }

    /**
     * Equality rests on id, title, description, sale status and whether any right exists; a
     * product with a null id, title or description is equal only to itself.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other is Product -> when {
                other.productId == null -> false
                other.title == null -> false
                other.description == null -> false
                other.productId != productId -> false
                other.title != title -> false
                other.description != description -> false
                other.saleStatus != saleStatus -> false
                other.hasRights() != hasRights() -> false
                else -> true
            }
            else -> false
        }
    }

    /**
     * Lazily forces RESTRICTED when there are no price policies, writing it back into saleStatus
     * once; later reads return the stored value even if pricePolicies changes, and equals and
     * hashCode see the overwritten status.
     */
    val actualSaleStatus: SaleStatus?
        get() {
            if (!saleStatusMeasured) {
                saleStatusMeasured = true
                if (pricePolicies.isNullOrEmpty()) {
                    saleStatus = SaleStatus.RESTRICTED
                }
            }
            return saleStatus
        }

    @get:JsonIgnore
    val eventTitle: String? get() {
        return data?.eventTitle
    }

    @get:JsonIgnore
    val eventUrl: String? get() {
        return data?.eventUrl
    }

    @get:JsonIgnore
    val onAirStartAt: String? get() {
        // With no data the start time is the empty string, which is what isFuture then checks.
        return if (data != null) data!!.onAirStartAt else ""
    }

    @get:JsonIgnore
    val price: Int get() {
        val pricePolicies = this.pricePolicies
        return if (pricePolicies.isNullOrEmpty()) {
            -1
        } else {
            // Only the first policy sets the price; -1 means no policy, and the float is truncated
            // toward zero, so 9.9 becomes 9.
            pricePolicies.first().policyPrice.toInt()
        }
    }

    @get:JsonIgnore
    val videoSeq: Int get() {
        val productId = productId
        if (productId.isNullOrEmpty()) {
            return -1
        }
        // The sequence is whatever follows the first hyphen, e.g. "abc-123" gives 123; "a-b-1"
        // fails to parse and yields -1, as does a missing hyphen.
        val lastIndex = productId.indexOf("-")
        return if (lastIndex == -1) {
            -1
        } else {
            try {
                val seq = productId.substring(lastIndex + 1, productId.length)
                seq.toInt()
            } catch (ex: Exception) {
                -1
            }

        }
    }

    fun hasDownloadRight(): Boolean {
        val rights = this.rights ?: return false

        return rights.contains(RightType.DOWNLOAD) || rights.contains(RightType.STREAM_DOWN)
    }

    fun hasJoinEvent(): Boolean {
        val data = this.data ?: return false

        return !TextUtils.isEmpty(data.publicEventUrl)
            && !TextUtils.isEmpty(data.publicEventTitle)
    }

    fun hasRights(): Boolean {
        val rights = this.rights ?: return false

        return rights.size > 0
    }

    fun hasStreamingRight(): Boolean {
        val rights = this.rights ?: return false

        return rights.contains(RightType.STREAMING) || rights.contains(RightType.STREAM_DOWN)
    }

    override fun hashCode(): Int {
        var result = productId?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (saleStatus?.hashCode() ?: 0)
        result = 31 * result + hasRights().hashCode()
        return result
    }

    fun isComingSoonVisible(): Boolean = when {
        // Only reached when isLive() is true, which implies data is non-null, so the non-null
        // assertion holds.
        isLive() -> LiveStatusType.safeParseString(data!!.ppUseStatus).isWaiting()
        // A VOD is "coming soon" while encoding is incomplete or its start time lies ahead, unless
        // it is flagged as not downloadable.
        isVod() -> (!isVodPrepared() || isFuture()) && (data?.downloadable ?: true)
        else -> true
    }

    @JsonIgnore
    fun isEnded(): Boolean {
        return if (!isLive()) {
            false
        } else {
            LiveStatusType.safeParseString(data!!.ppUseStatus).isEnded()
        }
    }

    @JsonIgnore
    fun isFree(): Boolean {
        return pricePolicies != null
            && pricePolicies!!.size >= 1
            && pricePolicies!![0]?.policyPrice == 0f
    }

    @JsonIgnore
    fun isFuture(): Boolean {
        // The start time is compared in GMT+9.
        return TimeConverter.isFutureGMT9(onAirStartAt)
    }

    @JsonIgnore
    fun isLive(): Boolean {
        return data?.type != null
            && OfficialVideo.VideoType.valueOf(data!!.type!!) === OfficialVideo.VideoType.LIVE
    }

    @JsonIgnore
    fun isOnAir(): Boolean {
        return isLive() && LiveStatusType.safeParseString(data!!.ppUseStatus).isOnAir()
    }

    @JsonIgnore
    fun isOnRental(): Boolean {
        // Like the other checks, a null data is treated as "not available".
        return data != null && data!!.rentalYn && hasRights()
    }

    @JsonIgnore
    fun isVod(): Boolean {
        return data?.type != null
            && OfficialVideo.VideoType.valueOf(data!!.type!!) === OfficialVideo.VideoType.VOD
    }

    @JsonIgnore
    fun isWatchable(): Boolean = when {
        isLive() -> !LiveStatusType.safeParseString(data!!.ppUseStatus).isWaiting()
        isVod() -> isVodPrepared() && !isFuture()
        else -> false
    }

    fun makeVideoModel(): VideoModel? {
        if (data == null) {
            return null
        }

        val productId = productId
        if (productId.isNullOrEmpty()) {
            return null
        }

        return VideoModel().apply {
            // Becomes -1 when the id has no numeric suffix after a hyphen.
            videoSeq = this@Product.videoSeq.toLong()
            this.productId = productId
            // Title and thumbnail must be non-null here or this throws, even though the id and
            // data were checked.
            this.title = this@Product.title!!
            productType = com.naver.vapp.model.vfan.post.ProductType.PAID
            // A missing type falls back to VOD.
            type = OfficialVideo.VideoType.valueOf(this@Product.data!!.type ?: OfficialVideo.VideoType.VOD.name)
            thumb = this@Product.thumbUrl!!
        }
    }
}
