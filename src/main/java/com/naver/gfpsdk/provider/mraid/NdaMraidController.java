package com.naver.gfpsdk.provider.mraid;

import static com.naver.gfpsdk.util.DimensionUtils.dipsToIntPixels;
import static com.naver.gfpsdk.util.DimensionUtils.measureScreenSize;
import static com.naver.gfpsdk.util.DimensionUtils.pixelsToIntDips;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.naver.gfpsdk.GfpLogger;
import com.naver.gfpsdk.provider.NdaWebViewBase;
import com.naver.gfpsdk.provider.NdaWebViewDelegate;
import com.naver.gfpsdk.provider.NdaWebViewListener;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Drives MRAID state for one ad WebView: loading, default, resized, expanded and hidden. It
 * expands into NdaMraidActivity and reports screen, max, default and current geometry to the page
 * in dips.
 */
public final class NdaMraidController implements NdaMraidMediatorListener {

    private static final String LOG_TAG = NdaMraidController.class.getSimpleName();

    private static final String LOADING = "loading";

    private static final String DEFAULT = "default";

    private static final String HIDDEN = "hidden";

    private static final String EXPANDED = "expanded";

    private static final String RESIZED = "resized";

    private static final String INTERSTITIAL = "interstitial";

    private static final String INLINE = "inline";

    /**
     * Bit mask handed to the page through executeSetSupports on every page load, for both the
     * single and the two-part page.
     */
    private static final int DEFAULT_SUPPORT_FEATURES = 7;

    /**
     * Posts work to the main looper, so the pre-draw position reports run after the current draw
     * pass ends.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @VisibleForTesting
    @NonNull
    public final Context context;

    @VisibleForTesting
    @NonNull
    public final MraidActivityBridge mraidActivityBridge;

    @VisibleForTesting
    @NonNull
    public final NdaMraidMediator mraidMediator;

    @VisibleForTesting
    @NonNull
    public final NdaMraidMediator mraidTwoPartMediator;

    @VisibleForTesting
    @Nullable
    public ViewGroup adContainer; // 광고를 보여주는 뷰

    /**
     * Holds the second WebView of a two-part expand. It is created in onExpand and set back to
     * null when the expanded ad closes.
     */
    @VisibleForTesting
    @Nullable
    public FrameLayout twoPartClosableContainer; // 확장광고, 2-Part의 경우 Showing 하기 위해서 사용되는 뷰

    /**
     * Created in the constructor and reused for default, resized and expanded states, so the ad
     * view keeps one parent. It is null after destroy().
     */
    @VisibleForTesting
    @Nullable
    public FrameLayout closableContainer; // 확장/리사이즈 광고를 Showing 하기 위해 사용하는 뷰
    @VisibleForTesting
    @NonNull
    public final MraidCustomCloseLayout customCloseLayout;

    @VisibleForTesting
    @NonNull
    public final MraidOrientation mraidOrientation;

    private final NdaWebViewListener ndaWebViewListener;

    private final NdaWebViewDelegate ndaWebViewDelegate;

    @VisibleForTesting
    @NonNull
    public final Rect screenRect;

    @VisibleForTesting
    @NonNull
    public final Rect maxRect;

    @VisibleForTesting
    @NonNull
    public final Rect defaultRect;

    @VisibleForTesting
    @NonNull
    public final Rect currentRect;

    @VisibleForTesting
    public boolean isTwoPart;

    @VisibleForTesting
    public boolean isExpanded;

    @VisibleForTesting
    @NonNull
    public String mraidViewState;

    @VisibleForTesting
    @NonNull
    public String mraidPlacementType;

    /**
     * Set once, so the default position comes from the first measured layout only. Later calls
     * report only the current position.
     */
    @VisibleForTesting
    public boolean checkDefaultPosition;

    public NdaMraidController(
        @NonNull Context context,
        @NonNull NdaWebViewBase ndaWebViewBase,
        @NonNull NdaWebViewListener ndaWebViewListener,
        @NonNull NdaWebViewDelegate ndaWebViewDelegate) {
        this.context = context;

        this.ndaWebViewListener = ndaWebViewListener;
        this.ndaWebViewDelegate = ndaWebViewDelegate;

        this.mraidActivityBridge = MraidActivityBridge.getInstance();

        this.mraidMediator = new NdaMraidMediator();
        this.mraidMediator.attachView(ndaWebViewBase);

        this.mraidTwoPartMediator = new NdaMraidMediator();

        this.closableContainer = new FrameLayout(context);
        this.closableContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        this.customCloseLayout = new MraidCustomCloseLayout(context);
        this.customCloseLayout.setOnClickListener(v -> onClose());

        this.mraidOrientation = new MraidOrientation();

        this.screenRect = new Rect();
        this.maxRect = new Rect();
        this.defaultRect = new Rect();
        this.currentRect = new Rect();

        // Starts as loading, and onExpand and onResize reject that state until onPageLoaded moves
        // it to default.
        this.mraidViewState = LOADING;
        this.mraidPlacementType = INLINE;
    }

    /**
     * Runs only while NdaMraidActivity exists. A force orientation other than "none" wins;
     * otherwise the rotation is restored or locked, depending on allowOrientationChange.
     */
    @VisibleForTesting
    public void changeOrientation() {
        NdaMraidActivity activity = mraidActivityBridge.getNdaMraidActivity();
        NdaMraidMediator mediator = getAttachedMediator();

        if (activity != null) {
            if (mraidOrientation.getForceOrientation().equals("none")) {
                if (mraidOrientation.isAllowOrientationChange()) {
                    activity.restoreOrientation();
                } else {
                    activity.lockCurrentOrientation();
                }
            } else {
                activity.lockForceOrientation();
            }

            // Reports the orientation the activity now requests, and whether it is locked, which
            // is true whenever a force orientation is set.
            mediator.executeSetCurrentAppOrientation(parseOrientationString(activity.getRequestedOrientation()), !mraidOrientation.getForceOrientation().equals("none"));
        }
    }

    @VisibleForTesting
    public boolean checkPermission(@NonNull Context context, @NonNull String permission) {
        return context.getPackageManager().checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Detaches both mediators and, if the ad is expanded, finishes the activity and releases the
     * bridge. closableContainer is set to null, so later close or resize calls cannot use it.
     */
    public void destroy() {
        if (closableContainer != null) {
            closableContainer.removeAllViews();
            // Empties whatever parent holds the container, normally adContainer, so no child views
            // stay behind after teardown.
            if (closableContainer.getParent() instanceof ViewGroup) {
                ((ViewGroup) closableContainer.getParent()).removeAllViews();
            }
            closableContainer = null;
        }

        mraidMediator.detachView();
        mraidTwoPartMediator.detachView();

        NdaMraidActivity activity = mraidActivityBridge.getNdaMraidActivity();
        if (isExpanded && activity != null) {
            isExpanded = false;
            activity.detachAdView();
            activity.finish();
            mraidActivityBridge.release();
        }
    }

    /**
     * The two-part mediator wins while it has a view attached. All MRAID events then go to the
     * expanded page, not the inline one.
     */
    @NonNull
    @VisibleForTesting
    public NdaMraidMediator getAttachedMediator() {
        return mraidTwoPartMediator.isAttached() ? mraidTwoPartMediator : mraidMediator;
    }

    @Nullable
    public NdaWebViewBase getAttachedNdaWebView() {
        return mraidTwoPartMediator.isAttached() ? mraidTwoPartMediator.getMraidWebView() : mraidMediator.getMraidWebView();
    }

    @VisibleForTesting
    @Nullable
    public View getAttachedView() {
        View attachedView = mraidTwoPartMediator.isAttached() ? mraidTwoPartMediator.getAttachedView() : mraidMediator.getAttachedView();
        if (attachedView == null) {
            GfpLogger.w(LOG_TAG, "there is no Attached Mraid View.");
        }
        return attachedView;
    }

    @Override
    public boolean isTwoPartExpandAd() {
        return isTwoPart;
    }

    /**
     * Records the screen position in pixels and sends it in dips, together with a size-changed
     * event. For example, at density 2.0 a 640x100 px view at (0,300) becomes 320x50 at (0,150).
     */
    @VisibleForTesting
    public void notifyCurrentPosition(@NonNull View adView, int widthPixels, int heightPixels) {
        final int[] adViewCoordinate = new int[2];
        adView.getLocationOnScreen(adViewCoordinate);

        currentRect.set(
            adViewCoordinate[0],
            adViewCoordinate[1],
            adViewCoordinate[0] + widthPixels,
            adViewCoordinate[1] + heightPixels
        );

        getAttachedMediator().executeSetCurrentPosition(
            pixelsToIntDips(context, currentRect.left),
            pixelsToIntDips(context, currentRect.top),
            pixelsToIntDips(context, currentRect.width()),
            pixelsToIntDips(context, currentRect.height()));
        getAttachedMediator().executeNotifySizeChanged(
            pixelsToIntDips(context, currentRect.width()),
            pixelsToIntDips(context, currentRect.height()));
    }

    @VisibleForTesting
    public void notifyDefaultPosition(@NonNull View adView, int widthPixels, int heightPixels) {
        final int[] adViewCoordinate = new int[2];
        adView.getLocationOnScreen(adViewCoordinate);

        defaultRect.set(
            adViewCoordinate[0],
            adViewCoordinate[1],
            adViewCoordinate[0] + widthPixels,
            adViewCoordinate[1] + heightPixels
        );

        getAttachedMediator().executeSetDefaultPosition(
            pixelsToIntDips(context, defaultRect.left),
            pixelsToIntDips(context, defaultRect.top),
            pixelsToIntDips(context, defaultRect.width()),
            pixelsToIntDips(context, defaultRect.height()));
    }

    @Override
    public void notifyErrorEvent(@NonNull String errorMessage, @NonNull MraidCommand command) {
        NdaMraidMediator mediator = getAttachedMediator();

        GfpLogger.w(LOG_TAG, errorMessage);
        mediator.executeNotifyErrorEvent(errorMessage, command.getCommandName());
    }

    /**
     * Steps back one state: resized to default, expanded to default, default to hidden. Loading
     * and hidden report an error instead.
     */
    @Override
    public void onClose() {
        View attachedView = getAttachedView();
        if (attachedView == null) {
            return;
        }

        // Built before the switch from the first measured default size. Resized and expanded views
        // are returned to this size.
        FrameLayout.LayoutParams defaultLayoutParams = new FrameLayout.LayoutParams(defaultRect.width(), defaultRect.height(), Gravity.CENTER);

        // MraidJs 의 close 명령을 호출 했을 때, 각 상태별로 전환
        // (Default - Hidden, Resized - Default, Expanded - Default)
        switch (mraidViewState) {
            case RESIZED:
                closableContainer.removeView(customCloseLayout);
                attachedView.setLayoutParams(defaultLayoutParams);

                updateSizeProperties(context);
                setViewState(DEFAULT);
                break;
            case EXPANDED:
                // Orientation properties are reset before the activity finishes, so the expanded
                // ad's lock does not stay in effect.
                getAttachedMediator().executeResetOrientationProperties();

                NdaMraidActivity activity = mraidActivityBridge.getNdaMraidActivity();
                if (activity != null) {
                    activity.detachAdView();
                    activity.finish();
                }

                if (isTwoPart) { // 2-Part인 경우
                    mraidTwoPartMediator.detachView();

                    twoPartClosableContainer.removeAllViews();
                    twoPartClosableContainer = null;

                    isTwoPart = false;
                } else {
                    closableContainer.removeView(customCloseLayout);
                    attachedView.setLayoutParams(defaultLayoutParams);
                }

                // Puts the shared container back in the inline slot. onExpand emptied adContainer,
                // so the container is absent from it at this point.
                adContainer.addView(closableContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

                // The bridge is released after the activity is finished, so its onDestroyed
                // callback no longer sees an attached bridge and does not call onClose again.
                mraidActivityBridge.release();
                isExpanded = false;

                updateSizeProperties(context);
                setViewState(DEFAULT);
                break;
            case DEFAULT:
                closableContainer.removeAllViews();
                // Default to hidden only hides the container. It stays in adContainer with no
                // children.
                closableContainer.setVisibility(View.GONE);

                updateSizeProperties(context);
                setViewState(HIDDEN);
                break;
            default:
                notifyErrorEvent("Invalid view state to close.", MraidCommand.CLOSE);
                break;
        }
    }

    /**
     * A null url expands the existing WebView. A non-null url loads a second page as a two-part
     * ad. A second expand while two-part is active is ignored with no error.
     */
    @Override
    public void onExpand(@Nullable String url) {
        if (isTwoPart) {
            return;
        }

        View attachedView = getAttachedView();
        if (attachedView == null) {
            return;
        }

        // View State 가 유효한지 체크
        if (LOADING.equals(mraidViewState) || HIDDEN.equals(mraidViewState) || EXPANDED.equals(mraidViewState)) {
            notifyErrorEvent("Invalid view state to expand.", MraidCommand.EXPAND);
            return;
        }

        // Placement Type 체크
        if (INTERSTITIAL.equals(mraidPlacementType)) {
            notifyErrorEvent("Not allowed to expand from an interstitial Ad.", MraidCommand.EXPAND);
            return;
        }

        // Expand 가 중복 호출 되었을 시
        if (mraidActivityBridge.isAttached()) {
            notifyErrorEvent("cannot expand the ad, because there is already expanded ad.", MraidCommand.EXPAND);
            return;
        }

        mraidActivityBridge.setMraidActivityEventListener(new InnerMraidActivityEventListener());
        mraidActivityBridge.attach();

        isExpanded = true;
        // The two-part flag must be set before the attached-mediator lookups below, because the
        // two-part mediator becomes the target once its view is attached.
        isTwoPart = (url != null);

        if (isTwoPart) {
            NdaWebViewBase ndaWebViewBase = ndaWebViewDelegate.create(context);
            WebView expandedWebView = (WebView) ndaWebViewBase.getView();
            ndaWebViewBase.setNdaWebViewListener(ndaWebViewListener);
            mraidTwoPartMediator.attachView(ndaWebViewBase);

            expandedWebView.loadUrl(url);

            twoPartClosableContainer = new FrameLayout(context);
            twoPartClosableContainer.addView(expandedWebView);

            attachedView = expandedWebView;
        }

        // The inline slot is emptied before the activity starts. onCreated then moves the
        // container of the attached view into the activity.
        adContainer.removeAllViews();

        FrameLayout showableContainer = isTwoPart ? twoPartClosableContainer : closableContainer;
        showableContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // The expanded view fills the max size measured by the last size update.
        attachedView.setLayoutParams(new FrameLayout.LayoutParams(maxRect.width(), maxRect.height()));
        customCloseLayout.setGravity(CloseLayoutPosition.TOP_RIGHT.getGravity());
        customCloseLayout.setVisibility(View.VISIBLE);
        if (customCloseLayout.getParent() instanceof ViewGroup) {
            ((ViewGroup) customCloseLayout.getParent()).removeView(customCloseLayout);
        }
        showableContainer.addView(customCloseLayout);

        try {
            Intent intent = new Intent(context, NdaMraidActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            notifyErrorEvent("Failed to start NdaMraidActivity.", MraidCommand.EXPAND);
        }
    }

    /**
     * sms links open the sending screen. tel links place a call directly only when CALL_PHONE is
     * granted, and otherwise fall back to a view intent. Any failure is dropped without telling
     * the page.
     */
    @Override
    public void onOpen(@NonNull String url) {
        try {
            Intent newIntent;
            if (url.startsWith("sms:")) {
                newIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
            } else if (url.startsWith("tel:") && checkPermission(context, Manifest.permission.CALL_PHONE)) {
                newIntent = new Intent(Intent.ACTION_CALL, Uri.parse(url));
            } else {
                newIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            }

            newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(newIntent);

        } catch (Exception ignored) {
        }
    }

    /**
     * The first page load moves the WebView into closableContainer, so expand and resize can reuse
     * that container. A two-part page load moves straight to expanded.
     */
    @Override
    public void onPageLoaded() {
        if (!isTwoPart) {
            mraidMediator.executeSetMraidEnvironment();
            mraidMediator.executeSetPlacementType(mraidPlacementType);
            mraidMediator.startMonitoring(false);

            setSupports(DEFAULT_SUPPORT_FEATURES);

            // MraidWebView 를 감싸고 있는 Parent container 에서 MraidWebView 를 분리해서 NdaMraidController 가 가지고 있는 container 에 MraidWebView 를 추가
            // Expand 될 때 같은 container view 를 사용하기 위해
            View mraidAttachedView = mraidMediator.getAttachedView();
            // Without a ViewGroup parent there is no adContainer, so the state stays loading and
            // the ready event is never sent.
            if (mraidAttachedView == null || !(mraidAttachedView.getParent() instanceof ViewGroup)) {
                GfpLogger.w(LOG_TAG, "Invalid status of the Ad View.");
                return;
            }

            adContainer = (ViewGroup) mraidAttachedView.getParent();
            // Every other child of the original parent is removed too, not only the WebView.
            adContainer.removeAllViews();

            closableContainer.addView(mraidAttachedView);
            adContainer.addView(closableContainer);

            updateSizeProperties(context);
            setViewState(DEFAULT);
            mraidMediator.executeNotifyReadyEvent();
        } else {
            mraidTwoPartMediator.executeSetPlacementType(mraidPlacementType);
            mraidTwoPartMediator.startMonitoring(true);

            setSupports(DEFAULT_SUPPORT_FEATURES);

            if (mraidTwoPartMediator.getAttachedView() != null) {
                updateSizeProperties(context);
                setViewState(EXPANDED);

                mraidTwoPartMediator.executeSetIsViewable(true);
                mraidTwoPartMediator.executeNotifyReadyEvent();
            }
        }
    }

    @Override
    public void onPlayVideo(@NonNull String uri) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The url arrives percent-encoded and is decoded as UTF-8 before the intent is built.
            // The player gets the type video/mp4.
            intent.setDataAndType(Uri.parse(URLDecoder.decode(uri, "UTF-8")), "video/mp4");
            context.startActivity(intent);
        } catch (UnsupportedEncodingException e) {
            notifyErrorEvent("cannot play the video, because of unsupported encoding.", MraidCommand.PLAY_VIDEO);
        } catch (IllegalArgumentException e) {
            notifyErrorEvent("cannot play the video, because of invalid url.", MraidCommand.PLAY_VIDEO);
        } catch (Exception e) {
            notifyErrorEvent("cannot play the video, because of " + e.getMessage(), MraidCommand.PLAY_VIDEO);
        }
    }

    /**
     * resizeRect arrives in dips, with right and bottom holding width and height, and is changed in
     * place. After conversion, all four edges hold pixels, so width() and height() read back the
     * pixel size for any offset.
     */
    @Override
    public void onResize(@NonNull Rect resizeRect, boolean allowOffscreen) {
        if (isTwoPart) {
            notifyErrorEvent("Cannot perform resize() in the extended state.", MraidCommand.RESIZE);
            return;
        }

        // resizeRect 값을 device 픽셀 좌표 체계로 변환
        resizeRect.set(
            dipsToIntPixels(context, resizeRect.left),
            dipsToIntPixels(context, resizeRect.top),
            dipsToIntPixels(context, resizeRect.left) + dipsToIntPixels(context, resizeRect.right),
            dipsToIntPixels(context, resizeRect.top) + dipsToIntPixels(context, resizeRect.bottom)
        );

        View attachedView = getAttachedView();
        if (attachedView == null) {
            return;
        }

        // The screen-size limit applies even when allowOffscreen is true. The max-size limit is
        // checked further down and only when allowOffscreen is false.
        if (resizeRect.width() > screenRect.width() || resizeRect.height() > screenRect.height()) {
            notifyErrorEvent("Resized Ad cannot be larger than the screen size.", MraidCommand.RESIZE);
            return;
        }

        // View State 가 유효한지 체크
        if (LOADING.equals(mraidViewState) || HIDDEN.equals(mraidViewState) || EXPANDED.equals(mraidViewState)) {
            notifyErrorEvent("Invalid view state to resize.", MraidCommand.RESIZE);
            return;
        }

        // Placement Type 체크
        if (INTERSTITIAL.equals(mraidPlacementType)) {
            notifyErrorEvent("Not allowed to resize from an interstitial Ad.", MraidCommand.RESIZE);
            return;
        }

        // allowOfScreen 이 false 일 때, Resize 된 AdView 를 현재 Layout 자리에 설정 할 수 있는지 체크
        if (!allowOffscreen && (resizeRect.width() > maxRect.width() || resizeRect.height() > maxRect.height())) {
            notifyErrorEvent("when 'allowOfScreen' is false, the size of the resize ad cannot be larger than the max size.", MraidCommand.RESIZE);
            return;
        }

        FrameLayout.LayoutParams resizeLayoutParams = new FrameLayout.LayoutParams(resizeRect.width(), resizeRect.height(), Gravity.CENTER);

        switch (mraidViewState) {
            case DEFAULT:
                attachedView.setLayoutParams(resizeLayoutParams);
                customCloseLayout.setGravity(CloseLayoutPosition.TOP_RIGHT.getGravity());
                // The close button is added only on the first resize. On a repeat resize it is
                // already present in the container.
                closableContainer.addView(customCloseLayout);
                break;
            case RESIZED:
                attachedView.setLayoutParams(resizeLayoutParams);
                customCloseLayout.setGravity(CloseLayoutPosition.TOP_RIGHT.getGravity());
                break;
            default:
                notifyErrorEvent("Invalid view state to resize.", MraidCommand.RESIZE);
                return;
        }

        updateSizeProperties(context);
        setViewState(RESIZED);
    }

    @Override
    public void onSetOrientationProperties(boolean allowOrientationChange, @NonNull String forceOrientation) {
        mraidOrientation.setAllowOrientationChange(allowOrientationChange);
        mraidOrientation.setForceOrientation(forceOrientation);
        if (EXPANDED.equals(mraidViewState)) {
            changeOrientation();
        }
    }

    @VisibleForTesting
    public void setSupports(int supports) {
        getAttachedMediator().executeSetSupports(supports);
    }

    @VisibleForTesting
    public void setViewState(@NonNull String newState) {
        this.mraidViewState = newState;
        getAttachedMediator().executeNotifyStateChanged(newState);
    }

    @Override
    public void unload() {
        View attachedView = getAttachedView();
        if (attachedView != null) {
            attachedView.setVisibility(View.GONE);
        }

        destroy();
    }

    /**
     * When layout params give a positive size, that size is used at once. Otherwise, for example
     * with WRAP_CONTENT or MATCH_PARENT, the code waits for the next pre-draw and reads the
     * measured size.
     */
    @VisibleForTesting
    public void updateCurrentPosition() {
        View attachedView = getAttachedView();
        if (attachedView == null) {
            return;
        }

        int width = attachedView.getLayoutParams().width;
        int height = attachedView.getLayoutParams().height;
        if (width > 0 && height > 0) {
            if (!checkDefaultPosition) {
                checkDefaultPosition = true;
                notifyDefaultPosition(attachedView, width, height);
            }
            notifyCurrentPosition(attachedView, width, height);
        } else {
            ViewTreeObserver observer = attachedView.getViewTreeObserver();
            observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener removes itself, so it reports once per call. Returning true
                    // lets the draw go on.
                    attachedView.getViewTreeObserver().removeOnPreDrawListener(this);
                    int width = attachedView.getWidth();
                    int height = attachedView.getHeight();

                    if (!checkDefaultPosition) {
                        checkDefaultPosition = true;
                        handler.post(() -> notifyDefaultPosition(attachedView, width, height));
                    }
                    handler.post(() -> notifyCurrentPosition(attachedView, width, height));

                    return true;
                }
            });
        }
    }

    @VisibleForTesting
    public void updateMaxSize(@NonNull Context context) {
        int[] maxSize = measureScreenSize(context, true);
        maxRect.set(0, 0, maxSize[0], maxSize[1]);
        getAttachedMediator().executeSetMaxSize(pixelsToIntDips(context, maxRect.width()), pixelsToIntDips(context, maxRect.height()));
    }

    @VisibleForTesting
    public void updateScreenSize(@NonNull Context context) {
        int[] screenSize = measureScreenSize(context, false);
        screenRect.set(0, 0, screenSize[0], screenSize[1]);
        getAttachedMediator().executeSetScreenSize(pixelsToIntDips(context, screenRect.width()), pixelsToIntDips(context, screenRect.height()));
    }

    /**
     * The order matters: maxRect and screenRect must be up to date before the current position is
     * reported, and onResize and onExpand read them afterwards.
     */
    @VisibleForTesting
    public void updateSizeProperties(@NonNull Context context) {
        updateScreenSize(context);
        updateMaxSize(context);
        updateCurrentPosition();
    }

    @VisibleForTesting
    @NonNull
    public String parseOrientationString(int orientationInt) {
        switch (orientationInt) {
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                return "landscape";
            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
                return "portrait";
            default:
                return "none";
        }
    }

    public class InnerMraidActivityEventListener implements NdaMraidActivity.EventListener {
        private InnerMraidActivityEventListener() { }

        @Override
        public void onConfigurationChanged() {
            NdaMraidActivity activity = mraidActivityBridge.getNdaMraidActivity();
            if (activity == null) {
                return;
            }

            final int[] maxSize = measureScreenSize(activity, true);
            // Acts only when the measured max size has changed, for example after a rotation. The
            // expanded view is then resized to match.
            if (maxRect.width() != maxSize[0] || maxRect.height() != maxSize[1]) {
                updateScreenSize(activity);
                updateMaxSize(activity);

                View attachedView = getAttachedView();
                if (attachedView != null) {
                    attachedView.setLayoutParams(new FrameLayout.LayoutParams(maxRect.width(), maxRect.height()));
                }

                updateCurrentPosition();
            }
        }

        @Override
        public void onCreated() {
            NdaMraidActivity activity = mraidActivityBridge.getNdaMraidActivity();
            View attachedView = getAttachedView();

            if (activity != null && attachedView != null) {
                // The parent is the container that holds the ad view. The whole container moves
                // into the activity, together with the close button.
                final ViewGroup parent = (ViewGroup) attachedView.getParent();

                if (parent.getParent() != null) {
                    ((ViewGroup) parent.getParent()).removeView(parent);
                }

                activity.attachAdView(parent, mraidOrientation);

                changeOrientation();
                updateSizeProperties(activity);
                setViewState(EXPANDED);
            }
        }

        @Override
        public void onDestroyed() {
            // Covers the case where the system or the user closes the activity. onClose has
            // already released the bridge, so it does not run twice.
            if (mraidActivityBridge.isAttached()) {
                onClose();
            }
        }
    }
}
