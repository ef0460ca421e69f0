package com.naver.vapp.model.store.main;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.naver.vapp.model.converter.TimeConverter;
import com.naver.vapp.model.store.TicketV2;
import com.naver.vapp.model.store.fanship.Trade;

import java.util.List;

@Keep
public class Fanship {

    public String categoryCode;

    public String channelCode;

    public long channelSeq;

    public String name;

    public String profileImg;

    public String coverImg;

    public String introduction;

    public boolean subscribed;

    public List<ProductPackage> productPackageList;

    public boolean isLast;

    public String fanshipProdDetailImg;

    public int agencySeq;

    public String channelPlusProuct;

    public static class ProductPackage {

        public String name;

        public String badge;

        public String startAt;

        public String endAt;

        public Trade.TradeType type; // 파트너쉽 종류

        public List<Desc> desc;

        public List<Product> productList;

        public TicketV2 purchasedTicket;

        public List<Desc.Item> attentions;

        public String recruitingStartAt; // 판매 시작일

        public String recruitingEndAt;   // 판매 종료일
    }

    public static class Desc {

        public String name;

        public List<Item> descList;

        public static class Item {

            public String desc;

            public boolean bold;
        }
    }

    public static class Product {

        public String ticketId;

        public TicketV2 ticket;

        public List<BenefitBadge> benefitBadge;

        public FanshipKit fanshipKit;

        /**
         * A kit exists only when the object is present and its sequence is positive; zero counts
         * as no kit.
         */
        public boolean hasFanshipKit() {
            return fanshipKit != null && fanshipKit.fanshipKitSeq > 0;
        }

        /**
         * True only while today lies inside the kit's apply window; either bound missing means no
         * application.
         */
        public boolean canApplyFanshipKit() {
            if (!hasFanshipKit()) {
                return false;
            }
            if (TextUtils.isEmpty(fanshipKit.applyStartAt) || TextUtils.isEmpty(fanshipKit.applyEndAt)) {
                return false;
            }
            // Before the window opens, applying is refused.
            if (TimeConverter.Companion.isTodayBefore(TimeConverter.Companion.getFanshipEventDate(fanshipKit.applyStartAt))) {
                return false;
            }
            //noinspection RedundantIfStatement
            if (TimeConverter.Companion.isTodayAfter(TimeConverter.Companion.getFanshipEventDate(fanshipKit.applyEndAt))) {
                return false;
            }
            return true;
        }
    }

    public enum BenefitBadge {
        VLIVE_PLUS,
        STICKER,
        LIGHT_STICK,
        EVENT,
        PRESALETICKET,
        GOODS,
        UNKNOWN
        ;

        /**
         * Every badge returns 0 here, so callers get no title resource from this method.
         */
        public int getTitle() {
            return 0;
        }

        public int getIcon() {
            return 0;
        }

        /**
         * Null or empty lists count as having no pre-ticketing; otherwise any PRESALETICKET entry
         * is enough.
         */
        public static boolean hasPreTicketing(@Nullable List<Fanship.BenefitBadge> benefitBadges) {
            if (benefitBadges == null || benefitBadges.size() == 0) {
                return false;
            }
            for (BenefitBadge badge : benefitBadges) {
                if (badge == BenefitBadge.PRESALETICKET) {
                    return true;
                }
            }
            return false;
        }
    }


    public static class FanshipKit {

        public int fanshipKitSeq;

        public String applyStartAt;

        public String applyEndAt;

    }

    public enum ProductPackageType {
        OFFICIAL,   // 오픈된 파트너쉽들
        ONGOING, // 오픈되지 않은 진행중인 파트너쉽들
        UNKNOWN;
    }
}
