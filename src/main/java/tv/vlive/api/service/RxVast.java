package tv.vlive.api.service;

import com.naver.vapp.model.ad.VastModel;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Url;

import tv.vlive.api.core.Config;
import tv.vlive.api.core.Enabled;
import tv.vlive.api.core.GpopPath;
import tv.vlive.api.core.Header;
import tv.vlive.api.core.ParserClass;

/**
 * Requests go to absolute URLs without HMAC or default query parameters; retries use the
 * advertisement path.
 */
@Config(defaultHeaders = Header.UserAgent, hmac = Enabled.False, defaultQuery = Enabled.False, retryPath = GpopPath.Advertisement, parserClass = ParserClass.Content)
public interface RxVast {

    /**
     * Returns the raw response body, for callers that parse the VAST document themselves.
     */
    @GET
    Observable<String> get(@Url String url);

    @GET
    Observable<VastModel> vast(@Url String url);

}
