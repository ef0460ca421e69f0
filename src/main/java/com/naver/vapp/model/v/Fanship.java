package com.naver.vapp.model.v;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.JsonAdapter;
import com.naver.support.zenrorex.UkeViewModel;
import com.naver.support.util.ListUtils;
import com.naver.vapp.R;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.model.v2.store.Ticket;
import com.naver.vapp.utils.TimeUtils;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.List;

import tv.vlive.application.ChannelManager;
import tv.vlive.ui.home.bo.ChannelBO;

@Keep
public class Fanship {


    public String name;
    public String coverImg;
    public String profileImg;
    public String introduction;

    public String categoryCode;
    public int channelSeq;
    public String channelCode;
    public boolean subscribed;

    public boolean isLast;
    @Nullable
    public String channelPlusProuct;

    public int agencySeq;

    public String fanshipProdDetailImg;

    public List<ProductPackage> productPackageList;

    public static class ViewModel extends UkeViewModel<Fanship> {
        public ObservableField<String> followString = new ObservableField<>();
        public ObservableInt followStringColor = new ObservableInt();


        @Override
        public void onBind() {
            // Sets the label from the cached flag first, so the button shows a state before the
            // subscription stream emits.
            onFollow(model().subscribed);
            // Rebinding a recycled view model must drop the previous stream, or a stale channel's
            // updates would overwrite this model.
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }

            // Each emission writes back into model().subscribed, so the cached flag follows the
            // live subscription state.
            disposable = ChannelManager.from(context()).isSubscribed(model().channelSeq).subscribe(
                this::onFollow
            );
        }

        /**
         * Disposes the stream so a detached view stops receiving follow updates.
         */
        @Override
        public void onDetach() {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }


        /**
         * Subscribed shows the "subscribed" label in a translucent grey; not subscribed shows the
         * "subscribe" label in pink. Both labels are upper-cased.
         */
        private void onFollow(boolean subscribed) {
            model().subscribed = subscribed;
            followString.set(
                    subscribed ?
                            context().getString(R.string.subscribed_btn).toUpperCase() :
                            context().getString(R.string.subscribe).toUpperCase());

            followStringColor.set(
                    subscribed ?
                            Color.parseColor("#66464657") :
                            Color.parseColor("#ff0070"));
        }

        public String getProfileImageUrl() {
            return model().profileImg;
        }

        public String getTitle() {
            return model().name;
        }

        public void moveToChannelHome() {
            ChannelBO.openFanshipChannel(context(), model());
        }

        /**
         * Hides the follow button when the user is already in this channel.
         */
        public int followVisibility() {
            return LoginManager.isInAnyChannel(model().channelSeq) ? View.GONE : View.VISIBLE;
        }

        public void follow() {
            ChannelBO.navigateToChannel(context(), model().channelSeq, model().channelCode, true);
        }



        /**
         * Holds the current subscription stream; onBind replaces it and onDetach disposes it.
         */
        public Disposable disposable;
    }


    public static class Product {
        public String ticketId;


        public List<BenefitBadge> benefitBadge;
        public FanshipKit fanshipKit;
        public Ticket ticket;

        /**
         * A kit counts only with a positive sequence; zero or a negative value means no kit.
         */
        public boolean hasFanshipKit() {
            return (fanshipKit != null && fanshipKit.fanshipKitSeq > 0);
        }

        /**
         * Both apply dates must be present; an empty or missing date gives false before any
         * parsing runs.
         */
        public boolean canApplyFanshipKit() {
            return hasFanshipKit()
                   && !TextUtils.isEmpty(fanshipKit.applyStartAt)
                   && !TextUtils.isEmpty(fanshipKit.applyEndAt)
                   && !TimeUtils.isBeforeNow(TimeUtils.parseDotDateTimeFlexible(fanshipKit.applyStartAt))
                   && !TimeUtils.isAfterNowDate(TimeUtils.parseDotDateTimeFlexible(fanshipKit.applyEndAt));
        }

    }

    public static class FanshipKit {
        public String applyStartAt;
        public String applyEndAt;
        public int fanshipKitSeq;
    }

    public static class ProductPackage {
        public String name;
        public String badge;

        public List<Product> productList;
        public Ticket purchasedTicket;
        public String startAt;
        public String endAt;
        public String recruitingStartAt;
        public String recruitingEndAt;

        public ProductPackageType type;
        public List<Desc.Item> attentions;
        public List<Desc> desc;
    }

    public static class Desc {
        public String name;           // 설명 타이틀
        public List<Item> descList;

        public static class Item {
            public String desc;
            public boolean bold;
        }
    }

    @JsonAdapter(BenefitBadge.BenefitBadgeSerializer.class)
    public enum BenefitBadge {
        VLIVE_PLUS,
        STICKER,
        LIGHT_STICK,
        EVENT,
        PRESALETICKET,
        GOODS,
        UNKNOWN;

        /**
         * Used by Jackson; matching ignores case, and empty or unrecognised values map to UNKNOWN
         * rather than failing.
         */
        @JsonCreator
        public static BenefitBadge safeParsing(String value) {
            if (TextUtils.isEmpty(value)) {
                return UNKNOWN;
            } else {
                for (BenefitBadge type : BenefitBadge.values()) {
                    if (type.toString().equalsIgnoreCase(value)) {
                        return type;
                    }
                }
                return UNKNOWN;
            }
        }


        /**
         * A null or empty list means no presale ticket.
         */
        public static boolean hasPreTicketing(@Nullable List<BenefitBadge> badges) {
            if (ListUtils.isEmpty(badges)) {
                return false;
            } else {
                for (BenefitBadge type : badges) {
                    if (type == PRESALETICKET) {
                        return true;
                    }
                }
                return false;
            }

        }

        /**
         * Used by Gson; like safeParsing it maps unrecognised names to UNKNOWN, but it has no
         * empty-string check of its own.
         */
        public static class BenefitBadgeSerializer implements JsonDeserializer<Enum<BenefitBadge>> {
            @Override
            public Enum<BenefitBadge> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
                for (BenefitBadge e : BenefitBadge.values()) {
                    if (e.name().equalsIgnoreCase(json.getAsString())) {
                        return e;
                    }
                }
                return UNKNOWN;
            }
        }


        /**
         * UNKNOWN falls through and returns 0, which is no string resource.
         */
        public int getTitle() {
            switch (this) {
                case VLIVE_PLUS:
                    return R.string.benefit_special_video;
                case STICKER:
                    return R.string.benefit_sticker;
                case LIGHT_STICK:
                    return R.string.benefit_lightstick;
                case EVENT:
                    return R.string.benefit_event;
                case PRESALETICKET:
                    return R.string.benefit_ticket;
                case GOODS:
                    return R.string.benefit_welcome_kit;
            }

            return 0;
        }


        /**
         * UNKNOWN returns 0, which is no drawable.
         */
        @DrawableRes
        public int getIcon() {
            switch (this) {
                case VLIVE_PLUS:
                    return R.drawable.myfanship_video;
                case STICKER:
                    return R.drawable.myfanship_sticker;
                case LIGHT_STICK:
                    return R.drawable.myfanship_lightstick;
                case EVENT:
                    return R.drawable.myfanship_offline_event;
                case PRESALETICKET:
                    return R.drawable.myfanship_ticket;
                case GOODS:
                    return R.drawable.myfanship_goods;
            }
            return 0;
        }
    }

    @JsonAdapter(ProductPackageType.ProductPackageTypeSerializer.class)
    public enum ProductPackageType {
        OFFICIAL,
        ONGOING,
        UNKNOWN;
        /**
         * Used by Jackson; matching ignores case, and empty or unrecognised values become UNKNOWN.
         */
        @JsonCreator
        public static ProductPackageType safeParsing(String value) {
            if (TextUtils.isEmpty(value)) {
                return UNKNOWN;
            } else {
                for (ProductPackageType type : ProductPackageType.values()) {
                    if (type.toString().equalsIgnoreCase(value)) {
                        return type;
                    }
                }
                return UNKNOWN;
            }
        }

        /**
         * Used by Gson; unrecognised names map to UNKNOWN.
         */
        public static class ProductPackageTypeSerializer implements JsonDeserializer<Enum<ProductPackageType>> {
            @Override
            public Enum<ProductPackageType> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
                for (ProductPackageType e : ProductPackageType.values()) {
                    if (e.name().equalsIgnoreCase(json.getAsString())) {
                        return e;
                    }
                }
                return UNKNOWN;
            }
        }
    }

}
