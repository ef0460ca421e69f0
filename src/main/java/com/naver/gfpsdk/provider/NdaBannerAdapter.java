package com.naver.gfpsdk.provider;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.naver.gfpsdk.AdManager;
import com.naver.gfpsdk.AdParam;
import com.naver.gfpsdk.AdProviderManager;
import com.naver.gfpsdk.EventReporter;
import com.naver.gfpsdk.GfpBannerAdSize;
import com.naver.gfpsdk.GfpLogger;
import com.naver.gfpsdk.HostParam;
import com.naver.gfpsdk.InvalidParamException;
import com.naver.gfpsdk.model.AdModel;
import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.model.SizeModel;
import com.naver.gfpsdk.model.type.BannerViewLayoutType;
import com.naver.gfpsdk.model.type.CreativeType;
import com.naver.gfpsdk.model.type.RenderType;
import com.naver.gfpsdk.provider.mraid.MraidCommand;
import com.naver.gfpsdk.provider.mraid.NdaMraidController;
import com.naver.gfpsdk.util.CollectionUtils;
import com.naver.gfpsdk.util.Joiner;
import com.naver.gfpsdk.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

/**
 * Banner adapter for both NDA render types, showing the markup in an NDA web view. It carries JS
 * bridge and MRAID traffic back into the adapter callbacks.
 */
@Provider(
        type = CreativeType.BANNER,
        value = {RenderType.NDA_BANNER, RenderType.NDA_BANNER_JS}
)
public class NdaBannerAdapter extends GfpBannerAdAdapter {

    private static final String LOG_TAG = "NdaBannerAdapter";

    @VisibleForTesting
    public static final String SDK_INIT_CODE_REPLACE_KEY = "<!--{{SDK_INIT_CODE}}-->";
    @VisibleForTesting
    public static final String SDK_INIT_CODE_REPLACE_VALUE = "<script>window.gladBridge = {RUNTIME: 'InApp'};</script>";
    @VisibleForTesting
    public static final String REPLACE_ADM_TARGET_STRING = "{{adm}}";
    // Markup that already holds a full html...html document is loaded as is. Anything else is
    // treated as a fragment and wrapped in the template.
    @VisibleForTesting
    public static final Pattern ADM_HTML_REGEX = Pattern.compile(".*<html[\\s\\S]+</html>.*", Pattern.DOTALL);

    @VisibleForTesting
    @Nullable
    public SizeModel responseSize;
    @VisibleForTesting
    @Nullable
    public NdaWebViewBase ndaWebView;
    @VisibleForTesting
    @Nullable
    public GfpBannerAdSize adSize;
    @VisibleForTesting
    @Nullable
    public NdaMraidController mraidController;
    @VisibleForTesting
    @Nullable
    public NdaWebViewListener ndaWebViewListener;
    @Nullable
    public NdaJavascriptBridge ndaJavascriptBridge;
    @VisibleForTesting
    @Nullable
    public String adm;

    public boolean isResizeCallbackCalled;

    @VisibleForTesting
    public static final String APS_HOST_KEY = "amzn_h";

    public NdaBannerAdapter(@NonNull Context context,
                               @NonNull AdParam adParam,
                               @NonNull AdModel adInfo,
                               @NonNull EventReporter eventReporter,
                               @NonNull Bundle rendererOptions) {
        super(context, adParam, adInfo, eventReporter, rendererOptions);
    }

    @Override
    public boolean adRenderedImpression() {
        // The page is told only when the base class accepts the impression. A repeated or refused
        // impression sends nothing to the creative.
        if (super.adRenderedImpression()) {
            if (ndaJavascriptBridge != null) {
                ndaJavascriptBridge.notifyRenderedCallback();
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean adViewableImpression() {
        if (super.adViewableImpression()) {
            if (ndaJavascriptBridge != null) {
                ndaJavascriptBridge.notifyViewableCallback();
            }
            return true;
        }
        return false;
    }

    @VisibleForTesting
    public void checkFluidWidthJsInterfaceForLegacy() {
        // Fallback for creatives that never send a resize command. It asks the page directly
        // whether it wants fluid width, but only for the FLUID_WIDTH layout.
        if (!isResizeCallbackCalled && ndaWebView != null && layoutType == BannerViewLayoutType.FLUID_WIDTH) {
            // evaluateJavascript needs API 19, so older devices skip this probe.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                return;
            }
            ndaWebView.evaluateJavascript("javascript:window.sdkInterface.isFluidWidth()", s -> {
                // The flag is checked again inside the callback because a resize command may have
                // come in while the script was running.
                if (!isResizeCallbackCalled && StringUtils.isNotBlank(s) && "true".equalsIgnoreCase(s)) {
                    isResizeCallbackCalled = true;
                    // Width -1 means match parent; the height stays at the response height.
                    setAdSize(new SizeModel(-1, responseSize.getHeight()));
                    adSizeChanged();
                }
            });
        }
    }

    @Override
    public void destroy() {
        // Web view, MRAID controller and bridge are torn down and nulled. Callbacks that arrive
        // later see null and return early.
        super.destroy();
        if (ndaWebView != null) {
            ndaWebView.destroy();
            ndaWebView = null;
        }
        if (mraidController != null) {
            mraidController.destroy();
            mraidController = null;
        }
        if (ndaJavascriptBridge != null) {
            ndaJavascriptBridge.destroy();
            ndaJavascriptBridge = null;
        }
        adSize = null;
    }

    @Override
    @Nullable
    public GfpBannerAdSize getAdSize() {
        return adSize;
    }

    @Override
    @Nullable
    public View getAdView() {
        return ndaWebView != null ? ndaWebView.getView() : null;
    }

    @VisibleForTesting
    @Nullable
    public String getApsBaseUrl() {
        try {
            List<String> apsHosts = adParam.getApsParam().get(APS_HOST_KEY);
            if (!CollectionUtils.isEmpty(apsHosts)) {
                Uri apsUri = Uri.parse(apsHosts.get(0));
                return apsUri.getScheme() != null ? apsUri.toString() : "https://" + apsUri.toString();
            }
        } catch (Exception e) {
            GfpLogger.w(LOG_TAG, "invalid url from aps parameters.");
        }
        return null;
    }

    @Override
    public void onCheckAndSetAdParam() throws InvalidParamException {
        super.onCheckAndSetAdParam();
        String adm = adInfo.getAdm();
        if (StringUtils.isBlank(adm)) {
            throw new InvalidParamException("Adm is blank.");
        }
        // Order matters. The SDK init marker is replaced before the adm target is checked, so the
        // template has its bridge script before the ad markup goes in.
        if (ADM_HTML_REGEX.matcher(adm).matches()) {
            this.adm = adm;
        } else {
            String template = adInfo.getTemplate();
            if (StringUtils.isBlank(template)) {
                throw new InvalidParamException("Template is blank.");
            }
            if (template.contains(SDK_INIT_CODE_REPLACE_KEY)) {
                try {
                    template = template.replace(SDK_INIT_CODE_REPLACE_KEY, SDK_INIT_CODE_REPLACE_VALUE);
                } catch (Exception e) {
                    throw new InvalidParamException(e.getMessage());
                }
            }
            // A template with no adm target would silently drop the creative, so it is rejected
            // instead.
            if (!template.contains(REPLACE_ADM_TARGET_STRING)) {
                throw new InvalidParamException("Template has no target string for replacing adm.");
            }
            try {
                this.adm = template.replace(REPLACE_ADM_TARGET_STRING, adm);
            } catch (Exception e) {
                throw new InvalidParamException(e.getMessage());
            }
        }
        responseSize = adInfo.getResponseSize();
        if (responseSize == null) {
            throw new InvalidParamException("Response size is null.");
        }
        // A positive response size is required. It is the fallback whenever a resize reports 0 or
        // a negative size.
        if (responseSize.getWidth() <= 0 || responseSize.getHeight() <= 0) {
            throw new InvalidParamException("Invalid response size.");
        }
    }

    @Override
    public void onRequestAd() {
        final NdaWebViewDelegate webViewDelegate;
        NdaWebViewDelegate defaultDelegate = new DefaultNdaWebViewDelegate();
        // A host app may supply its own web view delegate through NDA provider options. Otherwise
        // the default is used.
        GfpProviderOptions options = AdProviderManager.getInstance().findProviderOptionsByProviderType(ProviderType.NDA);
        if (options instanceof NdaProviderOptions) {
            webViewDelegate = ((NdaProviderOptions)options).getNdaWebViewDelegate();
        } else {
            webViewDelegate = defaultDelegate;
        }

        this.ndaWebViewListener = new InnerNdaWebViewListener();
        this.ndaWebView = webViewDelegate.create(context);
        // The APS base URL and MRAID support exist only for the default web view implementation. A
        // custom delegate gets neither, and mraidController stays null.
        if (webViewDelegate instanceof DefaultNdaWebViewDelegate) {
            if (adParam.getApsParam().containsKey(APS_HOST_KEY)) {
                ((DefaultNdaWebViewImpl) ndaWebView).setBaseUrl(getApsBaseUrl());
            }
            this.mraidController = new NdaMraidController(context, ndaWebView, ndaWebViewListener, webViewDelegate);
        }
        this.ndaJavascriptBridge = new NdaJavascriptBridge(ndaWebView, new InnerNdaJavascriptBridgeListener());
        // The size is set before loading so the view already has layout params when the page
        // renders.
        setAdSize(responseSize);

        ndaWebView.setNdaWebViewListener(ndaWebViewListener);
        ndaWebView.setOverrideClickHandling(AdManager.getInstance().isOverrideClickHandling());
        ndaWebView.loadAd(adm);
        adRequested();
    }

    @VisibleForTesting
    public void setAdSize(SizeModel sizeModel) {
        if (ndaWebView != null && sizeModel != null) {
            final int width, height, layoutWidth, layoutHeight;
            // -1 is a match-parent marker and passes to the layout params untouched. Other values
            // are converted from dp to pixels.
            if (sizeModel.getWidth() == -1) {
                layoutWidth = -1;
            } else {
                layoutWidth = sizeModel.getWidthInPixels(context);
            }
            if (sizeModel.getHeight() == -1) {
                layoutHeight = -1;
            } else {
                layoutHeight = sizeModel.getHeightInPixels(context);
            }
            width = sizeModel.getWidth();
            height = sizeModel.getHeight();

            // The layout params must match the parent's type. Any parent other than a
            // RelativeLayout gets FrameLayout params, which also covers a view with no parent.
            if (ndaWebView.getView().getParent() instanceof RelativeLayout) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(layoutWidth, layoutHeight);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                ndaWebView.getView().setLayoutParams(layoutParams);
            } else {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(layoutWidth, layoutHeight, Gravity.CENTER);
                ndaWebView.getView().setLayoutParams(layoutParams);
            }
            // The third argument marks the size as fluid width whenever the width is match parent.
            adSize = new GfpBannerAdSize(width, height, layoutWidth == -1);
        }
    }

    @VisibleForTesting
    public class InnerNdaJavascriptBridgeListener implements NdaJavascriptBridgeListener {
        @Override
        public void onAdMetaChanged(Map<String, String> params) {
            GfpLogger.d(LOG_TAG, "onAdMetaParams");
            adMetaChanged(params);
        }

        @Override
        public void onResize(int width, int height) {
            // The flag is set even if adSize is null, so the legacy fluid-width probe never
            // overrides a creative that uses resize.
            isResizeCallbackCalled = true;
            if (adSize == null) return;
            final int defaultWidth = adSize.getWidth();
            final int defaultHeight = adSize.getHeight();
            int resultWidth = defaultWidth;
            int resultHeight = defaultHeight;
            // For each axis, -1 is kept only where the layout allows fluid on that axis. Other
            // values of 0 or below fall back to the response size. Example: with FLUID_WIDTH, (-1,
            // 0) and a 320x50 response gives (-1, 50). With FIXED, the same input gives (320, 50).
            switch (layoutType) {
                case FIXED:
                    resultWidth = width > 0 ? width : responseSize.getWidth();
                    resultHeight = height > 0 ? height : responseSize.getHeight();
                    break;
                case FLUID_WIDTH:
                    resultWidth = width != -1 ? (width > 0 ? width : responseSize.getWidth()) : width;
                    resultHeight = height > 0 ? height : responseSize.getHeight();
                    break;
                case FLUID_HEIGHT:
                    resultWidth = width > 0 ? width : responseSize.getWidth();
                    resultHeight = height != -1 ? (height > 0 ? height : responseSize.getHeight()) : height;
                    break;
                case FLUID:
                    resultWidth = width != -1 ? (width > 0 ? width : responseSize.getWidth()) : width;
                    resultHeight = height != -1 ? (height > 0 ? height : responseSize.getHeight()) : height;
                    break;
            }

            // Only an actual change relayouts the view and fires adSizeChanged.
            if (resultWidth != adSize.getWidth() || resultHeight != adSize.getHeight()) {
                setAdSize(new SizeModel(resultWidth, resultHeight));
                adSizeChanged();
            }
        }
    }


    @VisibleForTesting
    public class InnerNdaWebViewListener implements NdaWebViewListener {

        @VisibleForTesting
        public Map<String, String> getQueryParams(@NonNull Uri uri) {
            Map<String, String> params = new HashMap<>();
            try {
                // An opaque URI throws UnsupportedOperationException here. The caller then gets an
                // empty map.
                for (String key : uri.getQueryParameterNames()) {
                    if (key != null) {
                        // A key that repeats has its values joined by commas, so a=1&a=2 becomes
                        // "1,2".
                        params.put(key, Joiner.on(",").join(uri.getQueryParameters(key)));
                    }
                }
            } catch (UnsupportedOperationException e) {
                GfpLogger.w(LOG_TAG, "mraid url isn't a hierarchical URI.");
            }
            return params;
        }

        @Override
        public boolean handleClick(String url) {
            return getAdapterListener().handleClick(NdaBannerAdapter.this, url);
        }

        @VisibleForTesting
        public void handleMraidCommand(Uri uri) {
            if (mraidController == null) {
                GfpLogger.w(LOG_TAG, "cannot execute MRAID command, because MRAID controller is null.");
                return;
            }
            if (uri == null) {
                GfpLogger.w(LOG_TAG, "cannot execute MRAID command, because URI on AdCommand is null.");
                return;
            }
            MraidCommand command = MraidCommand.findByCommand(uri.getHost());
            if (command == null) {
                GfpLogger.w(LOG_TAG, "Unspecified MRAID command.");
                return;
            }
            // 실행 대상이 되는 NdaWebView가 존재하지 않는 경우 return.
            NdaWebViewBase attachedNdaWebView = mraidController.getAttachedNdaWebView();

            // MRAID commands run only on the default implementation, because it exposes the
            // userInteractive flag used to gate commands.
            if (attachedNdaWebView instanceof DefaultNdaWebViewImpl) {
                // userInteractive가 존재하지 않는 경우 리턴.
                AtomicBoolean userInteractive = ((DefaultNdaWebViewImpl) attachedNdaWebView).getUserInteractive();
                if (userInteractive == null) {
                    GfpLogger.w(LOG_TAG, "userInteractive cannot be null.");
                    return;
                }
                command.execute(getQueryParams(uri), userInteractive, mraidController);
                if (command.shouldNotifyAdClicked()) {
                    ndaWebViewListener.onAdClicked();
                }
            } else {
                GfpLogger.w(LOG_TAG, "there is no attached NdaWebView for supporting MRAID.");
            }
        }

        @Override
        public void onAdClicked() {
            GfpLogger.d(LOG_TAG, "onAdClicked");
            adClicked();
        }

        @Override
        public void onAdCommanded(Uri uri) {
            // glad: commands go to the JS bridge and mraid: commands go to the MRAID controller.
            // Any other scheme is ignored.
            NdaWebViewSchemeType schemeType = NdaWebViewSchemeType.valueOfScheme(uri.getScheme());
            if (schemeType == NdaWebViewSchemeType.GLAD_SCHEME && ndaJavascriptBridge != null) {
                ndaJavascriptBridge.handleCommand(uri);
            } else if (schemeType == NdaWebViewSchemeType.MRAID_SCHEME) {
                handleMraidCommand(uri);
            }
        }

        @Override
        public void onAdLoaded() {
            // For a two-part expand ad, the second page load must not report adLoaded again or
            // reset the size. It only gets the MRAID page-loaded notice below.
            if (mraidController == null || !mraidController.isTwoPartExpandAd()) {
                GfpLogger.d(LOG_TAG, "onAdLoaded");
                // The size is reset to the response size on load, which drops any resize state
                // from before.
                adSize = new GfpBannerAdSize(adInfo.getResponseSize().getWidth(), adInfo.getResponseSize().getHeight());
                if (ndaJavascriptBridge != null) {
                    // The page is told the SDK is ready before host meta is sent, and before the
                    // fluid probe and adLoaded run.
                    ndaJavascriptBridge.notifySdkReady();
                    if (hostParam != null) {
                        ndaJavascriptBridge.notifyHostMeta(hostParam.getMetaParameter());
                    }
                }
                checkFluidWidthJsInterfaceForLegacy();
                adLoaded();
            }
            if (ndaWebView instanceof DefaultNdaWebViewImpl && ((DefaultNdaWebViewImpl) ndaWebView).isMraidAd()) {
                if (mraidController != null) {
                    mraidController.onPageLoaded();
                }
            }
        }

        @Override
        public void onError(GfpError error) {
            GfpLogger.e(LOG_TAG, "onError errorCode: %d, errorSubCode: %s, errorMessage: %s", error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage());
            adError(error);
        }
    }
}
