package com.naver.gfpsdk.provider;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.naver.gfpsdk.AdManager;
import com.naver.gfpsdk.AdParam;
import com.naver.gfpsdk.EventReporter;
import com.naver.gfpsdk.GfpAdChoicesView;
import com.naver.gfpsdk.GfpLogger;
import com.naver.gfpsdk.InvalidParamException;
import com.naver.gfpsdk.model.AdModel;
import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.model.NativeData;
import com.naver.gfpsdk.model.type.CreativeType;
import com.naver.gfpsdk.model.type.EventTrackingStatType;
import com.naver.gfpsdk.model.type.GfpErrorType;
import com.naver.gfpsdk.model.type.RenderType;
import com.naver.gfpsdk.util.CollectionUtils;
import com.naver.gfpsdk.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Adapter for NDA_NATIVE_SIMPLE ads: one media image whose link handles the whole click.
 */
@Provider(type = CreativeType.NATIVE, value = RenderType.NDA_NATIVE_SIMPLE)
public class NdaNativeSimpleAdapter extends GfpNativeSimpleAdAdapter
        implements GfpNativeSimpleAdMapper.NativeSimpleAdMapperListener,
        GfpNativeSimpleAdMapper.NativeSimpleAdTrackListener {

    @SuppressWarnings({"unused", "RedundantSuppression"})
    private static final String LOG_TAG = NdaNativeSimpleAdapter.class.getSimpleName();

    @VisibleForTesting public NdaNativeSimpleAdMapper adMapper;

    @VisibleForTesting public NativeData.Media media;

    public NdaNativeSimpleAdapter(@NonNull Context context,
                                  @NonNull AdParam adParam,
                                  @NonNull AdModel adInfo,
                                  @NonNull EventReporter eventReporter,
                                  @NonNull Bundle serverExtraData) {
        super(context, adParam, adInfo, eventReporter, serverExtraData);
    }

    @VisibleForTesting
    public void clearOnClickListener(@NonNull View rootView) {
        setOnClickListener(rootView, null);
    }

    @Override
    public void onCheckAndSetAdParam() throws InvalidParamException {
        super.onCheckAndSetAdParam();

        NativeData nativeData = adInfo.getNativeData();
        if (nativeData == null) {
            throw new InvalidParamException("Native data is null.");
        }

        // onRequestAd and the click handler both rely on media, its link and its source being
        // present, so each missing one fails the load here.
        media = nativeData.getMedia();
        if (media == null) {
            throw new InvalidParamException("Media is null.");
        }
        if (media.getLink() == null) {
            throw new InvalidParamException("Media Link is unavailable.");
        }
        if (StringUtils.isBlank(media.getSrc())) {
            throw new InvalidParamException("Main image url is blank.");
        }
        // A non-positive size would make the mapper's scaling meaningless, so it is rejected
        // before any image is downloaded.
        if (media.getWidth() <= 0 || media.getHeight() <= 0) {
            throw new InvalidParamException(String.format(Locale.US,
                    "Invalid size. width = %d, height = %d",
                    media.getWidth(), media.getHeight()));
        }
    }

    @Override
    public void onMappingFailed(String errorMsg) {
        GfpLogger.e(LOG_TAG, errorMsg);
        GfpError error = new GfpError(GfpErrorType.LOAD_NO_FILL_ERROR,
                "GFP_NO_FILL", errorMsg);
        error.setStat(EventTrackingStatType.NO_FILL);
        adError(error);
    }

    @Override
    public void onMappingSuccess() {
        adLoaded(adMapper);
    }

    @Override
    public void onRequestAd() {
        // Reported before mapping, which may finish (load or error) before it returns.
        adRequested();
        adMapper = new NdaNativeSimpleAdMapper(nativeSimpleAdOptions, this, media,
                adInfo.getPrivacy(), adInfo.getExpireTimeMillis());
        adMapper.mapNativeSimpleAd(context, this);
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
    public void onTrackViewSuccess(@NonNull View rootView) {
        // The listener is installed across the whole view tree so that a click on any child lands
        // the ad.
        setOnClickListener(rootView, view -> {
            NativeData.Link link = media.getLink();
            // With both URLs blank nothing opens and no click is reported.
            if (StringUtils.isBlank(link.getCurl()) && StringUtils.isBlank(link.getFurl())) {
                GfpLogger.w(LOG_TAG, "Curl and furl are blank.");
                return;
            }

            // curl is tried first; furl is used only if opening curl throws.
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
                    postProcessLandingEvent();
                }
                return;
            }

            boolean isLanded = false;
            for (String url : urls) {
                try {
                    url = NdaUtils.getReplacedUrl(url);
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    context.startActivity(intent);
                    isLanded = true;
                    break;
                } catch (Exception e) {
                    GfpLogger.w(LOG_TAG, e.getMessage());
                }
            }

            if (isLanded) {
                postProcessLandingEvent();
            }
        });

        trackViewSuccess(rootView);
    }

    @Override
    public void onUntrackView(@NonNull View rootView) {
        // Listeners are removed from the tree before untracking so that stale views stop reporting
        // clicks.
        clearOnClickListener(rootView);
        untrackView();
    }

    public void postProcessLandingEvent() {
        if (!isActive()) {
            return;
        }

        // The click is counted only when the media and its link are still present.
        if (media != null && media.getLink() != null) {
            List<String> trackers = media.getLink().getTrackers();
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

    @VisibleForTesting
    public void setOnClickListener(@NonNull View rootView, @Nullable View.OnClickListener listener) {
        rootView.setOnClickListener(listener);

        if (rootView instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) rootView;
            for (int i = 0; i < group.getChildCount(); i++) {
                View view = group.getChildAt(i);
                // Privacy containers open the privacy URL instead of the ad link, and the
                // recursion stops at them so their children keep their own handlers.
                if (view instanceof GfpAdChoicesView) {
                    if (listener != null) {
                        view.setOnClickListener(v -> {
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adInfo.getPrivacy()));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            } catch (Exception e) {
                                GfpLogger.w(LOG_TAG, e.getMessage());
                            }
                        });
                    } else {
                        view.setOnClickListener(null);
                    }
                } else if (view != null) {
                    // Recursion covers nested groups; a null child is skipped.
                    setOnClickListener(view, listener);
                }
            }
        }
    }

}
