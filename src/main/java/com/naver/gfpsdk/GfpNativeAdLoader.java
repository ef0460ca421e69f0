package com.naver.gfpsdk;

import android.content.Context;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.util.StateLogCreator;

/**
 * <p> {@link GfpNativeAdImpl}를 간편하게 사용하기 위해 만들어진
 * convenience class 입니다.
 *
 * <p> 네이티브 광고는 영상/이미지 소재의 미디어 컨텐츠와 광고 문구
 * 등으로 구성되어 있어 퍼블리셔가 직접 만든 커뮤니티 게시글, 이메일 등의
 * 형식과 같이 자연스럽게 표출됩니다.
 *
 * <p>
 * <pre>
 * GfpNativeAdLoader nativeAdLoader = new GfpNativeAdLoader(context, adParam);
 *
 * nativeAdLoader.setNativeAdOptions(new GfpNativeAdOptions.Builder().build());
 *
 * nativeAdLoader.setRequestListener(new NativeAdRequestListener() {
 *     public void onSuccessToLoad(GfpNativeAdLoader adLoader, GfpNativeAd nativeAd) {
 *         // ...do something with the loaded ad.
 *     }
 *     public void onFailedToLoad(GfpNativeAdLoader adLoader, GfpError error) {
 *         // ...do your own fallback mechanism.
 *     }
 * });
 *
 * nativeAdLoader.loadAd()
 * </pre>
 *
 *
 * @see GfpNativeAdImpl
 * @see GfpNativeAdOptions
 * @see GfpNativeAdView
 */
@Deprecated
public class GfpNativeAdLoader {

    private static final String LOG_TAG = "GfpNativeAdLoader";

    @VisibleForTesting
    public EventUrlLogListener eventUrlLogListener;
    @VisibleForTesting
    public GfpNativeAdImpl nativeAdImpl;
    @VisibleForTesting
    public NativeAdRequestListener requestListener;
    @VisibleForTesting
    public GfpNativeAdOptions nativeAdOptions;
    @VisibleForTesting
    public StateLogListener stateLogListener;
    /**
     * Zero by default; it is passed unchanged to every new request.
     */
    @VisibleForTesting
    public long timeoutMillis;
    private final Context context;
    private AdParam adParam;

    /**
     * Default options here use placement 1 with a media view; setNativeAdOptions replaces them
     * whole.
     */
    public GfpNativeAdLoader(@NonNull Context context, @NonNull AdParam adParam) {
        this.context = context;
        this.adParam = adParam;
        this.nativeAdOptions = new GfpNativeAdOptions.Builder()
                .setAdChoicePlacement(1)
                .setHasMediaView(true)
                .build();
    }

    /**
     * 네이티브 광고 로딩 작업을 취소합니다.
     */
    public void cancel() {
        // Safe to call when idle; it is a no-op when nothing is loading.
        if (nativeAdImpl != null){
            nativeAdImpl.destroy();
            nativeAdImpl = null;
        }
    }

    @VisibleForTesting
    public class InnerRequestListener implements GfpNativeAdImpl.RequestListener {

        @Override
        public void onFailedToLoad(GfpError error) {
            // Clear before notifying, so a listener that calls loadAd again is not treated as a
            // second concurrent load.
            nativeAdImpl = null;
            if (requestListener != null) {
                requestListener.onFailedToLoad(GfpNativeAdLoader.this, error);
            }
        }

        @Override
        public void onSuccessToLoad(GfpNativeAd ad) {
            // The loaded ad is handed to the listener; the loader keeps no reference to it.
            nativeAdImpl = null;
            if (requestListener != null) {
                requestListener.onSuccessToLoad(GfpNativeAdLoader.this, ad);
            }
        }

    }

    /**
     * 광고 로딩이 진행되는 중인지 체크합니다.
     * @return true, if the ad loader is currently loading an ad
     */
    public boolean isLoading() {
        // The impl reference is cleared on cancel and in both load callbacks, so non-null means a
        // request is still pending.
        return nativeAdImpl != null;
    }

    /**
     * <p> 최대 {@code timeoutMillis}동안 지정된 지면의 네이티브 광고
     * 데이터를 요청합니다.
     *
     * <p> 내부적으로는 {@link NativeAdRequestListener}의 callback method를 통해
     * 로드 상태(성공, 실패)를 수신하고 처리를 담당합니다.
     *
     */
    public void loadAd() {
        // A loader runs one request at a time; a second loadAd destroys the pending one first, so
        // its listener never fires.
        if (isLoading()) {
            GfpLogger.w(LOG_TAG, "Previous request is canceled.");
            cancel();
        }

        // A fresh impl is built per request, so options, timeout and adParam changed after a load
        // apply only from the next loadAd.
        nativeAdImpl = new GfpNativeAdImpl(context, adParam);
        nativeAdImpl.setNativeAdOptions(nativeAdOptions);
        nativeAdImpl.setRequestListener(new InnerRequestListener());
        nativeAdImpl.setEventUrlLogListener(new InnerEventUrlLogListener());
        nativeAdImpl.setStateLogListener(new InnerStateLogListener());
        nativeAdImpl.setTimeoutMillis(timeoutMillis);
        nativeAdImpl.loadAd();
    }

    @VisibleForTesting
    public class InnerEventUrlLogListener implements EventUrlLogListener {
        @Override
        public void onFailedToLogEvent(String url, String meta) {
            if (eventUrlLogListener != null) {
                eventUrlLogListener.onFailedToLogEvent(url, meta);
            }
        }

        @Override
        public void onSuccessToLogEvent(String url) {
            if (eventUrlLogListener != null) {
                eventUrlLogListener.onSuccessToLogEvent(url);
            }
        }
    }

    public class InnerStateLogListener implements StateLogListener {
        @Override
        public void onChangedStateLog(StateLogCreator.StateLog log) {
            if (stateLogListener != null) {
                stateLogListener.onChangedStateLog(log);
            }
        }
    }

    public void setAdParam(@NonNull AdParam adParam) {
        this.adParam = adParam;
    }

    public void setEventUrlLogListener(EventUrlLogListener eventUrlLogListener) {
        this.eventUrlLogListener = eventUrlLogListener;
    }

    public void setNativeAdOptions(@NonNull GfpNativeAdOptions nativeAdOptions) {
        this.nativeAdOptions = nativeAdOptions;
    }

    public void setRequestListener(@NonNull NativeAdRequestListener requestListener) {
        this.requestListener = requestListener;
    }

    public void setStateLogListener(StateLogListener stateLogListener) {
        this.stateLogListener = stateLogListener;
    }

    /**
     * Set the maximum time(ms) to wait for a response from the ad server.
     *
     * @param timeoutMillis (ms) time interval.
     */
    public void setTimeoutMillis(@IntRange(from = 0) long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }
}
