package com.naver.vapp.shared.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.core.JsonParseException;
import com.naver.support.gpop.Gpop;
import com.naver.support.gpop.generated.GpopValue;
import com.naver.vapp.model.common.Page;
import com.naver.vapp.model.gson.Exclude;
import com.naver.vapp.shared.V;
import com.naver.vapp.shared.api.common.ConfigInfo;
import com.naver.vapp.shared.api.conninfo.ConnInfoManager;
import com.naver.vapp.shared.api.core.AnnotationInterceptor;
import tv.vlive.api.core.ApiLogType;
import com.naver.vapp.shared.api.core.BitmapConverterFactory;
import tv.vlive.api.core.Callback;
import com.naver.vapp.shared.api.core.Config;
import tv.vlive.api.core.DebugInterceptor;
import com.naver.vapp.shared.api.core.DefaultHeaderInterceptor;
import com.naver.vapp.shared.api.core.DefaultQueryInterceptor;
import tv.vlive.api.core.Enabled;
import tv.vlive.api.core.GpopPath;
import com.naver.vapp.shared.api.core.GpopUrlInterceptor;
import tv.vlive.api.core.Header;
import com.naver.vapp.shared.api.core.HmacInterceptor;
import tv.vlive.api.core.LoggingInterceptor;
import tv.vlive.api.core.OnErrorListener;
import tv.vlive.api.core.OnSuccessListener;
import com.naver.vapp.shared.api.core.ParserType;
import com.naver.vapp.shared.api.core.RequestAdapterFactory;
import com.naver.vapp.shared.api.core.ResponseValidator;
import com.naver.vapp.shared.api.core.Scheme;
import com.naver.vapp.shared.api.exception.InvalidResponseException;
import com.naver.vapp.shared.api.exception.ServiceException;
import com.naver.vapp.shared.api.moshi.MoshiUtil;
import com.naver.vapp.shared.api.rx.RxCallAdapterFactory;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.util.Injection;
import com.squareup.moshi.Json;
import com.squareup.moshi.Moshi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

@Config(
        apiLogType = ApiLogType.ApiRequest,
        appId = Enabled.False,
        debug = Enabled.False,
        retryPath = GpopPath.Default,
        scheme = Scheme.Http,
        defaultHeaders = {
                Header.UserAgent,
                Header.Cookie
        },
        defaultQuery = Enabled.True,
        hmac = Enabled.True
)
public class VApi {

    // Overwritten by every Builder.service call, so getRetrofit returns the instance built for the
    // most recently created service, or null before the first one.
    private static Retrofit retrofit;

    @NonNull
    public static <T> T createService(Context context, @NonNull Class<T> serviceClass) {
        // Each call uses a fresh Builder, so every service gets its own OkHttpClient, interceptor
        // chain and annotation map.
        return new Builder().service(context, serviceClass);
    }

    /**
     * @description vapp gateway service call가 아닌데 동일한 interceptor나 converter가 필요할때사용한다
     */
    public static Retrofit getRetrofit() {
        return retrofit;
    }

    public static class Response<T> extends ApiGateway {
        public String message;
        public int code;
        public T result;

        /** Parses a response body whose result is of resultClass. */
        public static <T> Response<T> fromJson(String json, Class<T> resultClass) throws java.io.IOException {
            java.lang.reflect.Type type = com.squareup.moshi.Types.newParameterizedTypeWithOwner(VApi.class, Response.class, resultClass);
            com.squareup.moshi.JsonAdapter<Response<T>> adapter = MoshiUtil.INSTANCE.getDEFAULT().adapter(type);
            return adapter.fromJson(json);
        }
    }

    public static class CommentResponse<T> extends ApiGateway {

        public CommentResponse() {
        }

        /**
         * Null means no error_code field arrived at all; the setter turns an empty value into "",
         * which still counts as a gateway error.
         */
        public boolean isApiGatewayError() {
            return apiGatewayCode != null;
        }

        /**
         * Codes 1000, 5001 and 5003 are all treated as non-errors; any other code, including the
         * default 0, is an error.
         */
        public boolean isError() {
            return code != 1000
                    && code != 5001
                    && code != 5003;
        }

        public boolean success = false;
        @Exclude(deserialize = false)
        public int code;
        public String country;
        public String lang;
        public String message;
        public T result;
    }

    public static class StoreResponse<T> extends ApiGateway {

        public String message;
        public Status status;
        public Metadata metadata;
        public List<T> results;

        public static class Metadata {
            public int totalCount;
            public String resultsType;
        }

        public static class Status {
            public int code;
            public String message;
        }
    }

    public static class AuthResponse<T> extends ApiGateway {

        public static final String JSON_RTN_CODE = "rtn_cd";
        public static final String JSON_RTN_MSG = "rtn_msg";
        public static final String JSON_RTN_DATA = "rtn_data";

        /**
         * Defaults to -1 so a response without rtn_cd never passes isSuccess.
         */
        @Json(name = JSON_RTN_CODE)
        public int code = -1;

        @Json(name = JSON_RTN_DATA)
        public T data = null;

        @Json(name = JSON_RTN_MSG)
        public String msg = null;

        /**
         * Both conditions are needed: a zero code with missing data is still reported as failure.
         */
        public boolean isSuccess() {
            return code == 0 && data != null;
        }
    }

    public static class FanshipResponse<T> extends ApiGateway {
        public List<T> data;
        public int totalCount;
        public Page paging;
    }

    public static class PurchaseResponse<T> extends ApiGateway {
        public Page paging;
        public List<T> results;
    }

    public static class ApiGateway {

        @Json(name = "error_code")
        public String apiGatewayCode;

        @JsonSetter("error_code")
        public void setApiGatewayCode(String value) {
            if (TextUtils.isEmpty(value)) {
                apiGatewayCode = "";
            } else {
                apiGatewayCode = value;
            }
        }
    }

    public static class Request<T> implements tv.vlive.api.core.Request<T> {

        public Call<T> call;
        public Executor executor;
        public Handler handler;

        public Request(Call<T> call, Executor executor) {
            this.call = call;
            this.executor = executor;
            // Listeners are always delivered on the main thread, whichever thread Retrofit
            // completes on.
            this.handler = new Handler(Looper.getMainLooper());
        }

        @Override
        public void enqueue(final Callback<T> callback) {

            // A null callback is replaced with a no-op so the listener-based enqueue never
            // dereferences null.
            final Callback<T> finalCallback = callback == null ? new EmptyCallback<T>() : callback;

            enqueue(new OnSuccessListener<T>() {
                @Override
                public void onSuccess(T data) {
                    finalCallback.onSuccess(data);
                }
            }, new OnErrorListener() {
                @Override
                public void onError(Throwable t) {
                    finalCallback.onError(t);
                }
            });
        }

        @Override
        public T execute() throws Exception {
            retrofit2.Response<T> response = call.execute();
            return ResponseValidator.validate(call, response);
        }

        @Override
        public void enqueue(OnSuccessListener<T> onSuccessListener, OnErrorListener onErrorListener) {

            final OnSuccessListener<T> finalOnSuccessListener = onSuccessListener == null
                    ?
                    new EmptyOnSuccessListener() : onSuccessListener;

            final OnErrorListener finalOnErrorListener = onErrorListener == null
                    ?
                    new EmptyOnErrorListener() : onErrorListener;

            call.enqueue(new retrofit2.Callback<T>() {
                @Override
                public void onResponse(@NotNull final Call<T> call, @NotNull final retrofit2.Response<T> response) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Validation runs on the main thread after posting, so a
                                // ServiceException thrown here reaches the error listener rather
                                // than Retrofit. Other exception types are not caught here and
                                // propagate on the main thread.
                                T data = ResponseValidator.validate(call, response);
                                finalOnSuccessListener.onSuccess(data);
                            } catch (ServiceException se) {
                                finalOnErrorListener.onError(se);
                            }
                        }
                    });
                }

                @Override
                public void onFailure(final Call<T> call, final Throwable t) {

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Jackson parse failures map to InvalidResponseException; every other
                            // transport failure is wrapped as a ServiceException with code 6 and
                            // the original cause.
                            ServiceException se = (t instanceof JsonParseException)
                                    ? new InvalidResponseException()
                                    : new ServiceException(
                                    6, null, t);
                            finalOnErrorListener.onError(se);
                        }
                    });
                }
            });
        }

        public static class EmptyCallback<T> implements Callback<T> {

            private EmptyCallback() {
            }

            @Override
            public void onSuccess(T data) {

            }

            @Override
            public void onError(Throwable t) {

            }
        }

        public static class EmptyOnSuccessListener implements OnSuccessListener {

            private EmptyOnSuccessListener() {
            }

            @Override
            public void onSuccess(Object data) {
            }
        }

        public static class EmptyOnErrorListener implements OnErrorListener {

            private EmptyOnErrorListener() {
            }

            @Override
            public void onError(Throwable t) {
            }
        }
    }

    public static class Builder {

        /**
         * Shared by every interceptor and adapter this builder creates, letting interceptors find
         * the service-method annotations for a given okhttp3.Request.
         */
        public Map<okhttp3.Request, Annotation[]> annotationMap = new HashMap<>();

        /**
         * Debug-only check that reads Gpop's private fields by reflection. A missing root is only
         * logged, but a missing assetRoot aborts with a RuntimeException. If the field names are
         * absent, the check silently does nothing.
         */
        private void checkGPopLoad(Context context) {


            try {
                Gpop gpop = Gpop.get(context);
                Field field = Gpop.class.getDeclaredField("root");
                field.setAccessible(true);
                Object object = field.get(gpop);
                if (object == null) {
                    LogManager.log("VApi", "Gpop is not loaded");
                }

                field = Gpop.class.getDeclaredField("assetRoot");
                field.setAccessible(true);
                object = field.get(gpop);
                if (object == null) {
                    throw new RuntimeException("Gpop asset load failed");
                }
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

        }

        private OkHttpClient createOkHttpClient(Context context, @NonNull ConfigInfo configInfo) {
            // Interceptors run in insertion order, so HmacInterceptor is added last and sees the
            // request after URL, header and query rewriting.
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .addInterceptor(new GpopUrlInterceptor(context, annotationMap))
                    .addInterceptor(new AnnotationInterceptor(context, annotationMap))
                    .addInterceptor(new DefaultHeaderInterceptor(context, annotationMap, configInfo.getHeaders()))
                    .addInterceptor(new DefaultQueryInterceptor(context, annotationMap, configInfo.getQuery(), configInfo.getAppId()))
                    .addInterceptor(new LoggingInterceptor(annotationMap))
                    .addInterceptor(new HmacInterceptor(context, configInfo.getHmac(), annotationMap));

            // The debug interceptor is never added in release builds; debug builds force it on,
            // and other non-release builds follow the @Config debug value.
            if (!V.Build.isRelease) {
                Enabled enabled = Enabled.False;
                if (V.Build.isDebug) {
                    enabled = Enabled.True;
                } else {
                    enabled = configInfo.getDebug();
                }
                builder.addInterceptor(new DebugInterceptor(enabled, annotationMap));
            }
            // Applied after all interceptors above, so anything injected here runs after HMAC
            // signing in the chain.
            Injection.configureHttpClient(builder);

            // Timeout in milliseconds, read from Gpop with a fallback of 10000 (10 s) when the
            // value is unset.
            int value = GpopValue.optional_network_globalvapi_timeout.getInt(context, 10000);
            builder.readTimeout(value, TimeUnit.MILLISECONDS);

            return builder.build();
        }

        public <T> T service(Context context, Class<T> tClass) {
            if (V.Build.isDebug) {
                checkGPopLoad(context);
            }
            // Settings come from @Config on VApi combined with the service interface, so the
            // interface can override the defaults declared above.
            ConfigInfo configInfo = new ConfigInfo(VApi.class, tClass);
            OkHttpClient client = createOkHttpClient(context, configInfo);

            // Only Scheme.Https selects the SSL base URL; the class default of Scheme.Http uses
            // the plain one.
            String baseUrl = configInfo.getScheme() == Scheme.Https ?
                    ConnInfoManager.getInstance().getApiBaseUrlSSL(context)
                    : ConnInfoManager.getInstance().getApiBaseUrl(context);

            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addCallAdapterFactory(new RxCallAdapterFactory(context, null, annotationMap))
                    .addCallAdapterFactory(new RequestAdapterFactory(annotationMap))
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(BitmapConverterFactory.create())
                    .client(client);

            Moshi moshi = MoshiUtil.INSTANCE.getDEFAULT();
            // CommentParser services get the comment-specific Moshi instance; all others use the
            // default.
            if (configInfo.getParserType() == ParserType.CommentParser) {
                moshi = MoshiUtil.INSTANCE.getCOMMENT_PARSER();
            }
            builder.addConverterFactory(MoshiConverterFactory.create(moshi));

            retrofit = builder.build();
            return retrofit.create(tClass);
        }
    }
}
