/*
 * Runs one store search at a time and turns the response into VStore search models. search cancels
 * any request still running, tells both the default callback set by setCallback and the per-call
 * callback that loading began, then fetches the first page on a background thread and reports
 * success or failure to both on the main thread. toSearchModel copies the tabs and each section
 * whose code toSectionCode knows, with its products and stickers.
 */
package com.naver.vapp.vstore.search;

import android.content.Context;

import com.naver.vapp.vstore.common.constant.VStoreSearchSectionCode;
import com.naver.vapp.vstore.common.constant.VStoreTabCode;
import com.naver.vapp.vstore.common.model.common.VStoreStickerModel;
import com.naver.vapp.vstore.common.model.search.VStoreSearchModel;
import com.naver.vapp.vstore.common.model.search.VStoreSearchProductModel;
import com.naver.vapp.vstore.common.model.search.VStoreSearchSectionModel;
import com.naver.vapp.vstore.home.VStoreHomeLoader;

import java.net.URLEncoder;
import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import tv.vlive.application.ApiManager;
import tv.vlive.model.vstore.Sticker;
import tv.vlive.model.vstore.StoreSearch;
import tv.vlive.model.vstore.StoreSearchProduct;
import tv.vlive.model.vstore.StoreSearchSection;

/**
 * Searches the store through the current search call and maps the result onto the VStore models.
 * The default callback hears every search; the callback given to search hears its own.
 */
public class SearchLoader {
    /**
     * Results asked for per search; only page 1 is ever requested.
     */
    private static final int PAGE_SIZE = 20;

    private final Context context;
    private SearchLoaderCallback callback;
    /**
     * Subscription of the search in flight; disposing it keeps a stale response from reaching the
     * callbacks.
     */
    private Disposable disposable;

    public interface SearchLoaderCallback {
        void onLoadStarted();
        void onLoadSucceeded(VStoreSearchModel result);
        void onLoadFailed();
    }

    public SearchLoader(Context context) {
        this.context = context;
    }

    public void setCallback(SearchLoaderCallback callback) {
        this.callback = callback;
    }

    public void search(VStoreTabCode tabCode, String keyword, final SearchLoaderCallback searchCallback) {
        // Cancels the previous search so only the latest keyword reports back.
        if (disposable != null) {
            disposable.dispose();
        }
        // Both callbacks are called without a null check, so setCallback must have run and
        // searchCallback must be non-null; the default callback always hears each event first.
        callback.onLoadStarted();
        searchCallback.onLoadStarted();
        String query;
        try {
            // The keyword is URL-encoded as UTF-8; if encoding throws, the raw keyword is sent
            // instead.
            query = URLEncoder.encode(keyword, "utf-8");
        } catch (Exception e) {
            query = keyword;
        }
        // Requests page 1 with PAGE_SIZE items for the tab's code; the work runs on the io
        // scheduler and results come back on the Android main thread, so callbacks may touch
        // views.
        disposable = ApiManager.from(context).getContentService()
            .storeSearch(VStoreHomeLoader.toTabCode(tabCode), query, null, 1, PAGE_SIZE, true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(response -> {
                // An empty body or a missing result counts as a failure, the same as an error
                // thrown by the call.
                if (response == null || response.result == null) {
                    callback.onLoadFailed();
                    searchCallback.onLoadFailed();
                    return;
                }
                VStoreSearchModel result = toSearchModel(response.result);
                callback.onLoadSucceeded(result);
                searchCallback.onLoadSucceeded(result);
            }, throwable -> {
                callback.onLoadFailed();
                searchCallback.onLoadFailed();
            });
    }

    private VStoreSearchModel toSearchModel(StoreSearch search) {
        VStoreSearchModel model = new VStoreSearchModel();
        model.tabs = VStoreHomeLoader.toTabModels(context, search.tabs, true);
        model.sections = new ArrayList<>();
        // Sections stay an empty list when the response has none, so callers can iterate without a
        // null check.
        if (search.sections != null) {
            for (StoreSearchSection section : search.sections) {
                VStoreSearchSectionCode code = toSectionCode(section.code);
                // Sections whose code toSectionCode does not map are dropped: codes Package, an
                // unknown one and Sticker give two sections.
                if (code == null) {
                    continue;
                }
                VStoreSearchSectionModel sectionModel = new VStoreSearchSectionModel();
                sectionModel.code = code;
                sectionModel.name = section.name;
                sectionModel.resultCount = section.resultCount;
                sectionModel.products = new ArrayList<>();
                // Null product or sticker arrays become empty lists, never null.
                if (section.products != null) {
                    for (StoreSearchProduct product : section.products) {
                        VStoreSearchProductModel productModel = new VStoreSearchProductModel();
                        productModel.productId = product.productId;
                        productModel.packageProductId = product.packageProductId;
                        productModel.packageName = product.packageName;
                        productModel.name = product.name;
                        productModel.storeName = product.storeName;
                        productModel.image = product.image;
                        productModel.videoCount = product.videoCount;
                        productModel.isLast = product.isLast;
                        productModel.seasonNumber = product.seasonNumber;
                        productModel.seasonName = product.seasonName;
                        sectionModel.products.add(productModel);
                    }
                }
                sectionModel.stickers = new ArrayList<>();
                if (section.stickers != null) {
                    for (Sticker sticker : section.stickers) {
                        VStoreStickerModel stickerModel = new VStoreStickerModel();
                        stickerModel.productId = sticker.productId;
                        stickerModel.packSeq = sticker.packSeq;
                        stickerModel.packTitle = sticker.packTitle;
                        stickerModel.vstoreName = sticker.vstoreName;
                        stickerModel.vstoreSeq = sticker.vstoreSeq;
                        stickerModel.representedImageUrl = sticker.representedImageUrl;
                        sectionModel.stickers.add(stickerModel);
                    }
                }
                model.sections.add(sectionModel);
            }
        }
        return model;
    }

    private static VStoreSearchSectionCode toSectionCode(StoreSearchSection.Code code) {
        // Maps the four known section codes; a null code or any other code yields null, which
        // drops the section.
        if (code == null) {
            return null;
        }
        switch (code) {
            case Special:
                return VStoreSearchSectionCode.SPECIAL;
            case Package:
                return VStoreSearchSectionCode.PACKAGE;
            case Episode:
                return VStoreSearchSectionCode.EPISODE;
            case Sticker:
                return VStoreSearchSectionCode.STICKER;
            default:
                return null;
        }
    }
}
