package com.naver.vapp.ui.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.ui.main.base.BaseTabView;
import com.naver.vapp.model.v2.v.sticker.StickerPack;
import com.naver.vapp.vstore.sticker.activity.StickerDownloadActivity;

import com.naver.vapp.model.v.common.VideoModel.StoreProductType;
import com.naver.vapp.vstore.common.constant.VStoreTabCode;

import tv.vlive.login.LoginActivity;
import tv.vlive.model.vstore.Tab;
import tv.vlive.ui.home.account.PurchasesFragment;
import tv.vlive.ui.home.archive.ArchiveFragment;
import tv.vlive.ui.home.sticker.StickerFragment;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.home.product.ProductFragment;

/**
 * Opens the app's screens from the older views.
 */
public class Navigator {
    /**
     * Opens a store's season archive on the given tab; seasonSeq 0 is the store's current season.
     */
    public static void openVStoreChannel(Context context, VStoreTabCode tabCode, int vstoreSeq, int seasonSeq) {
        Tab.Code code = tabCode != null ? Tab.Code.parse(tabCode.toString()) : null;
        Screen.Archive.pushWithBundle(context, ArchiveFragment.createArguments(vstoreSeq, seasonSeq, code));
    }

    /**
     * Opens the product page (as a modal, so it works from any activity) of ticketId, or of
     * productId when ticketId is empty; the type is not needed by the product page.
     */
    public static void openProductDetail(Context context, String productId, String ticketId, VideoModel.StoreProductType type) {
        Screen.Product.openModalWithBundle(context, ProductFragment.newArguments(productId, ticketId));
    }

    public static void openStickerDownload(Activity activity, StickerPack stickerPack) {
        startStickerDownload(activity, stickerPack, false);
    }

    /**
     * Starts the download screen of the pack for result 160, which the sticker detail screen reads.
     */
    public static void startStickerDownload(Activity activity, StickerPack stickerPack, boolean isUpdate) {
        Intent intent = new Intent(activity, StickerDownloadActivity.class);
        intent.putExtra("INTENT_EXTRA_STICKER_PACK", stickerPack);
        intent.putExtra("INTENT_EXTRA_STICKER_UPDATE_YN", isUpdate);
        activity.startActivityForResult(intent, 160);
    }

    /**
     * Opens the product details screen on a product, on a ticket (series) or on one product of a
     * ticket; an empty productId with a ticket type opens the whole ticket.
     */
    public static void openProductDetails(Context context, String productId, String ticketId, StoreProductType storeType) {
        Intent intent = new Intent(context, ProductDetailsActivity.class);
        intent.putExtra("productId", productId);
        intent.putExtra("package_productId", ticketId);
        intent.putExtra("storeType", storeType);
        context.startActivity(intent);
    }

    public static void openVideo(Activity activity, VideoModel video, int location) {
        ActivityUtils.playVideoModel(activity, video, location);
    }

    /**
     * Opens a sticker pack by its seq; the flag of the older calls is not used.
     */
    public static void openPackBySeq(Context context, int packSeq, boolean flag) {
        Screen.Sticker.pushWithBundle(context, StickerFragment.createArgsBySeq(packSeq));
    }

    public static void openPackByCode(Context context, String packCode, boolean flag) {
        Screen.Sticker.pushWithBundle(context, StickerFragment.createArgsByCode(packCode));
    }

    /**
     * Opens the user's coin screen; a charge made there comes back under request code 41.
     */
    public static void openMyCoin(Activity activity) {
        Screen.MyCoin.openModalWithRequest(activity, 41);
    }

    public static void openLogin(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * Opens the purchases screen on the tab of the given type; other types open the VLIVE+ tab.
     */
    public static void openMainTab(Activity activity, BaseTabView.TabType tabType) {
        int tab = PurchasesFragment.TAB_VLIVE_PLUS;
        switch (tabType) {
            case FANSHIP:
                tab = PurchasesFragment.TAB_FANSHIP;
                break;
            case LIGHT_STICK:
                tab = PurchasesFragment.TAB_LIGHT_STICK;
                break;
            case STICKER:
                tab = PurchasesFragment.TAB_STICKER;
                break;
            default:
                break;
        }
        Screen.Purchases.pushWithBundle(activity, PurchasesFragment.createArguments(tab, false));
    }
}
