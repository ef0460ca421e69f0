package com.naver.gfpsdk.provider;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;


import com.naver.gfpsdk.AdParam;
import com.naver.gfpsdk.EventReporter;
import com.naver.gfpsdk.GfpLogger;
import com.naver.gfpsdk.GfpVideoAdQoeInfo;
import com.naver.gfpsdk.InvalidParamException;
import com.naver.gfpsdk.model.AdModel;
import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.model.SizeModel;
import com.naver.gfpsdk.model.type.CreativeType;
import com.naver.gfpsdk.model.type.RenderType;
import com.naver.gfpsdk.util.CollectionUtils;
import com.naver.gfpsdk.util.Joiner;
import com.naver.gfpsdk.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Adapter that builds an IMA ad tag from the ad model and forwards player controller events to the
 * base adapter's event methods.
 */
@Provider(type = CreativeType.VIDEO, value = RenderType.IMA)
public class ImaVideoAdapter extends GfpVideoAdAdapter implements VideoPlayerControllerListener {

    public static final String IMA_SERVER_URL = "https://pubads.g.doubleclick.net/gampad/ads?";

    private static final String LOG_TAG = ImaVideoAdapter.class.getSimpleName();

    private static final String DEFAULT_OUTPUT = "vast";

    private static final String AD_RULE_KEY = "ad_rule";

    private static final String OUTPUT_KEY = "output";

    private static final String ENV = "vp";

    private static final String GDFP_REQ = "1";

    private static final String UNVIEWED_POSITION_START = "1";

    @VisibleForTesting
    public static final String AD_UNIT_CODE_KEY = "AD_UNIT_CODE";

    @VisibleForTesting
    public static final String NETWORK_CODE_KEY = "NETWORK_CODE";

    @VisibleForTesting
    public ImaVideoPlayerController adVideoPlayerController;

    @VisibleForTesting
    public String adTagUrl;

    @VisibleForTesting
    public GfpVideoAdQoeInfo qoeInfo;

    public ImaVideoAdapter(@NonNull Context context, @NonNull AdParam adParam, @NonNull AdModel adInfo, @NonNull EventReporter eventReporter, @NonNull Bundle extraDataBundle) {
        super(context, adParam, adInfo, eventReporter, extraDataBundle);
    }

    @Override
    public void destroy() {
        super.destroy();

        if (adVideoPlayerController != null) {
            adVideoPlayerController.destroy();
            adVideoPlayerController = null;
        }

        // Cleared so getQoeInfo() returns null after destroy.
        qoeInfo = null;
    }

    @VisibleForTesting
    public String getAdTagUrl() {
        // Returns an empty string unless request sizes and SDK request info exist;
        // onCheckAndSetAdParam() treats empty as invalid.
        StringBuilder adTagUrl = new StringBuilder();

        if (adInfo != null && !CollectionUtils.isEmpty(adInfo.getRequestSizes()) && adInfo.getSdkRequestInfo() != null) {
            final List<String> sizes = new ArrayList<>();
            for (SizeModel size : adInfo.getRequestSizes()) {
                // Each size becomes "WxH", joined by "|", e.g. 300x250 and 640x480 give
                // "300x250|640x480".
                sizes.add(size.getWidth() + "x" + size.getHeight());
            }
            // The page URL is encoded because it is placed inside another URL's query string.
            String pageUrl = Uri.encode(StringUtils.fixNull(adParam.getCurrentPageUrl(), ""));
            String hl = StringUtils.fixNull(adParam.getDl(), "");

            Map<String, String> sdkRequestInfo = adInfo.getSdkRequestInfo();

            adTagUrl.append("sz=");
            adTagUrl.append(Joiner.on("|").join(sizes));
            adTagUrl.append("&iu=/");
            adTagUrl.append(sdkRequestInfo.get(NETWORK_CODE_KEY));
            adTagUrl.append("/");
            adTagUrl.append(sdkRequestInfo.get(AD_UNIT_CODE_KEY));
            adTagUrl.append("&hl=");
            adTagUrl.append(hl);
            adTagUrl.append("&gdfp_req=");
            adTagUrl.append(GDFP_REQ);
            adTagUrl.append("&env=");
            adTagUrl.append(ENV);
            // An explicit output value from the request info overrides the "vast" default.
            if (sdkRequestInfo.containsKey(OUTPUT_KEY)) {
                adTagUrl.append("&output=");
                adTagUrl.append(sdkRequestInfo.get(OUTPUT_KEY));

            } else {
                adTagUrl.append("&output=");
                adTagUrl.append(DEFAULT_OUTPUT);

            }
            if (sdkRequestInfo.containsKey(AD_RULE_KEY)) {
                adTagUrl.append("&ad_rule=");
                adTagUrl.append(sdkRequestInfo.get(AD_RULE_KEY));
            }
            adTagUrl.append("&unviewed_position_start=");
            adTagUrl.append(UNVIEWED_POSITION_START);
            adTagUrl.append("&description_url=");
            adTagUrl.append(pageUrl);
            // Custom params are joined as "k1=v1&k2=v2" and then encoded as a whole, so their own
            // '&' and '=' do not split the outer query.
            if (adParam.getUserParam() != null) {
                Joiner.MapJoiner joiner = Joiner.on('&').withKeyValueSeparator("=");

                adTagUrl.append("&cust_params=");
                adTagUrl.append(Uri.encode(joiner.join(adParam.getUserParam())));
            }
        }

        return adTagUrl.toString();
    }

    @Override
    public void onCheckAndSetAdParam() throws InvalidParamException {
        super.onCheckAndSetAdParam();

        String adTagUrlParams = getAdTagUrl();
        if (StringUtils.isBlank(adTagUrlParams)) {
            throw new InvalidParamException("Ad tag url is blank.");
        }

        // The stored tag URL is the server prefix plus the built query, e.g.
        // ".../ads?sz=300x250&iu=/...".
        adTagUrl = IMA_SERVER_URL + adTagUrlParams;
    }

    @Override
    public void onRequestAd() {
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        // Language is cut to its first two letters for the player controller.
        if (language.length() > 2) {
            language = language.substring(0, 2);
        }

        ImaVideoPlayerWithAdPlayback adPlayerWithAdPlayback = new ImaVideoPlayerWithAdPlayback();

        adVideoPlayerController = new ImaVideoPlayerController(context, adPlayerWithAdPlayback, videoAdOptions, language, this);
        adVideoPlayerController.setAdTagUrl(adTagUrl);
        adVideoPlayerController.setContentKeywords(new ArrayList<>(adParam.getKeywords()));
        // Marked requested only after the controller starts the request with the ad's timeout.
        adVideoPlayerController.requestAndPlayAds(adInfo.getTimeout());
        adRequested();
    }

    @Override
    public void handleClick(String clickUrl, String adLandingUrl) {
        getAdapterListener().handleClick(this, clickUrl, adLandingUrl);
    }

    @Override
    public void onAdClicked() {
        GfpLogger.d(LOG_TAG, "onAdClicked");
        adClicked();
    }

    @Override
    public void onAdCompleted() {
        GfpLogger.d(LOG_TAG, "onAdCompleted");
        adCompleted();
    }

    @Override
    public void onAdLoaded(GfpVideoAdQoeInfo qoeInfo) {
        GfpLogger.d(LOG_TAG, "onAdLoaded");
        // QoE info is stored before adLoaded() so listeners notified by it can already read
        // getQoeInfo().
        this.qoeInfo = qoeInfo;
        adLoaded();
    }

    @Override
    public void onAdPaused() {
        GfpLogger.d(LOG_TAG, "onAdPaused");
        adPaused();
    }

    @Override
    public void onAdRequestedToStart() {
        GfpLogger.d(LOG_TAG, "onAdRequestedToStart");
        // Attached is fired before the RENDERED state, so the attach event is recorded while the
        // status is still LOADED.
        adAttached();
        adRequestedToStart();
    }

    @Override
    public void onAdResumed() {
        GfpLogger.d(LOG_TAG, "onAdResumed");
        adResumed();
    }

    @Override
    public void onAdSkipped() {
        GfpLogger.d(LOG_TAG, "onAdSkipped");
        adSkipped();
    }

    @Override
    public void onAdStarted() {
        GfpLogger.d(LOG_TAG, "onAdStarted");
        adStarted();
    }

    @Override
    public void onAdViewableImpression() {
        GfpLogger.d(LOG_TAG, "onAdViewableImpression");
        adViewableImpression();
    }

    @Override
    public void onError(GfpError error) {
        GfpLogger.e(LOG_TAG, "onError");
        adError(error);
    }

    @Override
    public AdVideoPlayerController getPlayerController() {
        return adVideoPlayerController;
    }

    @Override
    public GfpVideoAdQoeInfo getQoeInfo() {
        return qoeInfo;
    }
}
