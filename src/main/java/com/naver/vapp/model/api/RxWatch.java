/*
 * Retrofit service with three GET calls, for VOD play info by numeric seq or by string id and for
 * live play info, each emitting the body as a String.
 */
package com.naver.vapp.model.api;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import tv.vlive.api.core.Config;
import tv.vlive.api.core.ParserClass;

/**
 * The play info calls of the playback service, answered as the raw body, so the watch screen's own play info
 * models (ui.end.model.VideoInfo, ui.end.info.AdPlacement) can parse it.
 */
@Config(parserClass = ParserClass.Content)
public interface RxWatch {

    /**
     * The device key and name go as query values, ad and prv are sent as booleans, and drm as the
     * given type string.
     */
    @GET("/globalV2/globalV/v3/vod/{videoSeq}/playInfo")
    Observable<String> vodPlayInfo(@Path("videoSeq") int videoSeq,
                                   @Query("device.key") String key,
                                   @Query("device.name") String model,
                                   @Query("ad") boolean isUseAd,
                                   @Query("prv") boolean lanCountryPr,
                                   @Query("drm") String drmType);

    /**
     * Looks up by string videoId plus channelSeq, and sends no ad, prv or drm parameters.
     */
    @GET("/globalV2/globalV/chps/vod/{videoId}/playInfo")
    Observable<String> vodPlayInfoById(@Path("videoId") String videoId,
                                       @Query("device.key") String key,
                                       @Query("device.name") String model,
                                       @Query("channelSeq") int channelSeq);

    /**
     * Live counterpart of vodPlayInfo, with the ad flag but no prv or drm parameters.
     */
    @GET("/globalV2/globalV/v3/live/{videoSeq}/playInfo")
    Observable<String> livePlayInfo(@Path("videoSeq") int videoSeq,
                                    @Query("device.key") String key,
                                    @Query("device.name") String model,
                                    @Query("ad") boolean isUseAd);
}
