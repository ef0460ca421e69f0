package com.naver.vapp.model.v2.store;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableBoolean;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.naver.support.util.ListUtils;
import com.naver.vapp.model.v.common.LiveStatusType;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.utils.CurrencyUtils;
import com.naver.vapp.utils.TimeUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

import tv.vlive.model.vstore.RelatedCoupon;
import tv.vlive.ui.widget.WatchedProgressView;
import tv.vlive.util.gson.Exclude;

/**
 * Store product. Many getters treat a null data or pricePolicies as "not available" rather than
 * failing.
 */
public class Product {

    public String productId;
    public String cpId;
    public String categoryId;
    public String title;
    public String productName;
    public String description;
    public String thumbUrl;
    public SaleStatus saleStatus;
    public List<ProductPricePolicy> pricePolicies;
    public List<RelatedCoupon> relatedCoupons;
    public List<RightType> rights;
    @Exclude
    private boolean saleStatusMeasured = false;
    @JsonIgnore
    @Exclude
    public ObservableBoolean showProgress = new ObservableBoolean(false);

    @JsonIgnore
    public String getEventUrl() {
        return data != null ? data.eventUrl : null;
    }

    @JsonIgnore
    public String getEventTitle() {
        return data != null ? data.eventTitle : null;
    }

    public List<Coupon> usableCoupons;

    /**
     * Evaluated lazily once. Without price policies the product is forced to RESTRICTED,
     * overriding the server value, and later changes to pricePolicies are ignored.
     */
    public SaleStatus getSaleStatus() {
        if (!saleStatusMeasured) {
            saleStatusMeasured = true;
            if (pricePolicies == null || pricePolicies.size() < 1) {
                saleStatus = SaleStatus.RESTRICTED;
            }
        }
        return saleStatus;
    }

    public ProductMeta data;
    public String parentProductName;
    public String supportDevice;
    public String imageUrl;
    public List<Ticket> relatedTickets;

    public long purchasedNop; // 구매자 수
    public int allowAge;
    public String notice;

    public boolean hasDownloadRight() {
        return rights != null && (rights.contains(RightType.DOWNLOAD) || rights.contains(RightType.STREAM_DOWN));
    }

    public boolean hasStreamingRight() {
        return rights != null && (rights.contains(RightType.STREAMING) || rights.contains(RightType.STREAM_DOWN));
    }

    public boolean hasRights() {
        return !ListUtils.isEmpty(rights);
    }

    public boolean hasJoinEvent() {
        if (data == null) {
            return false;
        }

        return !TextUtils.isEmpty(data.publicEventUrl) && !TextUtils.isEmpty(data.publicEventTitle);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        } else if (obj instanceof Product) {
            Product p = (Product) obj;
            // If the other product lacks id, title or description it is never equal, even to
            // itself through another reference.
            if (null == p.productId || null == p.title || null == p.description) {
                return false;
            }

            return p.productId.equals(productId)
                    && p.title.equals(title)
                    && p.description.equals(description)
                    && p.saleStatus == saleStatus
                    && p.hasRights() == hasRights();
        }

        return false;
    }

    // The video sequence is the numeric part after the last '-' of the product id.
    @JsonIgnore
    public int getVideoSeq() {
        // For example, "abc-123" gives 123. With no '-' or a non-numeric tail the result is -1.
        if (productId == null || TextUtils.isEmpty(productId))
            return -1;

        int idx = productId.lastIndexOf("-");
        if (idx == -1) {
            return -1;
        }
        try {
            // A trailing '-' leaves an empty substring, which fails to parse and returns -1.
            return Integer.valueOf(productId.substring(idx + 1, productId.length()));
        } catch (Exception e) {
            return -1;
        }
    }

    @JsonIgnore
    public boolean isLive() {
        if (data == null) return false;
        return VideoModel.VideoType.safeParsing(data.type) == VideoModel.VideoType.LIVE;
    }

    @JsonIgnore
    public boolean isVod() {
        if (data == null) return false;
        return VideoModel.VideoType.safeParsing(data.type) == VideoModel.VideoType.VOD;
    }

    @JsonIgnore
    public String getOnAirStartAt() {
        // Returns an empty string, not null, when data is missing, so isFuture gets a non-null
        // value.
        return data != null ? data.onAirStartAt : "";
    }

    @JsonIgnore
    public boolean isFree() {
        // Only the first price policy decides whether the product is free or what its price is.
        if (pricePolicies != null && pricePolicies.size() >= 1) {
            ProductPricePolicy pricePolicy = pricePolicies.get(0);
            if (pricePolicy != null && pricePolicy.policyPrice == 0) {
                return true;
            }
        }
        return false;
    }

    @JsonIgnore
    public float getPrice() {

        // -1 marks "no price", distinct from a free price of 0.
        if (ListUtils.isEmpty(pricePolicies))
            return -1f;

        ProductPricePolicy pricePolicy = pricePolicies.get(0);
        if (pricePolicy == null)
            return -1f;

        return pricePolicy.policyPrice;
    }

    @JsonIgnore
    public String getCurrencyUnit() {
        if (ListUtils.isEmpty(pricePolicies)) {
            // With no price policies the unit is VCOIN; otherwise it is the device default
            // currency.
            return "VCOIN";
        }

        return CurrencyUtils.getInstance().getDefaultCurrencyCode();
    }

    @JsonIgnore
    public boolean isWatchable() {
        // isLive has already checked that data is non-null, so data.ppUseStatus is reachable here.
        if (isLive()) {
            return !LiveStatusType.safeParseString(data.ppUseStatus).isWaiting();
        } else if (isVod()) {
            // A VOD is watchable only once encoding has completed and its on-air time has passed.
            return isVodPrepared() && !isFuture();
        }

        return false;
    }

    @JsonIgnore
    public boolean isFuture() {
        return TimeUtils.isFutureDateTime(getOnAirStartAt());
    }

    @JsonIgnore
    public boolean isOnAir() {
        return isLive() && LiveStatusType.safeParseString(data.ppUseStatus).isOnAir();
    }

    @JsonIgnore
    public boolean isEnded() {
        return isLive() && LiveStatusType.safeParseString(data.ppUseStatus).isEnded();
    }

    @JsonIgnore
    private boolean isVodPrepared() {
        return isVod() && data != null && data.encodingStatus != null && VideoModel.EncodingStatus.safeParsing(data.encodingStatus).isComplete();
    }

    public boolean canDownload() {
        return data != null && isVodPrepared() && !isFuture();
    }

    @JsonIgnore
    public boolean isOnRental() {
        // Like the other getters, a null data is treated as "not available".
        return data != null && data.rentalYn && hasRights();
    }

    public VideoModel makeVideoModel() {
        if (data == null) return null;
        if (productId == null || TextUtils.isEmpty(productId))
            return null;

        VideoModel videoModel = new VideoModel();
        videoModel.setVideoSeq(getVideoSeq());
        videoModel.setProductId(this.productId);
        videoModel.setTitle(title);
        videoModel.setProductType(VideoModel.ProductType.PAID);
        // Uses the same safeParsing as isLive and isVod.
        videoModel.setType(VideoModel.VideoType.safeParsing(data.type));
        videoModel.setThumb(thumbUrl);
        return videoModel;
    }

    @JsonIgnore
    @Exclude
    public final Consumer<Integer> onProgressListener = videoSeq -> {
        if (videoSeq != -1 && videoSeq == getVideoSeq()) {
            showProgress.set(true);
        } else {
            showProgress.set(false);
        }
    };

    @BindingAdapter("onProgress")
    public static void setOnProgressListener(WatchedProgressView watchedProgressView, Product item) {
        if (watchedProgressView == null)
            return;

        watchedProgressView.setOnProgressListener(item.onProgressListener);
    }

}
