package com.naver.gfpsdk.provider;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.naver.gfpsdk.GfpAdChoicesView;
import com.naver.gfpsdk.model.AdStyle;
import com.naver.gfpsdk.model.NativeData;
import com.naver.gfpsdk.model.type.AdStyleType;
import com.naver.gfpsdk.util.CollectionUtils;
import com.naver.gfpsdk.util.StringUtils;

import java.util.Map;

/**
 * Wraps parsed native data and handles clicks: register keeps the views and listener and wires
 * clicks to them, unregister clears them.
 */
public final class NdaNativeAd {
    private final NativeData nativeData;

    private final AdStyle adStyle;

    private final String privacyUrl;

    private final long expireTimeMillis;

    @VisibleForTesting
    public GfpAdChoicesView adChoicesView;

    @VisibleForTesting
    public Map<String, View> clickableViews;

    @VisibleForTesting
    public OnClickListener onClickListener;

    public NdaNativeAd(
            @NonNull final NativeData nativeData,
            @NonNull final AdStyle adStyle,
            final String privacyUrl,
            final long expireTimeMillis) {
        this.nativeData = nativeData;
        this.adStyle = adStyle;
        this.privacyUrl = privacyUrl;
        this.expireTimeMillis = expireTimeMillis;
    }

    @VisibleForTesting
    public void connectClickListener() {
        if (adChoicesView != null) {
            // The listener and privacy URL are read when the click happens, so a blank URL or null
            // listener just makes the click do nothing.
            adChoicesView.setOnClickListener(view -> {
                if (onClickListener != null && StringUtils.isNotBlank(privacyUrl)) {
                    onClickListener.onClickPrivacyIcon(privacyUrl);
                }
            });
        }

        // Either null or an empty map leaves only the ad choices view wired.
        if (CollectionUtils.isEmpty(clickableViews)) {
            return;
        }

        for (Map.Entry<String, View> entry : clickableViews.entrySet()) {
            NativeData.Link link = null;
            // Keys are asset IDs held as strings; "103" and "104" share the media link. Unknown
            // keys, or assets without a link, leave that view's click listener unchanged.
            switch (entry.getKey()) {
                case "100":
                    link = nativeData.getSponsor() != null ? nativeData.getSponsor().getLink() : null;
                    break;
                case "101":
                    link = nativeData.getTitle() != null ? nativeData.getTitle().getLink() : null;
                    break;
                case "102":
                    link = nativeData.getDesc() != null ? nativeData.getDesc().getLink() : null;
                    break;
                case "103":
                case "104":
                    link = nativeData.getMedia() != null ? nativeData.getMedia().getLink() : null;
                    break;
                case "105":
                    link = nativeData.getIcon() != null ? nativeData.getIcon().getLink() : null;
                    break;
                case "106":
                    link = nativeData.getCta() != null ? nativeData.getCta().getLink() : null;
                    break;
                default:
                    break;
            }

            final View view = entry.getValue();
            if (view != null && link != null) {
                // Copy into a final local so the lambda can capture it; link is reassigned on each
                // loop pass.
                final NativeData.Link finalLink = link;
                view.setOnClickListener(view1 -> {
                    if (onClickListener != null) {
                        onClickListener.onClickLinkableAsset(finalLink);
                    }
                });
            }
        }
    }

    @VisibleForTesting
    public void disconnectClickListener() {
        // Clears every listener that connectClickListener may have set, including ones on views
        // whose key had no link.
        if (adChoicesView != null) {
            adChoicesView.setOnClickListener(null);
        }

        if (CollectionUtils.isEmpty(clickableViews)) {
            return;
        }

        for (Map.Entry<String, View> entry : clickableViews.entrySet()) {
            final View view = entry.getValue();
            if (view != null) {
                view.setOnClickListener(null);
            }
        }
    }

    @Nullable
    public final AdStyleType getAdStyleType() {
        return AdStyleType.valueOfType(adStyle.getType());
    }

    @Nullable
    public final String getCta() {
        return nativeData.getCta() != null ? nativeData.getCta().getText() : null;
    }

    @Nullable
    public final String getDesc() {
        return nativeData.getDesc() != null ? nativeData.getDesc().getText() : null;
    }

    public final long getExpireTimeMillis() {
        return expireTimeMillis;
    }

    @Nullable
    public final NativeData.Icon getIcon() {
        return nativeData.getIcon();
    }

    @Nullable
    public final NativeData.Media getMedia() {
        return nativeData.getMedia();
    }

    @Nullable
    public final String getSponsor() {
        return nativeData.getSponsor() != null ? nativeData.getSponsor().getText() : null;
    }

    @Nullable
    public final String getTitle() {
        return nativeData.getTitle() != null ? nativeData.getTitle().getText() : null;
    }

    public final boolean hasValidPrivacyUrl() {
        return StringUtils.isNotBlank(privacyUrl);
    }

    /**
     * Keeps the map and listener given, with no copy, and wires them at once; registering again
     * overwrites the previous references.
     */
    public final void register(
            @NonNull final Map<String, View> clickableViews,
            @Nullable final GfpAdChoicesView adChoicesView,
            @NonNull final OnClickListener onClickListener) {
        this.clickableViews = clickableViews;
        this.adChoicesView = adChoicesView;
        this.onClickListener = onClickListener;

        this.connectClickListener();
    }

    /**
     * Only detaches listeners; the stored views and listener remain referenced.
     */
    public final void unregister() {
        disconnectClickListener();
    }

    public interface OnClickListener {
        void onClickLinkableAsset(@NonNull NativeData.Link link);

        void onClickPrivacyIcon(@NonNull String privacyUrl);
    }
}
