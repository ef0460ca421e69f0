package tv.vlive.feature.gfp;

import android.content.Context;

import com.naver.gfpsdk.AdParam;
import com.naver.gfpsdk.GfpNativeAd;
import com.naver.gfpsdk.GfpNativeAdLoader;
import com.naver.gfpsdk.NativeAdRequestListener;
import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.model.type.GfpErrorType;
import com.naver.vapp.utils.LogManager;

import io.reactivex.Observable;

/**
 * Loads one native ad at a time through a single GFP loader built from a template display.
 */
public class NativeAdLoader {

    private GfpNativeAdLoader loader;
    private NativeAdDisplay nativeAdDisplay;

    public NativeAdLoader(Context context, String tag, String cpId, String area) {
        // Template display with no sequence; each request works on a fresh copy of it.
        nativeAdDisplay = new NativeAdDisplay(tag, cpId, null, area);

        AdParam param = AdHelper.createDisplayAdParam(nativeAdDisplay);
        loader = new GfpNativeAdLoader(context, param);
    }

    public boolean isLoading() {
        return loader != null && loader.isLoading();
    }

    public Observable<NativeAdDisplay> requestNativeAd() {
        // Each subscription makes its own copy, so earlier results keep their own ad and log.
        return Observable.create(emitter -> {
            LogManager.debug("GFP-NATIVE",  "requestNativeAd");
            NativeAdDisplay adDisplay = NativeAdDisplay.copyOf(nativeAdDisplay);

            // The loader holds one listener, so a new subscription replaces the listener of any
            // request still running.
            loader.setRequestListener(new NativeAdRequestListener() {
                @Override
                public void onFailedToLoad(GfpNativeAdLoader loader, GfpError error) {
                    // Results that arrive after disposal are dropped so no events go to a disposed
                    // emitter.
                    if (emitter.isDisposed()) return;
                     LogManager.debug("GFP-NATIVE",  "requestNativeAd");
                    adDisplay.handleError(error);
                    emitter.onError(new GfpException(error));
                }

                @Override
                public void onSuccessToLoad(GfpNativeAdLoader loader, GfpNativeAd ad) {
                    if (emitter.isDisposed()) return;
                    // A null ad is reported as a LOAD_ERROR, not as success.
                    LogManager.debug("GFP-NATIVE", "requestNativeAd:" + (ad != null ? ad.getRenderType().name() : "null"));

                    if (ad == null) {
                        GfpError error = new GfpError(GfpErrorType.LOAD_ERROR);
                        adDisplay.handleError(error);
                        emitter.onError(new GfpException(error));
                        return;
                    }
                    adDisplay.setNativeAd(ad);
                    emitter.onNext(adDisplay);
                    emitter.onComplete();
                }
            });

            // The banner log must exist before loading, or load and error reports would be
            // dropped.
            adDisplay.initBannerLog();
            loader.loadAd();
        });
    }

    /**
     * Cancels only an in-flight load; the loader stays usable for later requests.
     */
    public void reset() {
        LogManager.debug("GFP-NATIVE",  "reset:" + ((loader != null && loader.isLoading()) ? "loader cancel" : "loader null"));
        if (loader != null && loader.isLoading()) {
            loader.cancel();
        }
    }


    public void destroy() {
        LogManager.debug("GFP-NATIVE",  "destroy:" + ((loader != null)
                ? ("loader loading-" + loader.isLoading())
                : ("loader null")));
        if (loader != null) {
            if (loader.isLoading()) {
                loader.cancel();
            }
            // After destroy, requestNativeAd would fail because the loader is null; isLoading
            // returns false.
            loader = null;
        }
    }
}
