package tv.vlive.feature.gfp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.BindingAdapter;

import com.naver.gfpsdk.BannerAdListener;
import com.naver.gfpsdk.GfpAd;
import com.naver.gfpsdk.GfpBannerAdView;
import com.naver.gfpsdk.model.AdParam;
import com.naver.gfpsdk.model.GfpError;
import com.naver.support.util.DimensionUtils;
import com.naver.vapp.R;
import com.navercorp.vlive.uisupport.utils.AnimationUtils;

import java.lang.ref.WeakReference;

import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.util.Logger;

/**
 * Binds a GFP banner to a layout, keeping the active AdContainerWrapper in the layout's tag so
 * rebinding can detect and replace it.
 */
public class AdBindingAdpater {
    private final static Logger logger = Logger.create("GlobalAd");

    @SuppressLint("CheckResult")
    @BindingAdapter(value = {"adModel"})
    public static void setAdModel(RelativeLayout layout, AdDisplay display) {
        logger.debug("setAdModel:"+display.getAdUnitId());
        // Rebinding the same display is a no-op; a different display cancels the previous ad and
        // removes its view before a new one is built.
        if(layout.getTag()!=null){
            AdContainerWrapper tag = (AdContainerWrapper) layout.getTag();
            if(display.equals(tag.getDisplay())){
                return;
            }
            if(tag.getAdView()!=null){
                ViewGroup adView = tag.getAdView();
                tag.cancel();
                if(adView!=null){
                    RelativeLayout adHolder = layout.findViewById(R.id.ad_holder);
                    try {
                        adHolder.removeView(adView);
                    }catch (Exception e){}
                }
                layout.setTag(null);
            }
        }
        Resources resources = layout.getContext().getResources();
        int dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.global_display_ad_container_height);
        // The container is only ever grown to the minimum height, never shrunk here.
        if(layout.getHeight()<dimensionPixelSize){
            layout.getLayoutParams().height = dimensionPixelSize;
            layout.requestLayout();
        }
        final AdContainerWrapper wrapper = new AdContainerWrapper(layout.getContext(), layout,display);
        RelativeLayout adHolder = layout.findViewById(R.id.ad_holder);
        adHolder.addView(wrapper.getAdView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DimensionUtils.dpToPx(layout.getContext(), 100)));
        layout.setTag(wrapper);
        // A listener is added on every bind, and each removes itself on the first detach.
        layout.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            private AdContainerWrapper findWrapper(View v) {
                if(v==null||!(v instanceof ViewGroup))return null;
                ViewGroup parent = (ViewGroup) v;
                Object tag = parent.getTag();
                if(tag!=null&&tag instanceof AdContainerWrapper){
                    return (AdContainerWrapper) tag;
                }
                return null;
            }
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if(v!=null&&v instanceof ViewGroup){
                    ViewGroup parent = (ViewGroup) v;
                    parent.removeOnAttachStateChangeListener(this);
                }
                AdContainerWrapper wrapper = findWrapper(v);
                if(wrapper ==null|| wrapper.getDisplay()==null)return;
                // An ad that already loaded or failed is left alone; only an ad still loading is
                // cancelled when the view detaches.
                if(wrapper.isLoaded())
                    return;
                wrapper.cancel();
            }
        });

        wrapper.load();

    }
    static class AdContainerWrapper{

        private AdDisplay display;
        private GfpBannerAdView adView;
        /**
         * The container is held weakly so a pending callback does not keep a detached layout
         * alive.
         */
        private WeakReference<ViewGroup> containerRef;

        private  BannerAdListener adListener;
        private AdHelper.BannerLog bannerLog;
        private long lastLoadTime;

        private boolean loaded;


        AdContainerWrapper(Context context, ViewGroup container, AdDisplay display){
            this.containerRef = new WeakReference<>(container);
            this.display = display;
            AdParam adParam = AdHelper.createAdParam(display);
            adView = new GfpBannerAdView(context, adParam);
            adView.setAdListener(new BannerAdListener() {
                @Override
                public void onAdClicked(GfpAd ad) {
                    if(bannerLog!=null)
                        bannerLog.click();
                    if(adListener !=null)
                        adListener.onAdClicked(ad);
                }

                @Override
                public void onAdImpression(GfpAd ad) {
                    if(bannerLog!=null){
                        bannerLog.impression().send();
                    }
                    int elapsedSeconds = getElapsedSeconds();
                    logger.debug("onAdImpression:"+elapsedSeconds);
                    // getElapsedSeconds is read a second time here, so it can differ from the
                    // logged value by a second.
                    AnalyticsLogger.getInstance().trackAdImpression(getElapsedSeconds(),display.getAdUnitId());
                    if(adListener !=null)
                        adListener.onAdImpression(ad);

                }

                @Override
                public void onAdLoaded(GfpAd ad) {
                    if(bannerLog!=null){
                        bannerLog.loaded(ad.getAdProviderName());
                    }
                    int elapsedSeconds = getElapsedSeconds();
                    logger.debug("onAdLoaded:"+elapsedSeconds);
                    AnalyticsLogger.getInstance().trackAdLoaded(elapsedSeconds, display.getAdUnitId());
                    loaded = true;

                    if(adListener !=null)
                        adListener.onAdLoaded(ad);
                }

                @Override
                public void onError(GfpAd ad, GfpError error) {
                    logger.error("onError:"+error.getErrorMessage());
                    if(bannerLog!=null){
                        bannerLog.error(error).send();
                    }
                    // An error also counts as loaded, so detach will not cancel a failed ad.
                    loaded = true;
                    if(adListener !=null)
                        adListener.onError(ad,error);
                    ViewGroup container = containerRef.get();
                    if(container ==null)return;
                    // Collapses the container to zero height over 300 ms to hide the failed slot.
                    AnimationUtils.animateHeight(container, 0, 300);//animate hiding
                }
            });
            adView.setTag(containerRef);
        }

        public AdDisplay getDisplay() {
            return display;
        }

        public boolean isLoaded() {
            return loaded;
        }

        public void load(){
            logger.debug("load");
            if(display ==null){
                logger.debug("load calceled - model == null");
                return;
            }
            // A fresh log and start time are set per load, so elapsed times measure from the
            // latest request.
            bannerLog = new AdHelper.BannerLog(display.getAdUnitId());
            lastLoadTime = SystemClock.uptimeMillis();
            adView.loadAd();
        }

        public ViewGroup getAdView(){return adView;}
        public int getElapsedSeconds(){

            int elapsedSeconds = (int)((SystemClock.uptimeMillis()-lastLoadTime)/1000);
            // Clamped at 30 seconds; for example, a 45-second wait reports 30.
            return elapsedSeconds>30?30:elapsedSeconds;
        }

        public void cancel(){
            // Once display is null, later cancels and loads do nothing, so cancel is safe to
            // repeat.
            if(display ==null)return;
            // Locking on display serialises concurrent cancels, but the null check before it is
            // outside the lock.
            synchronized (display){
                adView.destroy();
                adView.setAdListener(null);
                adListener = null;
                display = null;
            }
            logger.debug("cancel");
        }

    }
}
