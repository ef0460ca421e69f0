package com.naver.vapp.model.v2.v.sticker;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.JsonAdapter;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.model.v.common.ChannelPlusType;
import com.naver.vapp.model.v2.store.ParentAdditionTicket;
import com.naver.vapp.model.v2.store.ProductPricePolicy;
import com.naver.vapp.model.v2.store.ProductRight;
import com.naver.vapp.sticker.model.StickerPackDownInfo;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Store-side sticker pack. convert() maps it onto the sticker model used elsewhere.
 */
public class StickerPack implements Serializable{
    public int packSeq;
    public String productId;
    public String promotionRelatedProductId;
    public String packCode;
    public String packTitle;
    public String paidType;
    public boolean promotionYn; // free
    public String representedImageUrl;
    public boolean animationYn;
    public String zipUrl;
    public String zipCheckSum;
    public int packVersion;
    public List<ProductPricePolicy> pricePolicies;
    public List<ProductRight> rights;
    public boolean saleYn;
    public boolean saleReady;
    public boolean restrictedCountryYn;
    public boolean noticeYn;
    public int stickerCount;
    public List<DisplayChannel> displayChannels;
    //lastModifiedAt 마지막 수정일시
    public long lastModifiedAt;
    public long createAt;
    public List<VStoreSticker> vStoreStickers;
    public StickerLocaleMeta stickerLocaleMeta;
    public List<ParentAdditionTicket> parentAdditionTickets;
    public AdditionType additionType;
    public AdditionInfo additionInfo;

    /**
     * A null list gives an empty string, and an empty list gives the localized all label.
     * Otherwise names are joined with commas, e.g. two channels give "A, B".
     */
    public String getAvailableChannels() {
        String channelList = "";

        if (displayChannels != null) {
            if (displayChannels.size() > 0) {
                int idx = 0;
                for (DisplayChannel displayChannel : displayChannels) {
                    // The post-increment skips the separator before the first name only.
                    if (idx++ > 0) {
                        channelList += ", ";
                    }
                    channelList += displayChannel.channelName;
                }
            } else {
                channelList += VApplication.getInstance().getString(R.string.all);
            }
        }
        return channelList;
    }

    /**
     * Returns the first price policy, or null when the list is null or empty.
     */
    public ProductPricePolicy getPolicy() {
        if (pricePolicies == null) {
            return null;
        }
        if (pricePolicies.size() == 0) {
            return null;
        }
        return pricePolicies.get(0);
    }

    /**
     * True only when at least one price policy exists, matching a non-null getPolicy().
     */
    public boolean isExistPricePolicy() {
        if (pricePolicies != null && pricePolicies.size() > 0) return true;
        return false;
    }

    /**
     * productId is copied into packName and promotionRelatedProductId into thumbnailUrl. The
     * paidType string goes through safeParsing, so unknown values become DEFAULT_PACK.
     */
    public com.naver.vapp.sticker.model.StickerPack convert() {
        com.naver.vapp.sticker.model.StickerPack pack = new com.naver.vapp.sticker.model.StickerPack();
        pack.packSeq = packSeq;
        pack.packTitle = packTitle;
        pack.packCode = packCode;
        pack.stickerCount = stickerCount;
        pack.packName = productId;
        pack.paidType = StickerPaidType.safeParsing(paidType);
        pack.animated = animationYn;
        pack.free = promotionYn;
        pack.thumbnailUrl = promotionRelatedProductId;
        pack.startTime = createAt;
        pack.representedImageUrl = representedImageUrl;
        pack.onSale = saleYn;
        pack.zipCheckSum = zipCheckSum;
        pack.zipUrl = zipUrl;
        // A fresh download info is created before packVersion is set on it.
        pack.downloadInfo = new StickerPackDownInfo();
        pack.downloadInfo.packVersion = packVersion;
        return pack;
    }

    public static class AdditionInfo {
        public String channelName;
        public int channelSeq;
        public String profileImg;
        public ChannelPlusType channelPlusType;
    }

    /**
     * Jackson parses through the JsonCreator and Gson through the adapter. Both ignore case and
     * fall back to NONE.
     */
    @JsonAdapter(AdditionType.AdditionTypeSerializer.class)
    public enum AdditionType {
        NONE,
        CHANNEL_PLUS,
        VLIVE_PLUS;

        @JsonCreator
        public static AdditionType safeParsing(String value) {
            // A null or empty value maps to NONE rather than failing.
            if (TextUtils.isEmpty(value)) {
                return NONE;
            }
            for (AdditionType type : values()) {
                if (type.toString().equalsIgnoreCase(value)) {
                    return type;
                }
            }
            return NONE;
        }

        public static class AdditionTypeSerializer implements JsonDeserializer<Enum<AdditionType>> {
            @Override
            public Enum<AdditionType> deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
                // Names are matched ignoring case, e.g. "channel_plus" gives CHANNEL_PLUS.
                // Anything else gives NONE.
                String jsonString = json.getAsString();

                for (AdditionType additionType : AdditionType.values()) {
                    if (additionType.name().equalsIgnoreCase(jsonString)) {
                        return additionType;
                    }
                }
                return AdditionType.NONE;
            }
        }
    }
}
