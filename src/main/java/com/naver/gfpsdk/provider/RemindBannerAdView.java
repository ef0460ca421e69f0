package com.naver.gfpsdk.provider;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.naver.gfpsdk.AdManager;
import com.naver.gfpsdk.BaseRemindBannerAdView;
import com.naver.gfpsdk.EventReporter;
import com.naver.gfpsdk.GfpLogger;
import com.naver.gfpsdk.GfpNonLinearAdView;
import com.naver.gfpsdk.NonLinearAdInfo;
import com.naver.gfpsdk.ext.ndavideo.R;
import com.naver.gfpsdk.model.type.GfpBrowserAgent;
import com.naver.gfpsdk.model.type.NonLinearViewStatusType;
import com.naver.gfpsdk.model.type.VastApiFrameworkType;
import com.naver.gfpsdk.util.ImageLoader;
import com.naver.gfpsdk.util.StringUtils;

/**
 * Reminder banner that slides in at the top right of the ad container and closes itself after a
 * timeout. State goes NONE, then INIT or ERROR after the image load, then OPENED, then CLOSED.
 */
public class RemindBannerAdView extends ConstraintLayout implements BaseRemindBannerAdView, View.OnClickListener {

    /**
     * Display time in milliseconds, used when the ad info gives no positive duration.
     */
    private static final long DEFAULT_DURATION = 4000L;
    private static final String LOG_TAG = RemindBannerAdView.class.getSimpleName();
    private static final String REPLACE_URL_TARGET_STRING = "{{url}}";

    private ImageView imageView;
    private ImageButton closeButton;
    private NonLinearViewStatusType viewStatusType = NonLinearViewStatusType.NONE;
    private NonLinearAdInfo adInfo;
    @Nullable
    private GfpNonLinearAdView.NonLinearAdListener nonLinearAdListener;
    private EventReporter eventReporter;
    private long duration = DEFAULT_DURATION;
    private FrameLayout adContainer;
    private Runnable timeoutRunnable;

    public RemindBannerAdView(@NonNull Context context) {
        super(context);

        final View rootView = LayoutInflater.from(getContext()).inflate(R.layout.gfp__ad__remind_banner_view, this);
        this.imageView = rootView.findViewById(R.id.bannerImage);
        this.closeButton = rootView.findViewById(R.id.bannerCloseButton);

        setVisibility(GONE);
    }

    private void closeAction() {
        // Slide out only if the banner is actually on screen; otherwise close immediately.
        if (viewStatusType == NonLinearViewStatusType.OPENED) {
            Animation slideOut = AnimationUtils.loadAnimation(getContext(), R.anim.gfp__ad__anim_remind_banner_slide_out_right_500);
            if (slideOut != null) {
                slideOut.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        close();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                startAnimation(slideOut);
            } else {
                close();
            }
        } else {
            close();
        }
    }

    @Override
    public void close() {
        // close also releases the timeout, listeners and container, so the view cannot be shown
        // again without another init and setAdContainer.
        viewStatusType = NonLinearViewStatusType.CLOSED;
        setVisibility(GONE);
        release();
    }

    private void initClickListener() {
        if (imageView != null) {
            imageView.setOnClickListener(this);
        }
        if (closeButton != null) {
            closeButton.setOnClickListener(this);
        }
    }

    private boolean performUrlAction(String urlString) {
        boolean isHandled = false;
        try {
            if (StringUtils.isNotBlank(urlString)) {
                GfpBrowserAgent browserAgent = AdManager.getInstance().getBrowserAgent();
                String browserAgentSchemeString = AdManager.getInstance().getBrowserAgentScheme();
                if (browserAgent == GfpBrowserAgent.IN_APP_SCHEME && StringUtils.isNotBlank(browserAgentSchemeString)) {
                    final String encodedUrl = Uri.encode(urlString);
                    urlString = browserAgentSchemeString.replace(REPLACE_URL_TARGET_STRING, encodedUrl);
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Needed because the context may not be an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse(urlString));
                getContext().startActivity(intent);
                isHandled = true;
            }
        } catch (Exception ignore) {
        }
        return isHandled;
    }

    private void release() {
        // Stops a pending timeout so it cannot call closeAction after release.
        removeCallbacks(timeoutRunnable);
        timeoutRunnable = null;

        releaseClickListener();

        if (adContainer != null) {
            adContainer.removeView(this);
            adContainer = null;
        }
    }

    private void releaseClickListener() {
        if (imageView != null) {
            imageView.setOnClickListener(null);
        }
        if (closeButton != null) {
            closeButton.setOnClickListener(null);
        }
    }

    private void removeViewsByNonLinearType() {
        if (adContainer == null) {
            return;
        }
        // Removing a child shifts the later ones down by one index while i still advances, so two
        // adjacent reminder banners can leave one behind.
        for (int i = 0; i < adContainer.getChildCount(); i++) {
            View childView = adContainer.getChildAt(i);
            if (childView instanceof GfpNonLinearAdView) {
                GfpNonLinearAdView gfpNonLinearAdController = (GfpNonLinearAdView) childView;
                if (gfpNonLinearAdController.getAdInfo() != null &&
                        gfpNonLinearAdController.getAdInfo().getApiFrameworkType() == VastApiFrameworkType.REMIND_BANNER) {
                    adContainer.removeView((View) gfpNonLinearAdController);
                }
            }
        }
    }

    private void setImage(final String url) {
        if (StringUtils.isBlank(url)) {
            return;
        }

        ImageLoader.getInstance().loadBitmap(url, new ImageLoader.ImageLoadListener() {
            @Override
            public void onLoadSuccess(@NonNull Bitmap bitmap) {
                // Only a successful load enables show; a failed load leaves the view in ERROR and
                // show will refuse it.
                viewStatusType = NonLinearViewStatusType.INIT;
                imageView.setImageBitmap(bitmap);
            }

            @Override
            public void onLoadFailure(String errorMsg) {
                viewStatusType = NonLinearViewStatusType.ERROR;
                GfpLogger.w(LOG_TAG, "image fail to load : " + url);
            }
        });
    }

    @Override
    public NonLinearViewStatusType getViewStatusType() {
        return viewStatusType;
    }

    @Override
    public void init(@NonNull NonLinearAdInfo adInfo, @NonNull EventReporter eventReporter) {
        this.adInfo = adInfo;
        this.eventReporter = eventReporter;
        // A zero or negative duration keeps the 4000 ms default.
        if (adInfo.getDurationMillis() > 0) {
            duration = adInfo.getDurationMillis();
        }
        timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                closeAction();
            }
        };
        initClickListener();
        setImage(adInfo.getData());
    }

    @Override
    public void onClick(View v) {
        if (v == imageView) {
            // When the app overrides click handling, the URL is neither opened nor tracked here;
            // both are passed to the listener instead.
            if (!AdManager.getInstance().isOverrideClickHandling()) {
                // Click tracking is reported only when the click-through URL was opened.
                if (performUrlAction(adInfo.getClickThrough()) && eventReporter != null) {
                    eventReporter.reportUrlEvent(adInfo.getClickTracking());
                }

                if (nonLinearAdListener != null) {
                    nonLinearAdListener.onClicked();
                }
            } else if (nonLinearAdListener != null) {
                nonLinearAdListener.handleClick(adInfo.getClickThrough(), adInfo.getClickTracking());
            }
        } else if (v == closeButton) {
            closeAction();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A rotation or other configuration change closes an open banner at once, without the
        // slide-out animation.
        if (viewStatusType == NonLinearViewStatusType.OPENED) {
            close();
        }
    }

    @Override
    public void setAdContainer(@NonNull FrameLayout adContainer) {
        this.adContainer = adContainer;
    }

    @Override
    public void setNonLinearAdListener(GfpNonLinearAdView.NonLinearAdListener nonLinearAdListener) {
        this.nonLinearAdListener = nonLinearAdListener;
    }

    @Override
    public NonLinearAdInfo getAdInfo() {
        return this.adInfo;
    }

    @Override
    public void show(GfpNonLinearAdView.ContainerType containerType) {
        // Requires a successfully loaded image, a set and visible container, and the INNER
        // container type; otherwise it logs and does nothing.
        if (viewStatusType != NonLinearViewStatusType.INIT) {
            GfpLogger.w(LOG_TAG, "RemindBannerAdView cannot show. viewState is = " + viewStatusType.name());
            return;
        }

        if (adContainer == null) {
            GfpLogger.w(LOG_TAG, "adContainer is null.");
            return;
        } else if (adContainer.getVisibility() != VISIBLE) {
            GfpLogger.d(LOG_TAG, "RemindBannerAdView adContainer is not visible.");
            return;
        } else if (containerType != GfpNonLinearAdView.ContainerType.INNER) {
            GfpLogger.d(LOG_TAG, "RemindBannerAdView containerType must be INNER.");
            return;
        }

        // Removes any other reminder banner first so only one is shown in the container.
        removeViewsByNonLinearType();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT);
        adContainer.addView(this, params);
        Animation slideIn = AnimationUtils.loadAnimation(getContext(), R.anim.gfp__ad__anim_remind_banner_slide_in_right_500);
        if (slideIn != null) {
            slideIn.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The timeout starts counting after the slide-in ends, so the banner stays
                    // fully visible for the whole duration.
                    postDelayed(timeoutRunnable, duration);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            startAnimation(slideIn);
        } else {
            postDelayed(timeoutRunnable, duration);
        }

        // Impression tracking fires once, when the banner is added, not after the animation
        // finishes.
        if (eventReporter != null) {
            eventReporter.reportUrlEvent(adInfo.getCreativeViewUrl());
        }
        if (nonLinearAdListener != null) {
            nonLinearAdListener.onImpression();
        }

        setVisibility(VISIBLE);
        // Set last; closeAction and onConfigurationChanged rely on OPENED to know the banner is
        // showing.
        viewStatusType = NonLinearViewStatusType.OPENED;
    }
}
