package com.naver.gfpsdk.provider;

import android.content.Context;
import android.provider.Settings;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.naver.gfpsdk.AdParam;
import com.naver.gfpsdk.AdProviderManager;
import com.naver.gfpsdk.GfpLogger;
import com.naver.gfpsdk.GfpNativeAdOptions;
import com.naver.gfpsdk.InvalidParamException;
import com.naver.gfpsdk.model.SizeModel;
import com.naver.gfpsdk.util.StringUtils;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class DfpUtils {

    private static final String LOG_TAG = DfpUtils.class.getSimpleName();

    public static final String AD_UNIT_CODE_KEY = "AD_UNIT_CODE";
    public static final String NETWORK_CODE_KEY = "NETWORK_CODE";

    @VisibleForTesting
    public static final String GFP_BID_PRICE = "gfp_bp";

    private DfpUtils() {
    }

    @CheckResult
    public static String getAdUnitId(Map<String, String> sdkRequestInfo) throws InvalidParamException {
        if (sdkRequestInfo == null) {
            throw new InvalidParamException("SdkRequestInfo is null.");
        }

        String networkCode = sdkRequestInfo.get(NETWORK_CODE_KEY);
        String adUnitCode = sdkRequestInfo.get(AD_UNIT_CODE_KEY);

        // Both codes must be non-blank; a blank value throws instead of building a malformed path.
        if (StringUtils.isBlank(networkCode) || StringUtils.isBlank(adUnitCode)) {
            throw new InvalidParamException(String.format("networkCode=%s, adUnitCd=%s.", networkCode, adUnitCode));
        }

        // Ad unit paths take the form "/network/unit", for example "/1234/home_top".
        return String.format("/%s/%s", networkCode, adUnitCode);
    }

    @CheckResult
    public static AdSize[] convertAdSize(List<SizeModel> requestSizes) {
        List<AdSize> list = new ArrayList<>();
        if (requestSizes != null) {
            for (SizeModel size : requestSizes) {
                try {
                    // Sizes the AdSize constructor rejects are logged and skipped, so the result
                    // may be shorter than the input or empty.
                    list.add(new AdSize(size.getWidth(), size.getHeight()));
                } catch (IllegalArgumentException e) {
                    GfpLogger.e(LOG_TAG, "invalid size " + e.getMessage());
                }
            }
        }
        return list.toArray(new AdSize[list.size()]);
    }

    @CheckResult
    public static boolean isTestMode() {
        // Falls back to false when no DFP options are registered or they are of another type.
        GfpProviderOptions providerOptions = AdProviderManager.getInstance().findProviderOptionsByProviderType(ProviderType.DFP);
        if (providerOptions instanceof DfpProviderOptions) {
            DfpProviderOptions dfpProviderOptions = (DfpProviderOptions) providerOptions;
            return dfpProviderOptions.isTestMode();
        }
        return false;
    }

    @CheckResult
    public static PublisherAdRequest getPublisherAdRequest(@NonNull Context context, @NonNull AdParam adParam,
                                                           String bidPrice, int gfpNo) {
        PublisherAdRequest.Builder publisherAdRequestBuilder = new PublisherAdRequest.Builder();
        // Setting test devices changes the global request configuration, so it affects later
        // requests from every adapter, not just this one.
        if (isTestMode()) {
            List<String> testDeviceIdList = new ArrayList<>();
            testDeviceIdList.add(PublisherAdRequest.DEVICE_ID_EMULATOR);
            // getTestDevice may return null when the device has no usable ID.
            testDeviceIdList.add(getTestDevice(context));

            RequestConfiguration configuration = new RequestConfiguration.Builder()
                    .setTestDeviceIds(testDeviceIdList)
                    .build();
            MobileAds.setRequestConfiguration(configuration);
        }

        String currentPageUrl = adParam.getCurrentPageUrl();
        if (StringUtils.isNotBlank(currentPageUrl)) {
            publisherAdRequestBuilder.setContentUrl(currentPageUrl);
        }

        Set<String> keywords = adParam.getKeywords();
        if (keywords != null) {
            for (String keyword : keywords) {
                publisherAdRequestBuilder.addKeyword(keyword);
            }
        }

        if (bidPrice != null) {
            publisherAdRequestBuilder.addCustomTargeting(GFP_BID_PRICE, bidPrice);
        }

        // Zero or negative values, including the -1 default, mean no number and are not sent.
        if (gfpNo > 0) {
            publisherAdRequestBuilder.addCustomTargeting("gfp_no", String.valueOf(gfpNo));
        }

        Map<String, String> userParam = adParam.getUserParam();
        if (userParam != null) {
            for (Map.Entry<String, String> entry : userParam.entrySet()) {
                // User parameters are added last, so one keyed "gfp_bp" or "gfp_no" is added after
                // the values above.
                publisherAdRequestBuilder.addCustomTargeting(entry.getKey(), entry.getValue());
            }
        }

        return publisherAdRequestBuilder.build();
    }

    @CheckResult
    public static NativeAdOptions getNativeAdOptions(GfpNativeAdOptions googleNativeAdOptions) {
        // Top-right is used when no options are given or the placement is outside 0 to 3.
        int adChoicesPlacement = NativeAdOptions.ADCHOICES_TOP_RIGHT;

        if (googleNativeAdOptions != null) {
            int googleAdChoicesPlacement = googleNativeAdOptions.getAdChoicePlacement();
            switch (googleAdChoicesPlacement) {
                case 0:
                    adChoicesPlacement = NativeAdOptions.ADCHOICES_TOP_LEFT;
                    break;
                case 1:
                    adChoicesPlacement = NativeAdOptions.ADCHOICES_TOP_RIGHT;
                    break;
                case 2:
                    adChoicesPlacement = NativeAdOptions.ADCHOICES_BOTTOM_RIGHT;
                    break;
                case 3:
                    adChoicesPlacement = NativeAdOptions.ADCHOICES_BOTTOM_LEFT;
                    break;
            }
        }

        return new NativeAdOptions.Builder()
                .setAdChoicesPlacement(adChoicesPlacement)
                .build();
    }

    /**
     * Disables scrollbars on the first WebView found by a depth-first search; the return stops the
     * search after that WebView.
     */
    public static void removeScrollBarInWebView(ViewGroup viewGroup) {
        if (viewGroup != null) {
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                if (viewGroup.getChildAt(i) instanceof WebView) {
                    viewGroup.getChildAt(i).setHorizontalScrollBarEnabled(false);
                    viewGroup.getChildAt(i).setVerticalScrollBarEnabled(false);
                    return;
                } else if (viewGroup.getChildAt(i) instanceof ViewGroup) {
                    removeScrollBarInWebView((ViewGroup) viewGroup.getChildAt(i));
                }
            }
        }
    }

    public static String getTestDevice(Context context) {
        final int MAX_ATTEMPTS = 2;

        String ANDROID_ID = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        if (StringUtils.isBlank(ANDROID_ID)) {
            return null;
        }

        // A missing MD5 algorithm is retried once, and null is returned if both attempts fail.
        for (int i = 0; i < MAX_ATTEMPTS; i++) {
            String digest = null;

            try {
                final MessageDigest md = MessageDigest.getInstance("MD5");
                md.update(ANDROID_ID.getBytes());
                byte[] hash = md.digest();
                // The hash is written as 32 upper-case hex digits, zero-padded, so leading zero
                // bytes are kept.
                digest = String.format(Locale.US, "%032X", new BigInteger(1, hash));
            } catch (NoSuchAlgorithmException e) {
                continue;
            }

            return digest;
        }

        return null;
    }
}
