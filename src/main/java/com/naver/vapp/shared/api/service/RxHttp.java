package com.naver.vapp.shared.api.service;

import tv.vlive.api.core.ApiLogType;
import com.naver.vapp.shared.api.core.Config;
import tv.vlive.api.core.Enabled;
import tv.vlive.api.core.GpopPath;
import tv.vlive.api.core.Header;
import com.naver.vapp.shared.api.core.Scheme;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Url;

/**
 * Calls here have HMAC and default queries turned off unless a method turns them back on, as
 * sendPushIssueId does.
 */
@Config(hmac = Enabled.False, defaultQuery = Enabled.False)
public interface RxHttp {

    /**
     * The URL is taken whole from the caller, so any base URL is bypassed.
     */
    @GET
    Observable<String> downloadText(@Url String url);

    @Config(defaultHeaders = Header.UserAgent, hmac = Enabled.False, scheme = Scheme.Https)
    @GET
    Observable<String> gpopInit(@Url String url);

    /**
     * This method turns debug off, logs as HeartBit and names a retry path, all of which the
     * request layer reads from Config. Its relative "/ping" path resolves against whatever base
     * URL that layer supplies.
     */
    @Config(debug = Enabled.False, apiLogType = ApiLogType.HeartBit, retryPath = GpopPath.HeartBit, defaultHeaders = {Header.UserAgent, Header.HeartBit})
    @GET("/ping")
    Observable<String> heartBit();

    /**
     * A Void result means only the response status matters, and the body is thrown away.
     */
    @Config(defaultHeaders = Header.UserAgent, debug = Enabled.False, apiLogType = ApiLogType.Captive)
    @GET("/ping")
    Observable<Void> ping();

    @Config(hmac = Enabled.True)
    @PUT("/globalV2/npush-issue/APG00251/{issueId}/open")
    Observable<String> sendPushIssueId(@Path("issueId") String issueId, @Body RequestBody body);
}
