/*
 * Chains two requests on an IO thread: the store list, mapped into a channel list model as it
 * arrives, then the store home for the requested tab. Results come back on the main thread, where
 * the home is mapped into tabs and banners and both models go to the callback. Any error, or an
 * empty home response, calls the listener's onLoadError and then the callback's onFailed. Starting
 * a new load disposes the previous subscription, so only the latest load reports back.
 */
package com.naver.vapp.vstore.home;

import android.content.Context;

import com.naver.vapp.vstore.common.constant.VStoreTabCode;
import com.naver.vapp.vstore.common.model.channel.VStoreChannelListItemModel;
import com.naver.vapp.vstore.common.model.channel.VStoreChannelListModel;
import com.naver.vapp.vstore.common.model.common.VStoreTabModel;
import com.naver.vapp.vstore.common.model.home.VStoreHomeBannerModel;
import com.naver.vapp.vstore.common.model.home.VStoreHomeModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import tv.vlive.api.service.RxContent;
import tv.vlive.application.ApiManager;
import tv.vlive.model.vstore.Banner;
import tv.vlive.model.vstore.Store;
import tv.vlive.model.vstore.StoreHome;
import tv.vlive.model.vstore.StoreList;
import tv.vlive.model.vstore.Tab;

/**
 * Loads the store list and the store home of one tab through the current store calls and maps
 * them onto the VStore models.
 */
public class VStoreHomeLoader {
    private final Context context;
    private final VStoreHomeLoaderListener listener;
    /**
     * Subscription of the running load; it is disposed when a new load starts, so an older result
     * cannot reach its callback after a newer call.
     */
    private Disposable disposable;

    public interface VStoreHomeLoaderListener {
        void onLoadError();
    }

    public interface VStoreHomeLoadCallback {
        void onLoaded(VStoreChannelListModel channelListModel, VStoreHomeModel homeModel);
        void onFailed();
    }

    public VStoreHomeLoader(Context context, VStoreHomeLoaderListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void load(VStoreTabCode tabCode, final VStoreHomeLoadCallback callback) {
        if (disposable != null) {
            // Disposing drops the earlier chain's pending result, so that call's callback gets
            // neither onLoaded nor onFailed.
            disposable.dispose();
        }
        final RxContent service = ApiManager.from(context).getContentService();
        // Filled as a side effect of the first request and read in the final subscriber. It is
        // created per call, so separate loads never share it.
        final VStoreChannelListModel channelListModel = new VStoreChannelListModel();
        // storeHome starts only after storeList emits. An error from storeList skips the home
        // request and goes straight to the error handler.
        disposable = service.storeList()
            .doOnNext(response -> channelListModel.vstores = toChannelItems(response.result))
            .flatMap(response -> service.storeHome(toTabCode(tabCode)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(response -> {
                // These checks cover only the home response; a missing store list instead becomes
                // an empty vstores list through toChannelItems.
                if (response == null || response.result == null) {
                    listener.onLoadError();
                    callback.onFailed();
                    return;
                }
                callback.onLoaded(channelListModel, toHomeModel(response.result));
            }, throwable -> {
                // Errors from either request or from the mapping land here and get the same two
                // calls as an empty home.
                listener.onLoadError();
                callback.onFailed();
            });
    }

    private ArrayList<VStoreChannelListItemModel> toChannelItems(StoreList list) {
        ArrayList<VStoreChannelListItemModel> items = new ArrayList<>();
        // A null list or null entries give an empty list, never null.
        if (list == null || list.vstores == null) {
            return items;
        }
        for (Store store : list.vstores) {
            VStoreChannelListItemModel item = new VStoreChannelListItemModel();
            item.vstoreSeq = store.vstoreSeq;
            item.name = store.name;
            item.image = store.image;
            item.latestReleaseTime = store.latestReleaseTime;
            items.add(item);
        }
        return items;
    }

    private VStoreHomeModel toHomeModel(StoreHome home) {
        VStoreHomeModel model = new VStoreHomeModel();
        // withAll is false, so an ALL tab from the server is dropped from the home tabs.
        model.tabs = toTabModels(context, home.tabs, false);
        model.banners = new ArrayList<>();
        if (home.banners != null) {
            for (Banner banner : home.banners) {
                VStoreHomeBannerModel bannerModel = new VStoreHomeBannerModel();
                bannerModel.url = banner.url;
                bannerModel.scheme = banner.scheme;
                bannerModel.image = banner.image;
                bannerModel.mainTitle1 = banner.mainTitle1;
                bannerModel.mainTitle2 = banner.mainTitle2;
                bannerModel.subTitle = banner.subTitle;
                // A banner type that maps to no tab, ALL included, leaves the banner with a null
                // type.
                bannerModel.type = toVStoreTabCode(banner.type, false);
                model.banners.add(bannerModel);
            }
        }
        return model;
    }

    /**
     * Tab rows the VStore screens show; an ALL tab is kept only when withAll is set.
     */
    public static ArrayList<VStoreTabModel> toTabModels(Context context, List<Tab> tabs, boolean withAll) {
        ArrayList<VStoreTabModel> models = new ArrayList<>();
        if (tabs != null) {
            for (Tab tab : tabs) {
                VStoreTabCode tabCode = toVStoreTabCode(tab.code, withAll);
                // Codes that map to null are skipped, so the result can be shorter than tabs. For
                // example, ALL, STICKER and null with withAll false give one row, Sticker.
                if (tabCode != null) {
                    VStoreTabModel tabModel = new VStoreTabModel();
                    tabModel.code = tabCode;
                    tabModel.name = tabCode.toDisplayString(context);
                    models.add(tabModel);
                }
            }
        }
        return models;
    }

    public static Tab.Code toTabCode(VStoreTabCode tabCode) {
        // VlivePlus and every other code fall through to VLIVE_PLUS. A null tabCode throws
        // NullPointerException on the switch.
        switch (tabCode) {
            case Sticker:
                return Tab.Code.STICKER;
            case ChannelPlus:
                return Tab.Code.CHANNEL_PLUS;
            case All:
                return Tab.Code.ALL;
            default:
                return Tab.Code.VLIVE_PLUS;
        }
    }

    private static VStoreTabCode toVStoreTabCode(Tab.Code code, boolean withAll) {
        if (code == null) {
            return null;
        }
        // FANSHIP and CHANNEL_PLUS both become ChannelPlus, so toTabCode turns a FANSHIP tab back
        // into CHANNEL_PLUS. Unknown codes give null.
        switch (code) {
            case ALL:
                return withAll ? VStoreTabCode.All : null;
            case VLIVE_PLUS:
                return VStoreTabCode.VlivePlus;
            case STICKER:
                return VStoreTabCode.Sticker;
            case CHANNEL_PLUS:
            case FANSHIP:
                return VStoreTabCode.ChannelPlus;
            default:
                return null;
        }
    }
}
