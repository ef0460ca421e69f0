package com.naver.vapp.shared.api.managers;

import android.content.Context;

import androidx.annotation.Keep;

import com.naver.vapp.shared.api.McoApi;
import com.naver.vapp.shared.api.VApi;
import com.naver.vapp.shared.api.service.PostApis;
import com.naver.vapp.shared.api.service.RxAnalog;
import com.naver.vapp.shared.api.service.RxComment;
import com.naver.vapp.shared.api.service.RxContent;
import com.naver.vapp.shared.api.service.RxContentCompat;
import com.naver.vapp.shared.api.service.RxFanship;
import com.naver.vapp.shared.api.service.RxHttp;
import com.naver.vapp.shared.api.service.RxLive;
import com.naver.vapp.shared.api.service.RxLog;
import com.naver.vapp.shared.api.service.RxMco;
import com.naver.vapp.shared.api.service.RxNoticePopup;
import com.naver.vapp.shared.api.service.RxPlayback;
import com.naver.vapp.shared.api.service.RxPush;
import com.naver.vapp.shared.api.service.RxUpload;
import com.naver.vapp.shared.api.service.RxUser;
import com.naver.vapp.shared.api.service.RxVhs;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Creates each API service lazily and caches it for the life of the process.
 */
@Keep
public class ApiManager extends Manager {
    public enum ApiType {
        V_API,
        MCO_API,
    }

    private final Object lock = new Object();
    /**
     * Keyed by canonical class name, so the first ApiType used for a class wins for every later
     * call.
     */
    private final Map<String, Object> services = new HashMap<>();

    @Inject
    public ApiManager(Context context) {
        super(context);
    }

    @Override
    public boolean releaseOnAllActivityClosed() {
        return false;
    }

    public static ApiManager from(Context context) {
        return ManagerHelper.getManager(context, ApiManager.class);
    }

    public RxComment getCommentService() {
        return get(RxComment.class);
    }

    public RxContent getContentService() {
        return get(RxContent.class);
    }

    public RxContentCompat getContentCompatService() {
        return get(RxContentCompat.class);
    }

    public RxFanship getFanshipApi() {
        return get(RxFanship.class);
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

    public RxMco getMco() {
        return get(RxMco.class, ApiType.MCO_API);
    }

    public RxNoticePopup getNoticePopupService() {
        return get(RxNoticePopup.class);
    }

    public RxPlayback getPlaybackService() {
        return get(RxPlayback.class);
    }

    public PostApis getPostApi() {
        return get(PostApis.class);
    }

    public RxPush getPushService() {
        return get(RxPush.class);
    }

    public RxAnalog getRxAnalog() {
        return get(RxAnalog.class);
    }

    public RxUpload getUploadService() {
        return get(RxUpload.class);
    }

    public RxUser getUserService() {
        return get(RxUser.class);
    }

    public RxVhs getVhsService() {
        return get(RxVhs.class);
    }

    private <T> T get(Class<T> clazz) {
        return get(clazz, ApiType.V_API);
    }

    private <T> T get(Class<T> clazz, ApiType apiType) {
        // The lock makes check, create and put one atomic step, so each class is created only once
        // even when threads race.
        synchronized (lock) {
            Object service = services.get(clazz.getCanonicalName());
            if (service != null) {
                return (T) service;
            }

            switch (apiType) {
                // Any unexpected ApiType falls through to V_API.
                default:
                case V_API:
                    service = VApi.createService(getContext(), clazz);
                    break;
                case MCO_API:
                    service = McoApi.createMcoService(getContext(), clazz);
                    break;
            }
            services.put(clazz.getCanonicalName(), service);
            return (T) service;
        }
    }
}
