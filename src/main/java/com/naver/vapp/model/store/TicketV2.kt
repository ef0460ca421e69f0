package com.naver.vapp.model.store

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonSetter
import com.naver.vapp.model.Channelplus.Item.Platform
import com.naver.vapp.model.Channelplus.Item.PurchaseCode
import com.naver.vapp.model.store.main.RelatedCoupon
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class TicketV2(
    var ticketId: String? = null,
    var title: String? = null,
    var description: String? = null,
    var thumbUrl: String? = null,
    var imageUrl: String? = null,
    var supportDevice: String? = null,
    var notice: String? = null,
    var saleStatus: TicketSaleStatus? = null,
    var ticketPriceCurrency: String? = null,
    var ticketSaleType: TicketSaleType? = null,
    var ticketSubType: TicketSubType? = null,
    var platformType: Platform? = null,
    var purchaseCode: Int = 0,
    var ticketPrice: Float = 0f,
    var ticketCostPrice: Float = 0f,
    var ticketPriceDcRate: Int = 0,
    var dupSaleType: String? = null,
    var data: TicketMeta? = null,
    var purchased: Boolean = false,
    var containsRedeem: Boolean = false,
    var policies: List<Policy>? = null,
    var relatedProducts: List<Product>? = null,
    var relatedTickets: List<TicketV2>? = null,
    var relatedCoupons: List<RelatedCoupon>? = null,
    var usableCoupons: List<Coupon>? = null, // 사용 가능한 쿠폰 권리
    var additionProducts: List<AdditionProduct>? = null, // 부가상품 리스트
    var allowAge: Int = 0, // 구매가능한 나이 제한
    var inAppItemId: String? = null, // 인앱결제에서 사용하는 아이템아이디
    var paymentType: TicketPaymentType? = null,
    var categories: List<Category>? = null, // 배송비의 경우 해당 값이 내려온다
    var standardPriceCurrency: String? = null,
    var standardPriceDcAmount: Float = 0f,
    var standardPrice: Float = 0f, // 정상가
    var standardCostPrice: Float = 0f,
    var standardTotalPaymentPrice: Float = 0f,
    var standardTotalPaymentCostPrice: Float = 0f,
    var externalPaymentPlatformType: String? = null
) : Parcelable {

    // Identity aside, equality requires a non-null ticketId, title and description. Two tickets
    // whose ticketId is null never compare equal unless they are the same instance. Only the
    // fields listed below take part in the comparison.
    override fun equals(other: Any?) = this === other || other is TicketV2 && ticketId != null && other.run {
        ticketId != null &&
                title != null &&
                description != null &&
                ticketId == this@TicketV2.ticketId &&
                title == this@TicketV2.title &&
                description == this@TicketV2.description &&
                purchased == this@TicketV2.purchased &&
                containsRedeem == this@TicketV2.containsRedeem &&
                purchaseCode == this@TicketV2.purchaseCode &&
                ticketCostPrice == this@TicketV2.ticketCostPrice &&
                hasAllRelatedProductsRight() == this@TicketV2.hasAllRelatedProductsRight()
    }

    // The derived getters are excluded from Jackson serialization so they are not written back as
    // extra JSON fields.
    @get:JsonIgnore
    val eventTitle: String?
        get() = data?.eventTitle

    @get:JsonIgnore
    val eventUrl: String?
        get() = data?.eventUrl

    @JsonIgnore
    fun getPurchaseCodeType(): PurchaseCode? = PurchaseCode.fromJsonValue(purchaseCode)

    // The purchase code as its enum constant; callers read it under this name.
    @get:JsonIgnore
    val purchaseCode_2: PurchaseCode?
        get() = getPurchaseCodeType()

    // Matches the platform name case-insensitively; falls back to Unknown when nothing matches
    @JsonSetter("platformType")
    fun setPlatformType(platformType: String?) {
        // Unknown is assigned first, so a null or unmatched name leaves Unknown instead of the
        // previous value.
        this.platformType = Platform.Unknown
        Platform.values().forEach {
            if (it.toString().equals(platformType, true)) {
                this.platformType = it
                // This stops at the first enum constant whose name matches, ignoring case, so the
                // later assignment cannot be overwritten.
                return
            }
        }
    }

    // A null or empty product list yields false, not vacuous true. For example, [] gives false,
    // [hasStreamingRight, hasStreamingRight] gives true, and any one missing right gives false.
    fun hasAllRelatedProductsRight(): Boolean {
        relatedProducts?.let { products ->
            var result = false
            for (relatedProduct in products) {
                if (!relatedProduct.hasStreamingRight()) {
                    return false
                }
                // This marks that at least one product was seen, so an empty list falls through as
                // false.
                result = true
            }
            return result
        }
        return false
    }

    // Both the public event URL and title must be non-empty. Missing data gives false.
    fun hasJoinEvent(): Boolean =
        data?.run {
            !publicEventUrl.isNullOrEmpty() && !publicEventTitle.isNullOrEmpty()
        } ?: false

    // A null or empty list gives false. The check returns at the first product that has rights.
    fun hasRightOfOneOfProducts(): Boolean {
        relatedProducts?.run {
            forEach {
                if (it.hasRights()) return true
            }
        }
        return false
    }

    // This combines the fields equals compares with the usual multiply-by-31 scheme, treating
    // nulls as 0.
    override fun hashCode(): Int {
        var result = ticketId?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + purchaseCode
        result = 31 * result + ticketCostPrice.hashCode()
        result = 31 * result + purchased.hashCode()
        result = 31 * result + containsRedeem.hashCode()
        result = 31 * result + hasAllRelatedProductsRight().hashCode()
        return result
    }

    // Any non-null list counts as a delivery fee, including an empty one.
    fun isDeliveryFee(): Boolean = categories != null

    @get:JsonIgnore
    val isRegularPurchase: Boolean
        get() = "REPEAT" == dupSaleType

    // This is an exact float comparison. Because ticketPrice defaults to 0f, a ticket with no
    // price in the payload also reports free.
    @JsonIgnore
    fun isFree(): Boolean = ticketPrice == 0f
}
