package tv.vlive.api.service;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Url;

import tv.vlive.api.core.ApiLogType;
import tv.vlive.api.core.Config;
import tv.vlive.api.core.Enabled;
import tv.vlive.api.core.GpopPath;
import tv.vlive.api.core.Header;
import tv.vlive.api.core.ParserClass;
import tv.vlive.api.core.Scheme;
import tv.vlive.model.Empty;

/**
 * hmac and the default query are off for every method here unless a method sets them otherwise.
 * sendPushIssueId switches hmac on.
 */
@Config(parserClass = ParserClass.Content, hmac = Enabled.False, defaultQuery = Enabled.False)
public interface RxHttp {

    @GET
    @Config(defaultHeaders = Header.UserAgent, hmac = Enabled.False, scheme = Scheme.Https)
    Observable<String> gpopInit(@Url String debugUrl);

    @GET
    Observable<String> downloadText(@Url String url);

    @PUT("/globalV2/npush-issue/APG00251/{issueId}/open")
    @Config(hmac = Enabled.True)
    Observable<String> sendPushIssueId(@Path("issueId") String issueId,
                             @Body RequestBody body);

    /**
     * Same path as ping, but with its own retryPath, log type and HeartBit header. It returns the
     * raw String.
     */
    @GET("/ping")
    @Config(retryPath = GpopPath.HeartBit, apiLogType = ApiLogType.HeartBit, debug = Enabled.False,
            defaultHeaders = {Header.UserAgent, Header.HeartBit})
    Observable<String> heartBit();

    /**
     * Parses into Empty, so only success or failure matters to the caller.
     */
    @GET("/ping")
    @Config(apiLogType = ApiLogType.Captive, debug = Enabled.False, defaultHeaders = {Header.UserAgent}
            )
    Observable<Empty> ping();
}
