package com.naver.vapp.model.store.sticker;

import com.naver.vapp.model.ChannelPlusType;
import com.naver.vapp.model.store.ParentAdditionTicket;
import com.naver.vapp.model.store.ProductPricePolicy;
import com.naver.vapp.model.store.ProductRight;
import com.naver.vapp.model.store.main.StickerPack;
import com.naver.vapp.model.store.main.StickerPackDownInfo;

import java.io.Serializable;
import java.util.List;

public class V2StickerPack implements Serializable {
    public List<VStoreSticker> vStoreStickers;
    public int packSeq;
    public String packTitle;
    public String packCode;
    public int stickerCount;
    public String productId;
    public String paidType;
    public boolean animationYn;
    public boolean promotionYn;
    public boolean saleReady;
    public String promotionRelatedProductId;
    public List<ProductRight> rights;
    public AdditionInfo additionInfo;
    public AdditionType additionType;
    public boolean restrictedCountryYn;
    public long createAt;
    public long lastModifiedAt;
    public String representedImageUrl;
    public boolean saleYn;
    public int packVersion;
    public boolean noticeYn;
    public String zipUrl;
    public String zipCheckSum;
    public StickerLocaleMeta stickerLocaleMeta;
    public List<ProductPricePolicy> pricePolicies;
    public List<ParentAdditionTicket> parentAdditionTickets;
    public List<DisplayChannel> displayChannels;

    /**
     * Copies only a subset of fields; rights, additionInfo, pricePolicies, displayChannels, locale
     * meta and stickers are not carried over.
     */
    public StickerPack convert() {
        StickerPack stickerPack = new StickerPack();
        stickerPack.packSeq = this.packSeq;
        stickerPack.packTitle = this.packTitle;
        stickerPack.packCode = this.packCode;
        stickerPack.stickerCount = this.stickerCount;
        stickerPack.productId = this.productId;
        // The paid type string goes through safeParsing rather than a direct enum lookup.
        stickerPack.paidType = StickerPaidType.Companion.safeParsing(this.paidType);
        stickerPack.animationYn = this.animationYn;
        stickerPack.promotionYn = this.promotionYn;
        stickerPack.promotionRelatedProductId = this.promotionRelatedProductId;
        stickerPack.createAt = this.createAt;
        stickerPack.representedImageUrl = this.representedImageUrl;
        stickerPack.saleYn = this.saleYn;
        stickerPack.zipCheckSum = this.zipCheckSum;
        stickerPack.zipUrl = this.zipUrl;
        // A fresh downInfo is always created, holding only packVersion.
        stickerPack.downInfo = new StickerPackDownInfo();
        stickerPack.downInfo.packVersion = this.packVersion;
        return stickerPack;
    }

    /**
     * Returns an empty string when displayChannels is null, "ALL" when the list is empty,
     * otherwise names joined by ", ", for example "A, B".
     */
    public String getAvailableChannels() {
        StringBuilder sb = new StringBuilder();
        if (displayChannels != null) {
            if (displayChannels.size() > 0) {
                int index = 0;
                for (DisplayChannel channel : displayChannels) {
                    // Puts the separator before every name except the first.
                    if (index++ > 0) {
                        sb.append(", ");
                    }
                    sb.append(channel.getChannelName());
                }
            } else {
                sb.append("ALL");
            }
        }
        return sb.toString();
    }

    /**
     * Only the first policy counts; returns null when there is none, so callers must check.
     */
    public ProductPricePolicy getPolicy() {
        if (pricePolicies == null || pricePolicies.size() == 0) {
            return null;
        }
        return pricePolicies.get(0);
    }

    /**
     * True exactly when getPolicy would return a non-null value.
     */
    public boolean isExistPricePolicy() {
        return pricePolicies != null && pricePolicies.size() > 0;
    }

    public static enum AdditionType {
        NONE, CHANNEL_PLUS, VLIVE_PLUS
    }

    public static class AdditionInfo {
        public int channelSeq;
        public String channelName;
        public String profileImg;
        public ChannelPlusType channelPlusType;
    }
}
