/*
 * Retrofit service fetched through ApiManager.get by ChemiApi.requestCoinBanners.
 */
package com.naver.vapp.model.api;

import com.naver.vapp.model.v.common.BannerModelList;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;
import tv.vlive.api.VApi.Response;
import tv.vlive.api.core.Config;
import tv.vlive.api.core.Scheme;

/**
 * Banners of the coin screen.
 */
@Config
public interface RxCoinBanner {

    /**
     * Sent over HTTPS as the Config scheme sets; ChemiApi passes the playback locale and region as
     * language and country.
     */
    @GET("/globalV2/globalV/banner/coin")
    @Config(scheme = Scheme.Https)
    Observable<Response<BannerModelList>> coinBanners(@Query("language") String language, @Query("country") String country);
}
