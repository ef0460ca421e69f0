/*
 * Builds Retrofit-backed API services and defines the response envelopes and call wrapper they
 * use. Each createService call makes a new Builder, whose ConfigInfo combines the Config on VApi
 * with the service interface's own, then wires an OkHttpClient of annotation-aware interceptors
 * and a Retrofit with custom call adapters and converters, all sharing one request-to-annotations
 * map. Request wraps a Call: execute validates synchronously, while enqueue validates on
 * completion and delivers to listeners on the main thread. Every envelope extends ApiGateway, so
 * each can carry a gateway error code alongside its own payload fields.
 */
package tv.vlive.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;
import com.naver.vapp.model.common.Page;
import com.naver.vapp.shared.V;
import com.naver.vapp.shared.api.conninfo.ConnInfoManager;

import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import tv.vlive.api.core.AnnotationConverterFactory;
import tv.vlive.api.core.AnnotationInterceptor;
import tv.vlive.api.core.ApiLogType;
import tv.vlive.api.core.Callback;
import tv.vlive.api.core.Config;
import tv.vlive.api.core.DebugInterceptor;
import tv.vlive.api.core.DefaultHeaderInterceptor;
import tv.vlive.api.core.DefaultQueryInterceptor;
import tv.vlive.api.core.DelegateParserConverterFactory;
import tv.vlive.api.core.Enabled;
import tv.vlive.api.core.GpopPath;
import tv.vlive.api.core.Header;
import tv.vlive.api.core.HmacInterceptor;
import tv.vlive.api.core.LoggingInterceptor;
import tv.vlive.api.core.OnErrorListener;
import tv.vlive.api.core.OnSuccessListener;
import tv.vlive.api.core.ParserClass;
import tv.vlive.api.core.RequestAdapterFactory;
import tv.vlive.api.core.ResponseValidator;
import tv.vlive.api.core.Scheme;
import tv.vlive.api.exception.InvalidResponseException;
import tv.vlive.api.exception.ServiceException;
import tv.vlive.api.rx.RxCallAdapterFactory;
import tv.vlive.util.gson.Exclude;

/**
 * Entry point of the V API: builds Retrofit services (interfaces under tv.vlive.api.service) whose
 * settings come from the {@link Config} below, overridden by the service interface's own Config,
 * and holds the response envelopes the services return.
 */
@Config(
        apiLogType = ApiLogType.ApiRequest,
        debug = Enabled.False,
        retryPath = GpopPath.Default,
        scheme = Scheme.Http,
        defaultHeaders = {
                Header.UserAgent,
                Header.Cookie
        },
        defaultQuery = Enabled.True,
        hmac = Enabled.True,
        parserClass = ParserClass.Default
)
public class VApi {

    // The Retrofit built for the most recently created service, or null before the first one.
    private static Retrofit retrofit;

    // Uses V's shared context, so the base URL lookup in the builder runs against it rather than a
    // caller-supplied one.
    @NonNull
    public static <T> T createService(@NonNull Class<T> serviceClass) {
        return createService(V.getContext(), serviceClass);
    }

    @NonNull
    public static <T> T createService(Context context, @NonNull Class<T> serviceClass) {
        // A fresh Builder per call means each service gets its own OkHttpClient, interceptors and
        // annotation map; nothing is reused between services.
        return new Builder(context).service(serviceClass);
    }

    @NonNull
    public static <T> T create(Context context, @NonNull Class<T> serviceClass) {
        return createService(context, serviceClass);
    }

    // Returns the Builder itself, for callers that need its annotationMap or want to call service
    // directly.
    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static Retrofit getRetrofit() {
        return retrofit;
    }

    public static class ApiGateway {
        /**
         * Null means no error_code field arrived; an empty one still counts as a gateway error.
         */
        @SerializedName("error_code")
        public String apiGatewayCode;

        /**
         * Maps null and empty alike to "", so after this setter runs the field is non-null and
         * isApiGatewayError reports true; setApiGatewayCode(null) gives "" and an error, while
         * "E1" is kept as is.
         */
        public void setApiGatewayCode(String value) {
            if (TextUtils.isEmpty(value)) {
                apiGatewayCode = "";
            } else {
                apiGatewayCode = value;
            }
        }
    }

    // Envelope for responses whose payload arrives in a result field, plus the inherited gateway
    // code.
    public static class Result<T> extends ApiGateway {
        public T result;
    }

    public static class Response<T> extends Result<T> {
        public String message;
        public int code;
    }

    public static class CommentResponse<T> extends ApiGateway {

        public CommentResponse() {
        }

        /**
         * True for any non-null code, even an empty one, so it turns on whether error_code arrived
         * at all, not on its content.
         */
        public boolean isApiGatewayError() {
            return apiGatewayCode != null;
        }

        /**
         * Codes 1000, 5001 and 5003 are non-errors; any other code, including the default 0, is an
         * error.
         */
        public boolean isError() {
            return code != 1000
                    && code != 5001
                    && code != 5003;
        }

        /**
         * Stays false unless the response sets it; isError does not look at it and checks only
         * code.
         */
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

        /**
         * Names of the JSON fields, reused by the SerializedName annotations below so the mapping
         * and any manual lookup use the same strings.
         */
        public static final String JSON_RTN_CODE = "rtn_cd";
        public static final String JSON_RTN_MSG = "rtn_msg";
        public static final String JSON_RTN_DATA = "rtn_data";

        /**
         * Defaults to -1 so a response without rtn_cd never passes isSuccess.
         */
        @SerializedName(JSON_RTN_CODE)
        public int code = -1;

        @SerializedName(JSON_RTN_DATA)
        public T data = null;

        @SerializedName(JSON_RTN_MSG)
        public String msg = null;

        /**
         * {"rtn_cd":0} with no rtn_data leaves data null, so a zero code alone is not success.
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

    // Adapts a Retrofit Call to the core Request interface; one Request wraps one Call, and
    // Retrofit lets a Call be executed or enqueued only once.
    public static class Request<T> implements tv.vlive.api.core.Request<T> {

        public Call<T> call;
        public Executor executor;
        public Handler handler;

        public Request(Call<T> call, Executor executor) {
            this.call = call;
            this.executor = executor;
            // Listeners are delivered on the main thread, whichever thread Retrofit completes on.
            this.handler = new Handler(Looper.getMainLooper());
        }

        @Override
        public void enqueue(final Callback<T> callback) {
            // A null callback becomes a no-op, so the listener path below never needs a null
            // check.
            final Callback<T> finalCallback = callback == null ? new EmptyCallback<T>() : callback;

            // Splits the single callback into the two listeners so both enqueue forms share one
            // delivery path.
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
            // Blocks the calling thread and skips the main-thread handler; the response still
            // passes through the same ResponseValidator as the async path, which may throw instead
            // of returning data.
            retrofit2.Response<T> response = call.execute();
            return ResponseValidator.validate(call, response);
        }

        @Override
        public void enqueue(OnSuccessListener<T> onSuccessListener, OnErrorListener onErrorListener) {
            // Missing listeners are replaced by no-ops, so passing null for either simply drops
            // that outcome.
            final OnSuccessListener<T> finalOnSuccessListener = onSuccessListener == null
                    ? new EmptyOnSuccessListener<T>() : onSuccessListener;
            final OnErrorListener finalOnErrorListener = onErrorListener == null
                    ? new EmptyOnErrorListener() : onErrorListener;

            call.enqueue(new retrofit2.Callback<T>() {
                @Override
                public void onResponse(final Call<T> call, final retrofit2.Response<T> response) {
                    // Validation runs inside the posted Runnable, so both it and the listeners run
                    // on the main thread.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Validation decides the outcome of a response that did arrive: a
                            // ServiceException from it goes to the error listener in place of
                            // data.
                            try {
                                T data = ResponseValidator.validate(call, response);
                                finalOnSuccessListener.onSuccess(data);
                            } catch (ServiceException se) {
                                finalOnErrorListener.onError(se);
                            }
                        }
                    });
                }

                // Retrofit calls this when no usable response exists, such as after a network
                // error or a failure converting the body.
                @Override
                public void onFailure(final Call<T> call, final Throwable t) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Parse failures map to InvalidResponseException; other transport
                            // failures are wrapped as a ServiceException with the cause.
                            ServiceException se = (t instanceof JsonParseException)
                                    ? new InvalidResponseException()
                                    : new ServiceException(6, null, t);
                            finalOnErrorListener.onError(se);
                        }
                    });
                }
            });
        }

        /**
         * No-op implementation substituted for a null callback; both methods do nothing with their
         * arguments.
         */
        public static class EmptyCallback<T> implements Callback<T> {
            @Override
            public void onSuccess(T data) {
            }

            @Override
            public void onError(Throwable t) {
            }
        }

        public static class EmptyOnSuccessListener<T> implements OnSuccessListener<T> {
            @Override
            public void onSuccess(T data) {
            }
        }

        public static class EmptyOnErrorListener implements OnErrorListener {
            @Override
            public void onError(Throwable t) {
            }
        }
    }

    // One builder can serve several service calls; each rebuilds the client and Retrofit but keeps
    // writing into the same annotationMap.
    public static class Builder {

        private final Context context;

        /**
         * Shared by every interceptor and adapter of this builder, so interceptors can find the
         * service-method annotations of a given okhttp3.Request.
         */
        public Map<okhttp3.Request, Annotation[]> annotationMap = new HashMap<>();

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Builds a client whose interceptors all read the shared annotationMap; headers, query and
         * hmac settings come from the merged ConfigInfo.
         */
        private OkHttpClient createOkHttpClient(@NonNull ConfigInfo configInfo) {
            // Interceptors run in insertion order, so HmacInterceptor sees the request after URL,
            // header and query rewriting.
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .addInterceptor(new AnnotationInterceptor(annotationMap))
                    .addInterceptor(new DefaultHeaderInterceptor(annotationMap, configInfo.getHeaders()))
                    .addInterceptor(new DefaultQueryInterceptor(annotationMap, configInfo.getQuery()))
                    .addInterceptor(new LoggingInterceptor(annotationMap))
                    .addInterceptor(new HmacInterceptor(configInfo.getHmac(), annotationMap));

            // Non-release builds only: debug builds always force the interceptor on, other
            // non-release builds follow the merged debug setting, which is Enabled.False unless
            // the service sets otherwise.
            if (!V.Build.isRelease) {
                Enabled enabled = V.Build.isDebug ? Enabled.True : configInfo.getDebug();
                builder.addInterceptor(new DebugInterceptor(enabled, annotationMap));
            }
            return builder.build();
        }

        public <T> T service(Class<T> tClass) {
            // Must be built first: both the client and the base URL choice below depend on it.
            ConfigInfo configInfo = new ConfigInfo(VApi.class, tClass);
            OkHttpClient client = createOkHttpClient(configInfo);

            // VApi's default scheme is Http, so a service gets the SSL base URL only if its own
            // Config asks for Https.
            String baseUrl = configInfo.getScheme() == Scheme.Https
                    ? ConnInfoManager.getInstance().getApiBaseUrlSSL(context)
                    : ConnInfoManager.getInstance().getApiBaseUrl(context);

            // Retrofit asks factories in the order added and takes the first that handles a type,
            // so Rx call adapters are tried before RequestAdapterFactory, and
            // AnnotationConverterFactory and scalars before the configured parser.
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addCallAdapterFactory(new RxCallAdapterFactory(annotationMap))
                    .addCallAdapterFactory(new RequestAdapterFactory(annotationMap))
                    .addConverterFactory(new AnnotationConverterFactory())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(new DelegateParserConverterFactory(configInfo.getParserClass()))
                    .client(client)
                    .build();
            // Assigning the static retrofit before create means getRetrofit returns this service's
            // instance until another service is built.
            return retrofit.create(tClass);
        }
    }
}
