package tv.vlive.application;

import android.content.Context;

import androidx.annotation.Keep;

import com.naver.vapp.VApplication;

import java.util.HashMap;
import java.util.Map;

import tv.vlive.api.VApi;
import tv.vlive.api.service.RxComment;
import tv.vlive.api.service.RxContent;
import tv.vlive.api.service.RxHttp;
import tv.vlive.api.service.RxLive;
import tv.vlive.api.service.RxLog;
import tv.vlive.api.service.RxPlayback;
import tv.vlive.api.service.RxPush;
import tv.vlive.api.service.RxStore;
import tv.vlive.api.service.RxUpload;
import tv.vlive.api.service.RxUser;

@Keep
public class ApiManager extends Manager {
    /**
     * Guards services. Creating a service inside the lock guarantees one instance per class, even
     * under concurrent first calls.
     */
    private final Object lock = new Object();
    private final Map<String, Object> services = new HashMap<>();

    ApiManager(Context context) {
        super(context);
    }

    public static ApiManager from(Context context) {
        return VApplication.getManager(context, ApiManager.class);
    }

    public static <T> T get(Context context, Class<T> clazz) {
        return ApiManager.from(context).get(clazz);
    }

    @Override
    public boolean releaseOnAllActivityClosed() {
        return false;
    }

    public RxComment getCommentService() {
        return get(RxComment.class);
    }

    public RxContent getContentService() {
        return get(RxContent.class);
    }

    public RxHttp getHttpService() {
        return get(RxHttp.class);
    }

    public RxLive getLiveService() {
        return get(RxLive.class);
    }

    public RxLog getLogService() {
        return get(RxLog.class);
    }

    public RxPlayback getPlaybackService() {
        return get(RxPlayback.class);
    }

    public RxPush getPushService() {
        return get(RxPush.class);
    }

    public RxStore getStoreService() {
        // Builds a new RxStore on every call. Only the wrapped RxContent is cached.
        return new RxStore(getContext(), get(RxContent.class));
    }

    public RxUpload getUploadService() {
        return get(RxUpload.class);
    }

    public RxUser getUserService() {
        return get(RxUser.class);
    }

    public <T> T get(Class<T> clazz) {
        synchronized (lock) {
            // Cached by canonical class name, and created through VApi on first request.
            Object cached = services.get(clazz.getCanonicalName());
            if (cached != null) {
                return (T) cached;
            }

            T service = VApi.createService(clazz);

            services.put(clazz.getCanonicalName(), service);
            return service;
        }
    }
}
