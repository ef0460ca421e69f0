package com.naver.gfpsdk.provider;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.naver.gfpsdk.AdManager;
import com.naver.gfpsdk.AdParam;
import com.naver.gfpsdk.EventReporter;
import com.naver.gfpsdk.GfpLogger;
import com.naver.gfpsdk.InvalidParamException;
import com.naver.gfpsdk.model.AdModel;
import com.naver.gfpsdk.model.AdStyle;
import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.model.NativeData;
import com.naver.gfpsdk.model.type.AdStyleType;
import com.naver.gfpsdk.model.type.CreativeType;
import com.naver.gfpsdk.model.type.EventTrackingStatType;
import com.naver.gfpsdk.model.type.GfpErrorType;
import com.naver.gfpsdk.model.type.RenderType;
import com.naver.gfpsdk.util.CollectionUtils;
import com.naver.gfpsdk.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for native ads of render type NDA_NATIVE_NORMAL; it is both the mapper's load listener
 * and its view-tracking listener.
 */
@Provider(type = CreativeType.NATIVE, value = RenderType.NDA_NATIVE_NORMAL)
public class NdaNativeAdapter extends GfpNativeAdAdapter
        implements GfpNativeAdMapper.NativeAdMapperListener, GfpNativeAdMapper.NativeAdTrackListener {

    @SuppressWarnings({"unused", "RedundantSuppression"})
    private static final String LOG_TAG = NdaNativeAdapter.class.getSimpleName();

    @VisibleForTesting
    public NdaNativeAd nativeAd;
    @VisibleForTesting
    public NdaNativeAdMapper adMapper;

    @VisibleForTesting
    public NativeData nativeData;
    @VisibleForTesting
    public AdStyle adStyle;

    public NdaNativeAdapter(@NonNull Context context,
            @NonNull AdParam adParam,
            @NonNull AdModel adInfo,
            @NonNull EventReporter eventReporter,
            @NonNull Bundle serverExtraData) {
        super(context, adParam, adInfo, eventReporter, serverExtraData);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Unregisters before dropping the reference, so a second destroy call does nothing.
        if (nativeAd != null) {
            nativeAd.unregister();
            nativeAd = null;
        }
    }

    @Override
    public void onCheckAndSetAdParam() throws InvalidParamException {
        super.onCheckAndSetAdParam();

        // Load stops here when native data or ad style is missing, so onRequestAd can build the ad
        // from nativeData and adStyle without null checks.
        if (adInfo.getNativeData() == null) {
            throw new InvalidParamException("Native data is null.");
        } else {
            nativeData = adInfo.getNativeData();
        }

        if (adInfo.getAdStyle() == null) {
            throw new InvalidParamException("Ad style is null.");
        } else {
            adStyle = adInfo.getAdStyle();
            AdStyleType adStyleType = AdStyleType.valueOfType(adStyle.getType());
            // Only BANNER_NATIVE and FEED_NATIVE pass; any other style type, including one
            // valueOfType cannot resolve, fails the load.
            if (adStyleType != AdStyleType.BANNER_NATIVE && adStyleType != AdStyleType.FEED_NATIVE) {
                throw new InvalidParamException(String.format("Not supported ad style type. %s", adStyleType));
            }
        }
    }

    @Override
    public void onClickLinkableAsset(@NonNull NativeData.Link link) {
        // With both URLs blank there is nothing to open, so no trackers are sent and no click is
        // reported.
        if (StringUtils.isBlank(link.getCurl()) && StringUtils.isBlank(link.getFurl())) {
            GfpLogger.w(LOG_TAG, "Curl and furl are blank.");
            return;
        }

        // Order matters: curl is tried first and furl is the fallback used only when opening curl
        // throws.
        List<String> urls = new ArrayList<>();
        if (StringUtils.isNotBlank(link.getCurl())) {
            urls.add(link.getCurl());
        }
        if (StringUtils.isNotBlank(link.getFurl())) {
            urls.add(link.getFurl());
        }

        // Override click-handling behavior
        if (AdManager.getInstance().isOverrideClickHandling()) {
            String[] urlArr = new String[urls.size()];
            if (getAdapterListener().handleClick(this, urls.toArray(urlArr))) {
                postProcessLandingEvent(link);
            }
            return;
        }

        boolean isLanded = false;
        for (String url : urls) {
            try {
                url = NdaUtils.getReplacedUrl(url);
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // A NEW_TASK flag is needed because the context may not be an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                context.startActivity(intent);
                isLanded = true;
                // The first URL that opens wins, so the later URLs are never tried.
                break;
            } catch (Exception e) {
                GfpLogger.w(LOG_TAG, e.getMessage());
            }
        }

        // If every URL failed to open, no trackers are sent and no click is reported.
        if (isLanded) {
            postProcessLandingEvent(link);
        }
    }

    @Override
    public void onClickPrivacyIcon(@NonNull String privacyIconUrl) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(privacyIconUrl));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            GfpLogger.w(LOG_TAG, e.getMessage());
        }
    }

    @Override
    public void onImpress1px() {
        super.onImpress1px();
        // A 1px impression also counts as the rendered impression for this format.
        adRenderedImpression();
    }

    @Override
    public void onMappingFailed(String errorMsg) {
        GfpLogger.e(LOG_TAG, errorMsg);
        // A mapping failure is reported as no-fill with the NO_FILL stat, not as an internal
        // error.
        GfpError error = new GfpError(GfpErrorType.LOAD_NO_FILL_ERROR, "GFP_NO_FILL", errorMsg);
        error.setStat(EventTrackingStatType.NO_FILL);
        adError(error);
    }

    @Override
    public void onMappingSuccess() {
        adLoaded(adMapper);
    }

    @Override
    public void onRequestAd() {
        adRequested();

        nativeAd = new NdaNativeAd(nativeData, adStyle, adInfo.getPrivacy(), adInfo.getExpireTimeMillis());
        // The mapper gets this adapter as its track listener, and mapNdaNativeAd also gets it as
        // the load listener.
        adMapper = new NdaNativeAdMapper(nativeAdOptions, this, nativeAd);
        adMapper.mapNdaNativeAd(this);
    }

    @Override
    public void onStartTrackingView() {
        startTrackingView();
    }

    @Override
    public void onTrackViewFailed(GfpError error) {
        GfpLogger.e(LOG_TAG, "onTrackViewFailed: code[%d] subCode[%s] message[%s]",
                error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage());
        adError(error);
    }

    @Override
    public void onTrackViewSuccess(View rootView) {
        trackViewSuccess(rootView);
    }

    @Override
    public void onUntrackView() {
        untrackView();
    }

    public void postProcessLandingEvent(@NonNull NativeData.Link link) {
        // Does nothing once the adapter is no longer active, so a click arriving after destroy
        // sends no trackers.
        if (!isActive()) {
            return;
        }

        List<String> trackers = link.getTrackers();
        // Blank tracker entries are skipped; the click is reported even when the tracker list is
        // empty.
        if (!CollectionUtils.isEmpty(trackers)) {
            for (String tracker : trackers) {
                if (StringUtils.isNotBlank(tracker)) {
                    eventReporter.reportUrlEvent(tracker);
                }
            }
        }
        adClicked();
    }

}
