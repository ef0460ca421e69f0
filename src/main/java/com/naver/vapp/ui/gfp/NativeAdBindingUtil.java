package com.naver.vapp.ui.gfp;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.naver.vapp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Data-binding adapters that fill an already-inflated native ad layout from either a Google Mobile
 * Ads object or a Facebook ads object.
 */
public class NativeAdBindingUtil {
    public final static int ID_SALT = -60143349;

    /**
     * Does nothing when the display holds no Google ad. The container must hold R.id.dfp_native_ad
     * with children of the types cast below.
     */
    @BindingAdapter("dfpNativeAd")
    public static void bindDfpNativeAd(FrameLayout nativeAdContainer, NativeAdDisplay nativeAdDisplay) {
        UnifiedNativeAd dfpNativeAd = nativeAdDisplay.getDfpNativeAd();
        if (dfpNativeAd == null) {
            return;
        }
        UnifiedNativeAdView adView = nativeAdContainer.findViewById(R.id.dfp_native_ad);
        // Asset views are registered before setNativeAd() so the SDK can link them to the ad.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        // Apply a child layout change listener so that when the media content is loaded, if the
        // MediaView's content is an ImageView, then the adjustViewBounds property is set to
        // true.
        adView.getMediaView().setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // Check that the child is an ImageView.
                if (child instanceof ImageView) {
                    ImageView mediaView = (ImageView) child;
                    mediaView.setAdjustViewBounds(true);
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                // Nothing required here.
            }
        });

        ((TextView) adView.getHeadlineView()).setText(dfpNativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(dfpNativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(dfpNativeAd.getCallToAction());

        // The icon and the advertiser are checked before trying to display them.
        NativeAd.Image icon = dfpNativeAd.getIcon();

        if (icon == null) {
            // GONE lets the layout reclaim the icon's space when there is no icon.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (dfpNativeAd.getAdvertiser() == null) {
            // INVISIBLE keeps the advertiser's space, so the layout does not shift between ads
            // with and without one.
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(dfpNativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(dfpNativeAd);

        // Get the video controller for the ad.
        VideoController videoController = dfpNativeAd.getVideoController();

        // Logs whether or not this ad has a video asset.
        if (videoController.hasVideoContent()) {
            // The ratio is printed with two decimals; a ratio of 1.7777 logs as "1.78:1".
            Log.d("GFP-NATIVE", String.format(Locale.getDefault(),
                    "Video status: Ad contains a %.2f:1 video asset.",
                    videoController.getAspectRatio()));
            // This callback only logs the end of playback.
            videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    Log.d("GFP-NATIVE", "Video status: Video playback has ended.");
                    super.onVideoEnd();
                }
            });

        } else {
            Log.d("GFP-NATIVE", "Video status: Ad does not contain a video asset.");
        }
    }

    /**
     * Does nothing when the display holds no Facebook ad. The container must hold
     * R.id.fan_native_ad.
     */
    @BindingAdapter("fanNativeAd")
    public static void bindFanNativeAd(FrameLayout nativeAdContainer, NativeAdDisplay nativeAdDisplay) {
        com.facebook.ads.NativeAd fanNativeAd = nativeAdDisplay.getFanNativeAd();
        if (fanNativeAd == null) {
            return;
        }
        NativeAdLayout adView = nativeAdContainer.findViewById(R.id.fan_native_ad);
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        com.facebook.ads.MediaView adIcon = adView.findViewById(R.id.native_ad_icon);
        TextView adTitle = adView.findViewById(R.id.native_ad_title);
        com.facebook.ads.MediaView adMedia = adView.findViewById(R.id.native_ad_media);
        TextView adSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView adBody = adView.findViewById(R.id.native_ad_body);
        Button adCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        String socialContext = fanNativeAd.getAdSocialContext();
        String adBodyText = fanNativeAd.getAdBodyText();
        boolean hasAdBodyText = !TextUtils.isEmpty(adBodyText);

        // With body text, social context and body get one line each. Without it, social context
        // may use two lines.
        if (hasAdBodyText) {
            adSocialContext.setMaxLines(1);
            adBody.setMaxLines(1);
            adBody.setEllipsize(TextUtils.TruncateAt.END);
        } else {
            adSocialContext.setMaxLines(2);
        }
        adSocialContext.setEllipsize(TextUtils.TruncateAt.END);
        adTitle.setText(fanNativeAd.getAdvertiserName());
        adSocialContext.setText(socialContext);
        adBody.setText(adBodyText);
        adCallToAction.setText(fanNativeAd.getAdCallToAction());
        // INVISIBLE keeps the button's space when the ad has no call to action.
        adCallToAction.setVisibility(fanNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

        AdOptionsView adOptionsView = new AdOptionsView(nativeAdContainer.getContext(), fanNativeAd, adView);
        // Clearing first stops a rebind from stacking a second options view.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(adIcon);
        clickableViews.add(adTitle);
        clickableViews.add(adBody);
        clickableViews.add(adMedia);
        clickableViews.add(adSocialContext);
        clickableViews.add(adCallToAction);
        // Only the views in clickableViews react to taps on the ad.
        fanNativeAd.registerViewForInteraction(adView, adMedia, adIcon, clickableViews);
    }
}
