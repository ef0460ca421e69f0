package com.naver.vapp.shared.api.core;

import com.naver.vapp.shared.log.LogManager;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;

import retrofit2.http.DELETE;
import retrofit2.http.POST;
import retrofit2.http.PUT;

/**
 * Logs one line per API call, tagged by the Config log type and named after the path segments of
 * the URL.
 */
public class LoggingInterceptor implements Interceptor {

    private static final String API_LOG_TAG_PREFIX = "API_";
    private static final String API_LOG_ID_PREFIX = "[id_";
    private static final String API_LOG_ID_POSTFIX = "]";
    private static final String API_LOG_RES_PREFIX_SUCCESS = "[S]";
    private static final String API_LOG_RES_PREFIX_FAIL = "[F]";

    private static final String API_LOG_RES_PREFIX_CANCEL = "[C]";
    private static final String API_LOG_REQ_PREFIX = " URL: ";

    private Map<okhttp3.Request, Annotation[]> annotationMap;

    public LoggingInterceptor(Map<okhttp3.Request, Annotation[]> annotationMap) {
        this.annotationMap = annotationMap;
    }

    private void log(HttpUrl url, Annotation[] annotations) {
        if (annotations == null) {
            return;
        }

        ApiLogType logType = ApiLogType.ApiRequest;
        Config config = Util.findAnnotation(annotations, Config.class);
        if (config != null) {
            logType = config.apiLogType();
        }

        String logTag;
        switch (logType) {
            case ApiRequest:
                logTag = "ApiRequestor";
                break;
            case Captive:
                logTag = "Captive";
                break;
            case HeartBit:
                logTag = "HeartBit";
                break;
            default:
                logTag = "ApiRequestor";
        }

        // The HTTP method comes from the Retrofit annotations; GET is used unless POST, PUT or
        // DELETE is present.
        String method = "GET";
        for (Annotation annotation : annotations) {
            Class<? extends Annotation> type = annotation.annotationType();
            if (type == POST.class) {
                method = "POST";
            } else if (type == PUT.class) {
                method = "PUT";
            } else if (type == DELETE.class) {
                method = "DELETE";
            }
        }

        List<String> docs = new ArrayList<>();
        String urlName = "";
        for (int i = 0; i < url.pathSegments().size(); i++) {
            docs.add(url.pathSegments().get(i));
            String _doc = docs.get(i);
            // Version prefix segments are dropped; each other segment is capitalised and joined,
            // e.g. "globalV2/video/list" gives "VideoList".
            if (_doc.startsWith("globalV2") || _doc.startsWith("globalV")) {
            } else {
                urlName += _doc.substring(0, 1).toUpperCase() + _doc.substring(1);
            }
        }
        LogInfo logInfo = new LogInfo(logTag);
        LogManager.debug(logInfo.tag, logInfo.id + LogManager.getNetworkTag() + "[" + method + "_" +
                urlName + "]" + API_LOG_REQ_PREFIX + url.toString());
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        okhttp3.Request request = chain.request();
        // The annotations are registered by RequestAdapter.adapt; a request not found there is not
        // logged.
        Annotation[] annotations = annotationMap.get(request);
        // Logging failures are swallowed so they can never stop the request from proceeding.
        try {
            log(request.url(), annotations);
        } catch (Exception exception) {
        }

        return chain.proceed(request);
    }

    public static class LogInfo {
        public String tag;
        public String id;

        /**
         * The counter is not synchronized, so concurrent calls may produce duplicate ids.
         */
        private static int getUniqueId() {
            return sId++;
        }

        LogInfo(String tag) {
            this.tag = API_LOG_TAG_PREFIX + tag;
            this.id = API_LOG_ID_PREFIX + getUniqueId() + API_LOG_ID_POSTFIX;
        }

        private static int sId = 0;
    }
}
