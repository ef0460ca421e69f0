package com.naver.vapp.model.store.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.naver.vapp.model.Badge;
import com.naver.vapp.model.converter.TimeConverter;
import com.squareup.moshi.Json;

import java.util.Date;
import java.util.List;

public class Panel implements Parcelable {

    public String title;

    public Template template;

    public List<Item> itemGroups;

    public Panel(Parcel source) {
        title = source.readString();
        // valueOf throws if the written name is missing or unknown, so template must be non-null
        // when writing.
        template = Template.valueOf(source.readString());
        // Reads back the list written by writeTypedList, in the same position in the stream.
        itemGroups = source.createTypedArrayList(Item.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        // Writing assumes template is set; a null template fails here with a NullPointerException.
        dest.writeString(template.name());
        dest.writeTypedList(itemGroups);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Panel> CREATOR = new Parcelable.Creator<Panel>() {
        @Override
        public Panel createFromParcel(Parcel source) {
            return new Panel(source);
        }

        @Override
        public Panel[] newArray(int size) {
            return new Panel[size];
        }
    };

    public static class Item implements Parcelable {

        public String name;

        public String desc;

        public String image;

        public String bgColor;

        public String startAt;

        public String endAt;

        public String productId;

        public String packageProductId;

        public double discountRate;

        public int discountPrice;

        public int videoCount;

        public int price;

        public String saleStatus;

        public List<Badge> badge;

        public String pricePolicies;

        public List<RelatedCoupon> relatedCoupons;

        public String publicEventTitle;

        public String publicEventSubtitle;

        public String publicEventUrl;

        public boolean containsRental;

        /**
         * -1 marks the per-episode price as not set, as distinct from a real price of zero.
         */
        public int pricePerEpisode = -1;
        public int costPricePerEpisode = -1; //할인 없는 가격
        public int dcAmountPerEpisode; //할인 가격 (dcType 이 PRICE 일 경우)
        public String dcTypePerEpisode; // 할인 유형
        public int rentalVideoCount; // 렌탈 상품의 영상 개수

        /**
         * Read order must match writeToParcel field for field; badge and relatedCoupons are never
         * parcelled and come back null.
         */
        public Item(Parcel source) {
            image = source.readString();
            bgColor = source.readString();
            name = source.readString();
            desc = source.readString();
            startAt = source.readString();
            endAt = source.readString();
            productId = source.readString();
            packageProductId = source.readString();
            discountRate = source.readDouble();
            discountPrice = source.readInt();
            videoCount = source.readInt();
            price = source.readInt();
            saleStatus = source.readString();
            pricePolicies = source.readString();
            publicEventTitle = source.readString();
            publicEventSubtitle = source.readString();
            publicEventUrl = source.readString();
            // Boolean stored as one byte: nonzero reads as true.
            containsRental = source.readByte() != 0;
            pricePerEpisode = source.readInt();
            costPricePerEpisode = source.readInt();
            dcAmountPerEpisode = source.readInt();
            dcTypePerEpisode = source.readString();
            rentalVideoCount = source.readInt();
        }

        /**
         * Parses the raw endAt string; the result may be null when the string is null.
         */
        public Date getEndAt() {
            return TimeConverter.Companion.parseNullableVFormatDate(endAt);
        }

        public Date getStartAt() {
            return TimeConverter.Companion.parseNullableVFormatDate(startAt);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(image);
            dest.writeString(bgColor);
            dest.writeString(name);
            dest.writeString(desc);
            dest.writeString(startAt);
            dest.writeString(endAt);
            dest.writeString(productId);
            dest.writeString(packageProductId);
            dest.writeDouble(discountRate);
            dest.writeInt(discountPrice);
            dest.writeInt(videoCount);
            dest.writeInt(price);
            dest.writeString(saleStatus);
            dest.writeString(pricePolicies);
            dest.writeString(publicEventTitle);
            dest.writeString(publicEventSubtitle);
            dest.writeString(publicEventUrl);
            dest.writeByte((byte) (containsRental ? 1 : 0));
            dest.writeInt(pricePerEpisode);
            dest.writeInt(costPricePerEpisode);
            dest.writeInt(dcAmountPerEpisode);
            dest.writeString(dcTypePerEpisode);
            dest.writeInt(rentalVideoCount);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<Item> CREATOR = new Parcelable.Creator<Item>() {
            @Override
            public Item createFromParcel(Parcel source) {
                return new Item(source);
            }

            @Override
            public Item[] newArray(int size) {
                return new Item[size];
            }
        };
    }

    public enum Template {

        @Json(name = "PACKAGE_WIDE") PackageWide, @Json(name = "PACKAGE_WIDE_LIST") PackageWideList, @Json(name = "PACKAGE_LIST") PackageList, @Json(name = "SINGLE_LIST") SingleList, @Json(name = "SEASON_DESC") SeasonDesc, @Json(name = "SEASON_EVENT") SeasonEvent
    }
}
