package tv.vlive.feature.gfp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.BindingAdapter;

import com.naver.gfpsdk.AdParam;
import com.naver.gfpsdk.BannerAdListener;
import com.naver.gfpsdk.GfpBannerAd;
import com.naver.gfpsdk.GfpBannerAdView;
import com.naver.gfpsdk.GfpNativeAd;
import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.model.type.BannerViewLayoutType;
import com.naver.support.util.DimensionUtils;
import com.naver.vapp.R;
import com.navercorp.vlive.uisupport.utils.AnimationUtils;

import java.lang.ref.WeakReference;

import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.util.Logger;

/**
 * Data-binding adapter that puts one banner ad view inside a container and keeps its state in the
 * container's tag, so a rebind can reuse or replace it.
 */
public class AdBindingAdapter {

    public static final int animationDurationMs = 300;
    private static final Logger logger = Logger.forTag("GlobalAd");

    private static final String adSetTag = "AD_SET";

    @SuppressLint("CheckResult")
    @BindingAdapter({ "adModel", "adError" })
    public static void bindAdModel(final RelativeLayout adContainer, AdDisplay adModel, BannerAdListener adError) {
        // adModel must be non-null here; a null model throws before any reuse check is made.
        logger.info("setAdModel:" + adModel.getTag());

        // can re-use the same container.
        if (adContainer.getTag() != null) {
            // The tag on this container is always an AdContainerWrapper written by this method;
            // any other tag value would make this cast throw.
            final AdContainerWrapper wrapper = (AdContainerWrapper) adContainer.getTag();
            wrapper.setAdListener(adError);
            // if the same display moodel is tagged we don't need to reload in case it's already
            // loaded.
            if (adModel.equals(wrapper.getDisplay()) && wrapper.isLoaded()) {
                // Same model and a finished load (success or error) means the view already shows
                // the result, so no second request is made.
                return;
            } else {
                final ViewGroup adView = wrapper.getView();
                // Cancel before removal so the old banner is destroyed and can no longer call back
                // into a view that is going away.
                wrapper.cancel();
                if (adView != null) {
                    RelativeLayout holder = adContainer.findViewById(R.id.ad_holder);
                    try {
                        holder.removeView(adView);
                    } catch(Exception e) {
                        // NOP
                    }
                }
                // The old view is removed and the tag cleared even when the wrapper was already
                // cancelled, so a new banner never sits beside a destroyed one.
                adContainer.setTag(null);
            }
        }

        // if bigger than it is then it won't change.
        int intrinsicHeight = adContainer.getContext().getResources()
                .getDimensionPixelSize(R.dimen.global_display_ad_container_height);
        // Height only grows to the minimum, never shrinks; before the first layout getHeight() is
        // 0, so the intrinsic height is used.
        int finalHeight = adContainer.getHeight();
        if (finalHeight < intrinsicHeight) {
            finalHeight = intrinsicHeight;
            adContainer.getLayoutParams().height = finalHeight;
            adContainer.requestLayout();
        }
        // A fresh wrapper is built on every bind that gets past the reuse check, so each bind adds
        // its own attach-state listener as well.
        final AdContainerWrapper wrapper = new AdContainerWrapper(adContainer.getContext(),
                adContainer, adModel);
        wrapper.setAdListener(adError);
        RelativeLayout holder = adContainer.findViewById(R.id.ad_holder);
        // The banner is fixed at 100dp tall with wrap-content width; the container height set
        // above is kept separately.
        holder.addView(wrapper.getView(), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, DimensionUtils.dpToPx(adContainer.getContext(),
                100.0F)));
        // The tag must be set before load() so the detach listener and later rebinds can find this
        // wrapper.
        adContainer.setTag(wrapper);
        adContainer.addOnAttachStateChangeListener(
                new View.OnAttachStateChangeListener() {

                    private AdContainerWrapper findWrapper(View view) {
                        // Any non-ViewGroup view or foreign tag yields null, so the detach
                        // callback does nothing for it.
                        if (view instanceof ViewGroup == false) {
                            return null;
                        }
                        ViewGroup adContainer = (ViewGroup) view;
                        Object tag = adContainer.getTag();
                        if (tag instanceof AdContainerWrapper == false) {
                            return null;
                        }
                        return (AdContainerWrapper) tag;
                    }

                    @Override
                    public void onViewAttachedToWindow(View view) {
                    }

                    @Override
                    public void onViewDetachedFromWindow(View view) {
                        if (view instanceof ViewGroup) {
                            // The listener is one-shot: it removes itself on the first detach, so
                            // a view that is reattached is no longer cancelled on a later detach.
                            view.removeOnAttachStateChangeListener(this);
                        }
                        AdContainerWrapper wrapper = findWrapper(view);
                        if (wrapper != null && wrapper.getDisplay() != null) {
                            wrapper.cancel();
                        }
                    }
                });
        // Loading starts only after the view is in the holder and the listener is registered.
        wrapper.load();
    }

    /**
     * Ties one banner view to one AdDisplay; once cancel() runs, display is null and the wrapper
     * can't load again.
     */
    static class AdContainerWrapper {
        private WeakReference<ViewGroup> containerRef;
        private AdDisplay display;
        private BannerAdListener adListener;
        private GfpBannerAdView bannerView;
        private boolean loaded;
        private long loadStartTime;
        private AdHelper.BannerLog bannerLog;

        /** create a sdk ad container wrapper to track the ads native view.
         */
        AdContainerWrapper(Context context, ViewGroup adContainer, final AdDisplay adModel) {
            // Held weakly so pending SDK callbacks don't keep a discarded container alive.
            this.containerRef = new WeakReference(adContainer);
            this.display = adModel;
            final AdParam param = AdHelper.createDisplayAdParam(adModel);

            bannerView = new GfpBannerAdView(context, param);
            bannerView.setBannerAdLayoutType(BannerViewLayoutType.FLUID_WIDTH);
            bannerView.setAdListener(new BannerAdListener() {
                @Override
                public void onAdClicked(GfpBannerAd gfpBannerAd) {
                    if (bannerLog != null) {
                        bannerLog.reportClick();
                    }
                    if (adListener != null) {
                        adListener.onAdClicked(gfpBannerAd);
                    }
                    // Only the feed area adds a separate analytics click event.
                    if (AdDisplay.AREA_FEED.equals(adModel.getTag())) {
                        AnalyticsLogger.getInstance().logFeedAdClick();
                    }
                }

                @Override
                public void onAdImpression(GfpBannerAd gfpBannerAd) {
                    if (bannerLog != null) {
                        bannerLog.markImpression().report();
                    }

                    int delay = getElapsedSeconds();
                    logger.info("onAdImpression:" + delay);
                    // Elapsed seconds are read a second time here, so the logged value may differ
                    // from delay by one second.
                    AnalyticsLogger.getInstance().logAdImpression(getElapsedSeconds(), adModel.getTag());

                    if (adListener != null) {
                        adListener.onAdImpression(gfpBannerAd);
                    }
                }

                @Override
                public void onAdLoaded(GfpBannerAd gfpBannerAd) {
                    if (bannerLog != null) {
                        bannerLog.onLoaded(gfpBannerAd.getAdProviderName());
                    }
                    int delay = getElapsedSeconds();
                    logger.info("onAdLoaded:" + delay);
                    AnalyticsLogger.getInstance().logAdLoaded(delay, adModel.getTag());
                    loaded = true;
                    if (adListener != null) {
                        adListener.onAdLoaded(gfpBannerAd);
                    }
                }

                @Override
                public void onError(GfpBannerAd gfpBannerAd, GfpError gfpError) {
                    logger.warn("onError:" + gfpError.getErrorMessage());
                    if (bannerLog != null) {
                        bannerLog.setError(gfpError).report();
                    }

                    // An error also counts as loaded, so a rebind with the same model won't retry
                    // a failed ad.
                    loaded = true;
                    if (adListener != null) {
                        adListener.onError(gfpBannerAd, gfpError);
                    }

                    ViewGroup adContainer = containerRef.get();
                    if (adContainer == null) {
                        return;
                    }

                    setLoadingVisible(false);
                    // On error the container is animated to the model's priority value, used here
                    // as the target height.
                    AnimationUtils
                            .animateHeight(adContainer, adModel.getPriority(), animationDurationMs);
                }

                @Override
                public void onAdLoaded(GfpNativeAd gfpNativeAd) {
                    if (bannerLog != null) {
                        bannerLog.onLoaded(gfpNativeAd.getAdProviderName());
                    }
                    int delay = getElapsedSeconds();
                    logger.info("onAdLoaded:" + delay);
                    AnalyticsLogger.getInstance().logAdLoaded(delay, adModel.getTag());

                    loaded = true;
                    if (adListener != null) {
                        adListener.onAdLoaded(gfpNativeAd);
                    }
                }
            });
            bannerView.setTag(containerRef);
        }

        public AdDisplay getDisplay() {
            return display;
        }

        public boolean isLoaded() {
            return loaded;
        }

        /**
         * load the sdk ad view
         */
        public void load() {
            logger.info("load");
            if (display == null) {
                logger.info("load calceled - model == null");
                return;
            }
            setLoadingVisible(true);
            // A new BannerLog for each load keeps click, impression and error reports apart
            // between loads.
            bannerLog = new AdHelper.BannerLog(display.getTag());

            loadStartTime = SystemClock.uptimeMillis();
            bannerView.loadAd();
        }

        /**
         * return the time in seconds since the ad load started, capped at 30
         * - used for logging
         */
        int getElapsedSeconds() {
            // uptimeMillis doesn't count deep sleep; e.g. 45,600 ms gives 45, which is capped to
            // 30.
            int delay = (int) ((SystemClock.uptimeMillis() - loadStartTime) / 1000);
            if (delay > 30) {
                delay = 30;
            }
            return delay;
        }

        /**
         * return the view for the banner ad
         */
        ViewGroup getView() {
            return bannerView;
        }

        /**
         * cancel any ad load attempts -removes listeners etc
         */
        public void cancel() {
            // A local copy lets the lock and the null check use the same object even after the
            // field is cleared.
            AdDisplay display = this.display;
            if (display == null) {
                return;
            }

            synchronized (display) {
                bannerView.destroy();
                bannerView.setAdListener(null);
                setAdListener(null);
                // Clearing display makes cancel() idempotent and stops load() from requesting
                // again.
                this.display = null;
            }
            logger.info("cancel");
        }

        /** set the ad listener for the ad network.
         */
        public void setAdListener(BannerAdListener listener) {
            this.adListener = listener;
        }

        /**
         * helper method to hide/show the loading indicator
         */
        private void setLoadingVisible(boolean visible) {
            if (containerRef.get() == null) {
                return;
            }

            View loadingView = containerRef.get().findViewById(R.id.ad_loading);
            if (loadingView == null) {
                return;
            }

            if (visible) {
                loadingView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the indicator's space in the layout.
                loadingView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
