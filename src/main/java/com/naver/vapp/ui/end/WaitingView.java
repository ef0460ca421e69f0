package com.naver.vapp.ui.end;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.naver.vapp.R;
import com.naver.vapp.model.v.common.ScreenOrientationType;
import com.naver.vapp.utils.DimenCalculator;

/**
 * Placeholder shown instead of the player when no video can play. It either shows a walking
 * animation with the coming-soon date, or a curtain with a cancelled or unavailable message.
 */
public class WaitingView extends LinearLayout {

    // ========================================================================
    // Constants
    // ========================================================================
    @SuppressWarnings("unused")
    private static final String TAG = WaitingView.class.getSimpleName();

    // ========================================================================
    // Inner classes (enums, view holders, etc)
    // ========================================================================
    public enum WaitingMode {
        COMING_SOON,
        NOT_EXPOSE,
        CANCELED,
        MULTICAM_CANCELED,
        NOT_ALLOWED_COUNTRY
    }

    // ========================================================================
    // Member constants
    // ========================================================================
    private final int topMargin;

    // ========================================================================
    // Member variables
    // ========================================================================
    private View container;
    private TextView comingSoonText;
    private View curtain;
    private ViewGroup canceledGroup;
    private ImageView image;
    private TextView canceledText;
    private TextView onAirDateText;
    private float minimizedComingSoonTextSize = 0f;
    private float minimizedDateTextSize = 0f;
    private float maximizedComingSoonTextSize = 0f;
    private float maximizedDateTextSize = 0f;
    private AnimationDrawable frameAnimation;
    private Animation walkingAnimation;
    private boolean minimized = false;
    private ScreenOrientationType orientation = ScreenOrientationType.VERTICAL;

    // ========================================================================
    // Constructors/finalization
    // ========================================================================
    public WaitingView(Context context) {
        this(context, null);
    }

    public WaitingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaitingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // DimenCalculator is skipped in the layout editor, where the application context it relies on
        // may not be available.
        if (isInEditMode()) {
            topMargin = 0;
        }
        else {
            topMargin = DimenCalculator.dpToPx(110.0F);
        }
        initViews(context, attrs);
    }

    /**
     * Only COMING_SOON keeps the animated image visible. Every other mode stops both animations
     * and shows the curtain. NOT_EXPOSE and NOT_ALLOWED_COUNTRY show the same text.
     */
    public void setWaitingMode(WaitingMode waitingMode) {
        switch (waitingMode) {
        case COMING_SOON:
            comingSoonText.setVisibility(VISIBLE);
            onAirDateText.setVisibility(VISIBLE);
            // COMING_SOON does not start the animations itself; show() starts them.
            canceledGroup.setVisibility(GONE);
            image.setVisibility(VISIBLE);
            curtain.setVisibility(GONE);
            break;
        case CANCELED:
        case MULTICAM_CANCELED:
            comingSoonText.setVisibility(GONE);
            onAirDateText.setVisibility(GONE);
            canceledGroup.setVisibility(VISIBLE);
            canceledText.setText(R.string.sorry_live);
            frameAnimation.stop();
            walkingAnimation.cancel();
            image.setVisibility(GONE);
            curtain.setVisibility(VISIBLE);
            break;
        case NOT_EXPOSE:
            comingSoonText.setVisibility(GONE);
            onAirDateText.setVisibility(GONE);
            canceledGroup.setVisibility(VISIBLE);
            canceledText.setText(R.string.error_closed_video);
            frameAnimation.stop();
            walkingAnimation.cancel();
            image.setVisibility(GONE);
            curtain.setVisibility(VISIBLE);
            break;
        case NOT_ALLOWED_COUNTRY:
            comingSoonText.setVisibility(GONE);
            onAirDateText.setVisibility(GONE);
            canceledGroup.setVisibility(VISIBLE);
            canceledText.setText(R.string.error_closed_video);
            frameAnimation.stop();
            walkingAnimation.cancel();
            image.setVisibility(GONE);
            curtain.setVisibility(VISIBLE);
            break;
        }
        invalidate();
    }

    public void show(ScreenOrientationType orientation) {
        this.orientation = orientation;
        setVisibility(VISIBLE);
        applyLayoutParams();
        // The view is made visible before the animations start, so they run on a view that is
        // shown.
        image.startAnimation(walkingAnimation);
        frameAnimation.start();
    }

    public void hide() {
        setVisibility(GONE);
        // Only the frame animation is stopped here. The walking animation is cancelled when the
        // mode changes, or restarted by minimize and changeOrientation.
        frameAnimation.stop();
    }

    public void minimize() {
        minimized = true;
        applyLayoutParams();
        comingSoonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, minimizedComingSoonTextSize);
        onAirDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, minimizedDateTextSize);
        // The image size is changed in place on its existing LayoutParams. It takes effect on the
        // next layout pass. At 2x density this is 136 x 176 px.
        final ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
        layoutParams.height = DimenCalculator.dpToPx(88.0F);
        layoutParams.width = DimenCalculator.dpToPx(68.0F);
        // Posted, so the animation restarts after the new size and position are laid out. A
        // freshly loaded Animation starts from the new geometry.
        post(new Runnable() {
            @Override
            public void run() {
                frameAnimation.stop();
                walkingAnimation.cancel();
                walkingAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.walking_through);
                image.startAnimation(walkingAnimation);
                frameAnimation.start();
            }
        });
    }

    public void maximize() {
        minimized = false;
        applyLayoutParams();
        comingSoonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, maximizedComingSoonTextSize);
        onAirDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, maximizedDateTextSize);
        final ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
        layoutParams.height = DimenCalculator.dpToPx(110.0F);
        layoutParams.width = DimenCalculator.dpToPx(85.0F);
    }

    private void applyLayoutParams() {
        // Only an unminimized portrait view is pinned 110 dp from the top. Every other case is
        // centered, and its top margin is cleared so that no stale offset stays.
        if (orientation == ScreenOrientationType.VERTICAL && !minimized) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) container.getLayoutParams();
            // A value of 0 removes the CENTER_IN_PARENT rule, so that topMargin takes effect.
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
            layoutParams.topMargin = topMargin;
        }
        else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) container.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            layoutParams.topMargin = 0;
        }
    }

    public void changeOrientation(ScreenOrientationType orientation) {
        this.orientation = orientation;
        applyLayoutParams();
        post(new Runnable() {
            @Override
            public void run() {
                frameAnimation.stop();
                walkingAnimation.cancel();
                walkingAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.walking_through);
                image.startAnimation(walkingAnimation);
                frameAnimation.start();
            }
        });
    }

    public void setOnAirDate(String onAirString) {
        onAirDateText.setText(onAirString);
    }

    // ========================================================================
    // Private/protected methods
    // ========================================================================
    private void initViews(Context context, AttributeSet attrs) {
        final View view = LayoutInflater.from(context).inflate(R.layout.view_waiting, this);
        container = view.findViewById(R.id.container_waiting_view);
        comingSoonText = (TextView) view.findViewById(R.id.view_wating_coming_soon_text);
        canceledGroup = (ViewGroup) view.findViewById(R.id.view_wating_canceled_group);
        canceledText = (TextView) view.findViewById(R.id.view_wating_canceled_text);
        image = (ImageView) view.findViewById(R.id.view_wating_image);
        // This assumes that the image's drawable in view_waiting is an AnimationDrawable; the cast
        // fails otherwise.
        frameAnimation = (AnimationDrawable) image.getDrawable();
        walkingAnimation = AnimationUtils.loadAnimation(context, R.anim.walking_through);
        onAirDateText = (TextView) view.findViewById(R.id.view_waiting_on_air_date);
        curtain = view.findViewById(R.id.view_waiting_curtain);
        // The text sizes are stored in pixels, so setTextSize must use COMPLEX_UNIT_PX and must
        // not scale them again.
        maximizedComingSoonTextSize = getResources().getDimensionPixelSize(R.dimen.watch_waiting_maximized_coming_soon_text);
        maximizedDateTextSize = getResources().getDimensionPixelSize(R.dimen.watch_waiting_maximized_date_text);
        minimizedComingSoonTextSize = getResources().getDimensionPixelSize(R.dimen.watch_waiting_minimized_coming_soon_text);
        minimizedDateTextSize = getResources().getDimensionPixelSize(R.dimen.watch_waiting_minimized_date_text);
        // Runs last, because every view that setWaitingMode touches must already be found.
        setWaitingMode(WaitingMode.COMING_SOON);
    }
}
