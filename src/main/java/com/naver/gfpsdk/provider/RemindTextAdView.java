package com.naver.gfpsdk.provider;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.gfpsdk.AdManager;
import com.naver.gfpsdk.BaseRemindTextAdView;
import com.naver.gfpsdk.EventReporter;
import com.naver.gfpsdk.GfpLogger;
import com.naver.gfpsdk.GfpNonLinearAdView;
import com.naver.gfpsdk.NonLinearAdInfo;
import com.naver.gfpsdk.RemindTextAdViewAttributes;
import com.naver.gfpsdk.ext.ndavideo.R;
import com.naver.gfpsdk.model.type.GfpBrowserAgent;
import com.naver.gfpsdk.model.type.NonLinearViewStatusType;
import com.naver.gfpsdk.model.type.VastApiFrameworkType;
import com.naver.gfpsdk.util.StringUtils;

/**
 * Text ad that shows either centred in an outer container (NORMAL) or at the top right of the ad
 * container (FOLDABLE, with a fold button). The status moves INIT, then OPENED, then FOLDED or
 * CLOSED; CLOSED is final because close() detaches the view and drops the timeout.
 */
public class RemindTextAdView extends FrameLayout implements BaseRemindTextAdView, View.OnClickListener {

    private static final String LOG_TAG = RemindTextAdView.class.getSimpleName();

    /**
     * Used only until init() replaces it with the ad's own duration.
     */
    private static final long DEFAULT_DURATION = 5 * DateUtils.SECOND_IN_MILLIS;
    /**
     * Placeholder in the browser agent scheme that receives the encoded click-through URL.
     */
    private static final String REPLACE_URL_TARGET_STRING = "{{url}}";

    private ViewGroup bodyContainer;
    private ViewGroup clickContainer;
    private ViewGroup outerAdContainer;
    private FrameLayout adContainer;
    private TextView textView;
    private View verticalBar;
    private ImageView closeView;
    private ImageView foldView;

    private ViewType viewType = ViewType.NORMAL;

    private NonLinearAdInfo adInfo;
    private RemindTextAdViewAttributes attributes;
    private EventReporter eventReporter;
    private GfpNonLinearAdView.NonLinearAdListener nonLinearAdListener;
    private NonLinearViewStatusType viewStatusType = NonLinearViewStatusType.NONE;
    private long duration = DEFAULT_DURATION;

    private Runnable timeoutRunnable;


    public RemindTextAdView(@NonNull Context context) {
        super(context);
    }

    public RemindTextAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only the NORMAL layout is styled this way. A null attribute set, or a null single value,
     * keeps the layout's own look.
     */
    private void applyAttributesForOuter() {
        if (attributes == null) {
            return;
        }

        if (attributes.getBackgroundColor() != null) {
            bodyContainer.setBackgroundColor(attributes.getBackgroundColor());
        }

        if (attributes.getTextColor() != null) {
            textView.setTextColor(attributes.getTextColor());
        }

        if (attributes.getVerticalBarColor() != null) {
            verticalBar.setBackgroundColor(attributes.getVerticalBarColor());
        }

        if (attributes.getCloseIcon() != null) {
            closeView.setImageDrawable(attributes.getCloseIcon());
        }

        if (attributes.getWindowIcon() != null) {
            textView.setCompoundDrawablesWithIntrinsicBounds(attributes.getWindowIcon(),null,null,null);
        }
    }

    /**
     * Allowed only on a FOLDABLE view that is OPENED. The status turns FOLDED only when the
     * animation ends, and nothing re-arms the timeout here: only unfold() or show() does.
     */
    private void fold() {
        if (viewType != ViewType.FOLDABLE ||
                viewStatusType != NonLinearViewStatusType.OPENED) {
            GfpLogger.w(LOG_TAG, "RemindTextAdView cannot fold. viewState is = " + viewStatusType.name());
            return;
        }

        Animation fold = AnimationUtils.loadAnimation(getContext(), R.anim.gfp__ad__anim_remind_text_slide_out_right_500);
        if (fold != null) {
            fold.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    closeView.setVisibility(GONE);
                    foldView.setVisibility(VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    viewStatusType = NonLinearViewStatusType.FOLDED;
                    bodyContainer.setVisibility(GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            bodyContainer.startAnimation(fold);
        } else {
            viewStatusType = NonLinearViewStatusType.FOLDED;
            bodyContainer.setVisibility(GONE);
        }
    }

    private void initClickListener() {
        if (clickContainer != null) {
            clickContainer.setOnClickListener(this);
        }

        if (closeView != null) {
            closeView.setOnClickListener(this);
        }

        if (foldView != null) {
            foldView.setOnClickListener(this);
        }
    }

    /**
     * Needs init() first, because the text comes from adInfo. foldView exists only in the inner
     * layout and stays null for NORMAL. The layout is inflated straight into this view.
     */
    private void initViews(ViewType viewType) {
        this.viewType = viewType;
        View rootView;
        if (viewType == ViewType.NORMAL) {
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.gfp__ad__outer_remind_text_view, this);
        } else {
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.gfp__ad__inner_remind_text_view, this);
            foldView = rootView.findViewById(R.id.text_ad_fold_btn);
        }

        bodyContainer = rootView.findViewById(R.id.text_ad_body_container);
        clickContainer = rootView.findViewById(R.id.text_ad_click_layout);
        textView = rootView.findViewById(R.id.text_ad_body);
        verticalBar = rootView.findViewById(R.id.text_ad_vertical_bar);
        closeView = rootView.findViewById(R.id.text_ad_close_btn);

        textView.setText(adInfo.getData());

        initClickListener();
    }

    private boolean performUrlAction(String url) {
        try {
            if (StringUtils.isNotBlank(url)) {
                GfpBrowserAgent browserAgent = AdManager.getInstance().getBrowserAgent();
                String scheme = AdManager.getInstance().getBrowserAgentScheme();
                String schemeUrl = (browserAgent == GfpBrowserAgent.IN_APP_SCHEME && StringUtils.isNotBlank(scheme)) ?
                        scheme.replace(REPLACE_URL_TARGET_STRING, Uri.encode(url)) : url;

                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The context may not be an Activity, and starting an activity from a non-Activity
                // context needs a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse(schemeUrl));

                getContext().startActivity(intent);

                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Cancels the pending timeout before detaching, so it cannot fold or close a view that was
     * already removed.
     */
    private void release() {
        removeCallbacks(timeoutRunnable);
        timeoutRunnable = null;

        releaseClickListener();

        if (adContainer != null) {
            adContainer.removeView(RemindTextAdView.this);
            adContainer = null;
        }

        if (outerAdContainer != null) {
            outerAdContainer.removeView(RemindTextAdView.this);
            outerAdContainer = null;
        }
    }

    private void releaseClickListener() {
        if (clickContainer != null) {
            clickContainer.setOnClickListener(null);
        }

        if (closeView != null) {
            closeView.setOnClickListener(null);
        }

        if (foldView != null) {
            foldView.setOnClickListener(null);
        }
    }

    /**
     * Removes every remind-text ad view already in the parent, so that only one is shown per
     * container.
     */
    private void removeViewsByNonLinearType(ViewGroup parent) {
        if (parent == null) {
            return;
        }

        View child;
        for (int i = 0; i < parent.getChildCount(); i++) {
            child = parent.getChildAt(i);
            if (!(child instanceof GfpNonLinearAdView)
                    || ((GfpNonLinearAdView) child).getAdInfo() == null
                    || ((GfpNonLinearAdView) child).getAdInfo().getApiFrameworkType() != VastApiFrameworkType.REMIND_TEXT) {
                continue;
            }
            parent.removeView(child);
            // Removing a child shifts the later ones down one index, so the same index must be
            // checked again.
            i--;
        }
    }

    /**
     * Allowed only on a FOLDABLE view that is FOLDED. Once it is open again, the timeout is
     * re-armed with the full duration.
     */
    private void unfold() {
        if (viewType != ViewType.FOLDABLE || viewStatusType != NonLinearViewStatusType.FOLDED) {
            GfpLogger.w(LOG_TAG, "RemindTextAdView cannot unfold. viewState is = " + viewStatusType.name());
            return;
        }
        removeCallbacks(timeoutRunnable);

        Animation unfold = AnimationUtils.loadAnimation(getContext(), R.anim.gfp__ad__anim_remind_banner_slide_in_right_500);
        if (unfold != null) {
            unfold.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    bodyContainer.setVisibility(VISIBLE);
                    closeView.setVisibility(VISIBLE);
                    foldView.setVisibility(GONE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    viewStatusType = NonLinearViewStatusType.OPENED;
                    postDelayed(timeoutRunnable, duration);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            bodyContainer.startAnimation(unfold);
        }else {
            viewStatusType = NonLinearViewStatusType.OPENED;
            postDelayed(timeoutRunnable, duration);
        }
    }

    @Override
    public void close() {
        // The status is set before release(), so a later show() or fold-button tap is refused.
        viewStatusType = NonLinearViewStatusType.CLOSED;
        setVisibility(GONE);
        release();
    }

    @Override
    public NonLinearAdInfo getAdInfo() {
        return adInfo;
    }

    @Override
    public NonLinearViewStatusType getViewStatusType() {
        return viewStatusType;
    }

    @Override
    public void init(@NonNull NonLinearAdInfo adInfo, @NonNull EventReporter eventReporter) {
        // The view stays hidden until show(). Whether the timeout folds or closes depends on
        // viewType when it runs, and that value is set by show() through initViews().
        this.viewStatusType = NonLinearViewStatusType.INIT;
        this.adInfo = adInfo;
        this.eventReporter = eventReporter;
        this.duration = adInfo.getDurationMillis();
        this.setVisibility(GONE);
        this.timeoutRunnable = () -> {
            if (viewType == ViewType.FOLDABLE) {
                fold();
            } else {
                close();
            }
        };
    }

    @Override
    public void onClick(View v) {
        // With override click handling the listener receives both URLs and does the opening and
        // tracking itself. Otherwise tracking is reported only if the URL opened, but onClicked is
        // always raised.
        if (v == clickContainer) {
            if (AdManager.getInstance().isOverrideClickHandling()) {
                if (nonLinearAdListener != null) {
                    nonLinearAdListener.handleClick(adInfo.getClickThrough(), adInfo.getClickTracking());
                }
            } else {
                if (performUrlAction(adInfo.getClickThrough()) && eventReporter != null) {
                    eventReporter.reportUrlEvent(adInfo.getClickTracking());
                }

                if (nonLinearAdListener != null) {
                    nonLinearAdListener.onClicked();
                }
            }

        } else if (v == closeView) {
            close();
        } else if (v == foldView) {
            if (viewStatusType == NonLinearViewStatusType.OPENED) {
                fold();
            } else if (viewStatusType == NonLinearViewStatusType.FOLDED) {
                unfold();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A shown ad is closed on any configuration change, such as rotation, instead of being
        // laid out again.
        if (viewStatusType == NonLinearViewStatusType.OPENED ||
                viewStatusType == NonLinearViewStatusType.FOLDED) {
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
    public void setOuterRemindTextAdViewContainer(@NonNull FrameLayout outerAdContainer) {
        // Clears remind-text views from the previous outer container before switching to the new
        // one.
        removeViewsByNonLinearType(this.outerAdContainer);
        this.outerAdContainer = outerAdContainer;
    }

    @Override
    public void setRemindTextAdViewAttributes(@NonNull RemindTextAdViewAttributes attributes) {
        this.attributes = attributes;
    }

    @Override
    public void show(GfpNonLinearAdView.ContainerType containerType) {
        // Only a new (INIT) or FOLDED view can be shown. An OPENED, CLOSED or NONE view is
        // refused.
        if (viewStatusType != NonLinearViewStatusType.INIT && viewStatusType != NonLinearViewStatusType.FOLDED) {
            GfpLogger.w(LOG_TAG, "RemindTextAdView cannot show. viewState is = " + viewStatusType.name());
            return;
        }

        if (viewStatusType == NonLinearViewStatusType.INIT) {
            if (containerType == GfpNonLinearAdView.ContainerType.OUTER) {
                // A missing or hidden container returns while still in INIT, so show() can be
                // called again later.
                if (outerAdContainer == null) {
                    GfpLogger.w(LOG_TAG, "outerAdContainer is null.");
                    return;
                }

                if (outerAdContainer.getVisibility() != VISIBLE) {
                    GfpLogger.d(LOG_TAG, "RemindTextAdView outerAdContainer is not visible.");
                    return;
                }

                initViews(ViewType.NORMAL);
                applyAttributesForOuter();
                removeViewsByNonLinearType(outerAdContainer);
                this.outerAdContainer.addView(RemindTextAdView.this,
                        new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            } else {
                if (adContainer == null) {
                    GfpLogger.w(LOG_TAG, "adContainer is null.");
                    return;
                }

                if (adContainer.getVisibility() != VISIBLE) {
                    GfpLogger.d(LOG_TAG, "RemindTextAdView adContainer is not visible.");
                    return;
                }

                initViews(ViewType.FOLDABLE);
                removeViewsByNonLinearType(adContainer);
                this.adContainer.addView(RemindTextAdView.this,
                        new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
            }

            // The creative-view URL and onImpression are reported only on the first show from
            // INIT, never when showing again from FOLDED.
            if (eventReporter != null) {
                eventReporter.reportUrlEvent(adInfo.getCreativeViewUrl());
            }

            if (nonLinearAdListener != null) {
                nonLinearAdListener.onImpression();
            }
        }

        // Coming from FOLDED, the body appears without the unfold animation.
        bodyContainer.setVisibility(VISIBLE);
        this.setVisibility(VISIBLE);

        if (viewType == ViewType.FOLDABLE) {
            foldView.setVisibility(GONE);
        }

        this.viewStatusType = NonLinearViewStatusType.OPENED;
        // A duration of zero or less makes the timeout run on the next pass of the message loop.
        postDelayed(timeoutRunnable, duration);
    }

    public enum ViewType {
        NORMAL,
        FOLDABLE
    }
}
