package tv.vlive.ui.home.sticker.model;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.vapp.R;
import com.naver.vapp.model.v2.store.ParentAdditionTicket;
import com.naver.vapp.model.v2.store.ProductPricePolicy;
import com.naver.vapp.model.v2.store.ProductRight;
import com.naver.vapp.model.v2.v.sticker.DisplayChannel;
import com.naver.vapp.model.v2.v.sticker.StickerPack;
import com.naver.vapp.ui.comment.StickerImageView;
import com.naver.vapp.utils.TimeUtils;
import com.naver.vapp.base.AppTimeUtils;

import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.model.vstore.Tab;
import tv.vlive.ui.home.archive.ArchiveFragment;
import tv.vlive.ui.home.fanship.detail.FanshipDetailFragment;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.home.product.ProductFragment;
import tv.vlive.ui.model.StickerPriceExKt;

public class StickerInfoViewModel extends ViewModel<StickerInfo> {

    @Override
    public void onCreate() {
        super.onCreate();
        ((StickerImageView) view.findViewById(R.id.sticker_image_view)).setDefaultImage(R.drawable.noimg_sticker_120_100);
    }

    public boolean hasDisplayChannels() {
        return model.pack.displayChannels != null && model.pack.displayChannels.size() > 0;
    }

    public Spanned getTitle() {
        String title = "" + model.pack.packTitle;
        SpannableString spannable = new SpannableString(title);
        model.pack.packTitle.length();
        return spannable;
    }

    /**
     * Null and empty lists give the localized "all" label. Otherwise names are joined, e.g. A and
     * B give "A, B".
     */
    public String getDisplayChannelNames() {
        if (!hasDisplayChannels()) {
            return getString(R.string.all);
        } else {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < model.pack.displayChannels.size(); i++) {
                DisplayChannel displayChannel = model.pack.displayChannels.get(i);
                if (i == 0) {
                    sb.append(displayChannel.channelName);
                } else {
                    sb.append(", ").append(displayChannel.channelName);
                }
            }
            return sb.toString();
        }
    }

    /**
     * Hidden when there is no policy or its price is zero or negative.
     */
    public int getPriceVisibility() {
        return model.pack.getPolicy() != null && model.pack.getPolicy().policyPrice > 0 ? View.VISIBLE : View.GONE;
    }

    public boolean isAnimation() {
        return model.pack.animationYn;
    }

    public int getAnimationVisibility() {
        return isAnimation() ? View.VISIBLE : View.GONE;
    }

    public String getImageUrl() {
        return model.pack.representedImageUrl;
    }

    public boolean isDiscounted() {
        return StickerPriceExKt.isCoinAvailable(model.pack, model.userCoin);
    }

    /**
     * Only the first right is checked, while getPeriodText scans for any unexpired right.
     */
    public boolean hasValidRight() {
        return model.pack.rights != null && model.pack.rights.size() > 0 && !model.pack.rights.get(0).expired;
    }

    /**
     * Shown only for priced, unowned packs where coins can be used.
     */
    public int getPriceDetailVisibility() {
        return getPrice() != 0 && !hasValidRight() && isDiscounted() ? View.VISIBLE : View.GONE;
    }

    /**
     * The free check comes before the ownership check. A zero price reads "no sale" for promotion
     * packs and "free" otherwise.
     */
    public String getPriceLabel() {
        if (getPrice() == 0) {
            return getString(model.pack.promotionYn ? R.string.no_sale : R.string.icon_free);
        } else {
            boolean validRight = hasValidRight();
            if (validRight) {
                return getString(R.string.product_available);
            } else {
                return StickerPriceExKt.getPriceText(model.pack, model.userCoin);
            }
        }
    }

    public String getPriceText() {
        return StickerPriceExKt.getCurrency(model.pack, model.userCoin);
    }

    public float getPrice() {
        return StickerPriceExKt.getPrice(model.pack, model.userCoin);
    }

    /**
     * Always the exact inverse of getPriceDetailVisibility.
     */
    public int getOwnedVisibility() {
        return getPriceDetailVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
    }

    /**
     * Order matters: the first unexpired right wins and shows "unlimited" or "~ <expiry>".
     * Otherwise, non-promotion packs use the first price policy's period, and promotion packs use
     * the first parent ticket's addition period. Empty when none apply.
     */
    public String getPeriodText() {
        if (model.pack.rights != null && model.pack.rights.size() > 0) {
            for (ProductRight right : model.pack.rights) {
                if (!right.expired) {
                    return right.isInfinite ? getString(R.string.unlimited) : "~ " + TimeUtils.formatExpireDate(right.useExpireYmdt);
                }
            }
        }
        if (!model.pack.promotionYn) {
            if (model.pack.pricePolicies != null && model.pack.pricePolicies.size() > 0) {
                ProductPricePolicy policy = model.pack.pricePolicies.get(0);
                return AppTimeUtils.INSTANCE.formatPeriod(policy.periodUnit == null ? null : com.naver.vapp.model.store.PeriodUnit.valueOf(policy.periodUnit.name()), policy.periodAmount);
            }
            return "";
        }
        if (model.pack.parentAdditionTickets != null && model.pack.parentAdditionTickets.size() >= 1) {
            ParentAdditionTicket ticket = model.pack.parentAdditionTickets.get(0);
            return AppTimeUtils.INSTANCE.formatPeriod(ticket.additionPeriodUnit == null ? null : com.naver.vapp.model.store.PeriodUnit.valueOf(ticket.additionPeriodUnit.name()), ticket.additionPeriodAmount);
        }
        return "";
    }

    public int getPeriodVisibility() {
        return TextUtils.isEmpty(getPeriodText()) ? View.GONE : View.VISIBLE;
    }

    public int getParentTicketVisibility() {
        return model.pack.promotionYn && model.pack.parentAdditionTickets != null && model.pack.parentAdditionTickets.size() > 0 ? View.VISIBLE : View.GONE;
    }

    public int getVStoreVisibility() {
        return model.pack.vStoreStickers != null && model.pack.vStoreStickers.size() > 0 ? View.VISIBLE : View.GONE;
    }

    public String getVStoreStickerName() {
        return model.pack.vStoreStickers != null && model.pack.vStoreStickers.size() > 0 ? model.pack.vStoreStickers.get(0).name : "";
    }

    /**
     * Owners may download when the pack is not yet downloaded or an update is pending. Non-owners
     * are enabled unless it is a promotion pack with no parent ticket.
     */
    public boolean isDownloadEnabled() {
        if (hasValidRight()) {
            return !model.downInfo.downloaded || model.pack.packVersion > model.downInfo.packVersion;
        } else {
            return !model.pack.promotionYn || (model.pack.parentAdditionTickets != null && model.pack.parentAdditionTickets.size() >= 1);
        }
    }

    public void startAnimation(StickerImageView imageView) {
        if (model.pack.animationYn) {
            imageView.restartAnimation();
        }
    }

    public int getBackgroundColor() {
        return isDownloadEnabled() ? Color.parseColor("#54f7ff") : Color.parseColor("#f1f1f4");
    }

    /**
     * Non-owners see download only for free non-promotion packs, otherwise buy. Owners see update,
     * complete or download from the download state.
     */
    public String getButtonText() {
        String text;
        if (!hasValidRight()) {
            if (!model.pack.promotionYn && getPrice() == 0) {
                text = getString(R.string.download);
            } else {
                text = getString(R.string.buy_stickers);
            }
        } else {
            if (model.downInfo.downloaded) {
                text = getString(model.pack.packVersion > model.downInfo.packVersion ? R.string.update : R.string.download_complete);
            } else {
                text = getString(R.string.download);
            }
        }
        return text;
    }

    public int getButtonColor() {
        // The disabled colour is the same #46465a with a 0x66 alpha, matching the enabled state of
        // getBackgroundColor.
        return isDownloadEnabled() ? Color.parseColor("#46465a") : Color.parseColor("#6646465a");
    }

    /**
     * Uses only the first V Store sticker and does nothing when the list is null or empty.
     */
    public void openArchive() {
        if (model.pack.vStoreStickers != null && model.pack.vStoreStickers.size() > 0) {
            int vStoreSeq = model.pack.vStoreStickers.get(0).vstoreSeq;
            String name = model.pack.vStoreStickers.get(0).name;
            Screen.Archive
                    .pushWithBundle(context, ArchiveFragment.createArguments(vStoreSeq, 0, Tab.Code.STICKER));
            AnalyticsLogger.getInstance().logVStoreStickerClick(name);
        }
    }

    /**
     * Channel-plus packs open the fanship detail for their channel. Promotion packs open the first
     * parent ticket's product. Missing data does nothing.
     */
    public void openAdditionDetail() {
        if (model.pack.additionType == StickerPack.AdditionType.CHANNEL_PLUS) {
            if (model.pack.additionInfo != null) {
                Screen.FanshipDetail.pushWithBundle(context, FanshipDetailFragment
                        .createArgs(model.pack.additionInfo.channelSeq));
            }
        } else if (model.pack.promotionYn) {
            if (model.pack.parentAdditionTickets != null && model.pack.parentAdditionTickets.size() > 0) {
                String ticketId = model.pack.parentAdditionTickets.get(0).ticketId;
                Screen.Product
                        .pushWithBundle(context, ProductFragment.newArguments(null, ticketId));
            }
        }
    }

    public void openMyCoin() {
        Screen.MyCoin.pushPlain(context);
        AnalyticsLogger.getInstance()
                .logMyCoinClick();
    }

    public int getTotalAmount() {
        // Dereferences model.userCoin directly, so it must be set.
        return model.userCoin.totalAmount;
    }
}
