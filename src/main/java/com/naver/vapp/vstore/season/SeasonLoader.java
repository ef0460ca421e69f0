/*
 * Loads one season of a store and turns the response into a VStore season result. load cancels any
 * earlier request, runs the call on a background thread and reports to its callback on the main
 * thread; release cancels it when the loader is done. Each successful conversion also records the
 * store code and season number that getCode and getSeasonNumber return.
 */
package com.naver.vapp.vstore.season;

import android.content.Context;

import com.naver.vapp.vstore.common.constant.VStoreTabCode;
import com.naver.vapp.vstore.common.model.season.VStoreSeasonModel;
import com.naver.vapp.vstore.common.model.season.VStoreSeasonResultModel;
import com.naver.vapp.vstore.home.VStoreHomeLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import tv.vlive.application.ApiManager;
import tv.vlive.model.vstore.SeasonHome;

/**
 * Loads one season of a store through the current season call and maps it onto the VStore models.
 */
public class SeasonLoader {
    private final Context context;
    private final int vstoreSeq;
    /**
     * Only one request is kept; a new load or release disposes it so an old response never reaches
     * its callback.
     */
    private Disposable disposable;
    private String code;
    /**
     * -1 until a load succeeds, or after one whose result has no season.
     */
    private int seasonNumber = -1;

    public interface SeasonLoaderCallback {
        void onLoadSucceeded(VStoreSeasonResultModel seasonResultModel);
        void onLoadFailed();
    }

    public SeasonLoader(Context context, int vstoreSeq) {
        this.context = context;
        this.vstoreSeq = vstoreSeq;
    }

    public void load(VStoreTabCode tabCode, int seasonSeq, final SeasonLoaderCallback callback) {
        if (disposable != null) {
            disposable.dispose();
        }
        // vstoreSeq is fixed per loader; only the season and tab change between loads.
        disposable = ApiManager.from(context).getContentService()
            .storeSeason(vstoreSeq, seasonSeq, VStoreHomeLoader.toTabCode(tabCode))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(response -> {
                // A null response or result is reported as a failure, like an error from the call.
                if (response == null || response.result == null) {
                    callback.onLoadFailed();
                    return;
                }
                callback.onLoadSucceeded(toResultModel(response.result));
            }, throwable -> callback.onLoadFailed());
    }

    public void release() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public String getCode() {
        // Null until the first successful load.
        return code;
    }

    public int getSeasonNumber() {
        return seasonNumber;
    }

    private VStoreSeasonResultModel toResultModel(SeasonHome home) {
        VStoreSeasonResultModel model = new VStoreSeasonResultModel();
        model.code = home.code;
        model.name = home.name;
        model.image = home.image;
        model.repChannelSeq = home.repChannelSeq;
        model.repChannelPlusType = home.repChannelPlusType;
        model.latestReleaseTime = home.latestReleaseTime;
        model.tabs = VStoreHomeLoader.toTabModels(context, home.tabs, false);
        if (home.season != null) {
            VStoreSeasonModel season = new VStoreSeasonModel();
            season.seasonSeq = home.season.seasonSeq;
            season.seasonNumber = home.season.seasonNumber;
            season.name = home.season.name;
            season.image = home.season.image;
            model.season = season;
            // The loader remembers the last loaded season number and code, overwriting any earlier
            // values.
            seasonNumber = season.seasonNumber;
        } else {
            seasonNumber = -1;
        }
        code = home.code;
        return model;
    }
}
