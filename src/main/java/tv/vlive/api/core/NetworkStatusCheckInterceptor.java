package tv.vlive.api.core;

import com.naver.vapp.utils.NetworkUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Schedules a captive-portal check after every successful proceed; if proceed throws, no check is
 * scheduled.
 */
public class NetworkStatusCheckInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        okhttp3.Request request = chain.request();
        Response response = chain.proceed(request);

        NetworkUtil.scheduleCaptiveCheck();

        return response;
    }
}
