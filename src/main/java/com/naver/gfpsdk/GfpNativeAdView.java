package com.naver.gfpsdk;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.naver.gfpsdk.model.type.RenderType;
import com.naver.gfpsdk.provider.GfpNativeAdMapper;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

/**
 * <p> 네이티브 광고를 사용하기 위해 필요한 View 입니다.
 *
 * <p> 디바이스에 표시되는 {@link GfpNativeAd} 광고를 나타내는 데 사용되는
 * {@code ViewGroup} 입니다.
 *
 * <p> 퍼블리셔(제작사)가 광고 아이템(e.g. 소재 or 문구)과 같은 네이티브 광고의
 * 구성요소를 사용하기 위해서는 Custom {@code ViewGroup}에 구현된 해당 구성요소를
 * 포함해야 합니다.
 *
 * <p> 네이티브 광고를 성공적으로 집행/팩트(take effect)하기 위해서는 광고
 * 구성요소 중 {@link GfpAdChoicesView}는 필수입니다.
 *
 * <p> 필요한 경우 {@link GfpMediaView}를 포함할 수 있습니다.
 *
 * <p> 레이아웃 생성의 일반적인 패턴은 다음과 같습니다.
 *
 * <pre>
 * GfpNativeAdLoader adLoader = new GfpNativeAdLoader(context, adParam);
 * adLoader.setRequestListener(new NativeAdRequestListener() {
 *     public void onSuccessToLoad(GfpNativeAdLoader adLoader, GfpNativeAd nativeAd) {
 *         GfpNativeAdView view = ...; // Inflate from XML layouts
 *         view.setNativeAd(nativeAd);
 *     }
 *     public void onFailedToLoad(GfpNativeAdLoader adLoader, GfpError error) {
 *         // Fallback logic
 *     }
 * });
 * adLoader.loadAd()
 * </pre>
 *
 * <p>
 * <pre>
 * GfpNativeAdView layout =
 * 	(GfpNativeAdView)LayoutInflater.from(mContext).inflate(
 *  	R.layout.your_custom_layout, null);
 * </pre>
 *
 * @see GfpAdChoicesView
 * @see GfpMediaView
 * @see ViewGroup
 *
 */
public class GfpNativeAdView extends FrameLayout {

    @VisibleForTesting
    public ViewGroup assetsContainer;
    @VisibleForTesting
    public View advertiserView;
    @VisibleForTesting
    public View titleView;
    @VisibleForTesting
    public View bodyView;
    @VisibleForTesting
    public View callToActionView;
    @VisibleForTesting
    public View iconView;
    @VisibleForTesting
    public GfpMediaView mediaView;
    @VisibleForTesting
    public GfpAdChoicesView adChoicesView;
    @VisibleForTesting
    public View socialContextView;

    @VisibleForTesting
    public GfpNativeAdMapper adMapper;

    /**
     * Keyed by render type; setting the same type twice keeps only the last group.
     */
    @VisibleForTesting
    public EnumMap<RenderType, ViewGroup> innerAdViewGroups = new EnumMap<>(RenderType.class);

    public GfpNativeAdView(@NonNull Context context) {
        super(context);
    }

    public GfpNativeAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GfpNativeAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public GfpNativeAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public final GfpAdChoicesView getAdChoicesView() {
        return adChoicesView;
    }

    public final View getAdvertiserView() {
        return advertiserView;
    }

    public final ViewGroup getAssetsContainer() {
        return assetsContainer;
    }

    public final View getBodyView() {
        return bodyView;
    }

    public final View getCallToActionView() {
        return callToActionView;
    }

    public final View getIconView() {
        return iconView;
    }

    /**
     * Returns null for a render type that was never set.
     */
    public ViewGroup getInnerAdViewGroup(RenderType renderType) {
        return innerAdViewGroups.get(renderType);
    }

    public final GfpMediaView getMediaView() {
        return mediaView;
    }

    public final View getSocialContextView() {
        return socialContextView;
    }

    public final View getTitleView() {
        return titleView;
    }

    public final void setAdChoicesView(GfpAdChoicesView adChoicesView) {
        this.adChoicesView = adChoicesView;
    }

    public final void setAdvertiserView(View advertiserView) {
        this.advertiserView = advertiserView;
    }

    public final void setAssetsContainer(ViewGroup assetsContainer) {
        this.assetsContainer = assetsContainer;
    }

    public final void setBodyView(View bodyView) {
        this.bodyView = bodyView;
    }

    public final void setCallToActionView(View callToActionView) {
        this.callToActionView = callToActionView;
    }

    public final void setIconView(View iconView) {
        this.iconView = iconView;
    }

    public void setInnerAdViewGroup(RenderType renderType, ViewGroup viewGroup) {
        innerAdViewGroups.put(renderType, viewGroup);
    }

    public final void setMediaView(GfpMediaView mediaView) {
        this.mediaView = mediaView;
    }

    public final void setSocialContextView(View socialContextView) {
        this.socialContextView = socialContextView;
    }

    public final void setTitleView(View titleView) {
        this.titleView = titleView;
    }

    /**
     * <p> {@link GfpNativeAdImpl}로부터 수신한 광고 데이터를 정의된 {@link View}에
     * 설정합니다.
     *
     * <p> 광고 데이터를 구성하고 있는 {@link GfpNativeAdMapper}를 통해 매핑된
     * {@link View}에 광고 데이터를 적용합니다.
     *
     * <p> {@link GfpMediaView}의 context 및 mapping view에 할당될 수 있습니다.
     *
     * @throws IllegalStateException assigned {@link ViewGroup} of assets
     * @throws IllegalStateException assigned {@link GfpAdChoicesView}
     * @throws IllegalStateException additional mapper of the ad adapter to track the view
     *
     * @param nativeAd {@code GfpNativeAdImpl}에서 수신한 {@code GfpNativeAd}
     */
    public final void setNativeAd(@NonNull GfpNativeAd nativeAd) {
        // Assets container and AdChoices view must be assigned before binding, or binding throws
        // before any state changes.
        if (assetsContainer == null) {
            throw new IllegalStateException("Assets container(ViewGroup) has not been assigned yet.");
        }
        if (adChoicesView == null) {
            throw new IllegalStateException("AdChoicesView has not been assigned yet.");
        }
        // Validated up front so the previous mapper is untracked only when a new one can replace
        // it.
        if (nativeAd.getAdMapper() == null) {
            throw new IllegalStateException("GfpNativeAdMapper is not in a normal state.");
        }

        // untrack or destory before the assets are released.

        if (adMapper != null) {
            // The old mapper is detached while the asset views still point to it; doing this after
            // reassignment would untrack the wrong mapper.
            adMapper.untrackView(this, mediaView);

            if (iconView != null) {
                // Clears the icon image left by the previous ad, so a new ad without an icon does
                // not show a stale one.
                iconView.setBackground(null);
            }
        }

        adMapper = nativeAd.getAdMapper();

        // Keys are fixed asset ids the mapper looks up; unset views are simply absent from the
        // map.
        Map<String, View> assetViewMap = new HashMap<>();
        if (advertiserView != null) {
            assetViewMap.put("100", advertiserView);
        }
        if (titleView != null) {
            assetViewMap.put("101", titleView);
        }
        if (bodyView != null) {
            assetViewMap.put("102", bodyView);
        }
        if (callToActionView != null) {
            assetViewMap.put("106", callToActionView);
        }
        if (iconView != null) {
            assetViewMap.put("105", iconView);
        }
        if (socialContextView != null) {
            assetViewMap.put("200", socialContextView);
        }
        // The media view is always put, even when it is null, unlike the other assets.
        assetViewMap.put("103", mediaView);

        adMapper.trackView(this, mediaView, assetViewMap);
    }
}
