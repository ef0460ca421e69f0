package com.naver.vapp.ui.playback.component;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.transition.TransitionManager;

import app.analytics.tracking.GaTracker;

import com.jakewharton.rxbinding2.view.RxView;
import com.naver.zentemex.player.ZenteMex;
import com.naver.vapp.base.util.Null;
import com.naver.vapp.databinding.FragmentMomentMoreTailOverlayBinding;
import com.naver.vapp.shared.V;
import com.naver.vapp.shared.api.managers.ActivityManager;
import com.naver.vapp.shared.rx.RxSchedulers;
import com.naver.vapp.ui.home.HomeActivity;
import com.naver.vapp.ui.playback.PlaybackBaseFragment;
import com.naver.vapp.ui.playback.PlaybackContext;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

/**
 * Overlay shown when playback ends, offering more content; the user can swipe it away horizontally
 * or tap it to leave playback.
 */
public class MomentMoreTailOverlayFragment extends PlaybackBaseFragment {
    private FragmentMomentMoreTailOverlayBinding binding;
    private GestureDetector gestureDetector;
    private int containerWidth;
    private int dragOffset;
    private boolean scrolling;
    private AlphaAnimation fadeInAnimation;
    private AlphaAnimation fadeOutAnimation;
    private boolean animating;

    public MomentMoreTailOverlayFragment() {
        super(com.naver.vapp.R.layout.Z2);
    }

    /**
     * A drag past a quarter of the container width dismisses the tail and records it in the
     * playback context; a shorter drag only restores full opacity. Example: with width 1080, a
     * translation beyond 270 dismisses it.
     */
    private void handleSwipeRelease() {
        if (Math.abs(this.binding.momentTailLayout.getTranslationX()) > this.containerWidth / 4) {
            GaTracker.getEvent().videoClosePopupMoment(getPlaybackContext().video.get().getChannelSeq(), getPlaybackContext().video.get().getChannelName(), getPlaybackContext().video.get().getTitle(), getPlaybackContext().video.get().getVideoSeq());
            getPlaybackContext().momentTailDismissed.set(true);
            this.binding.momentTailLayout.setVisibility(View.GONE);
            return;
        }
        this.binding.momentTailLayout.setAlpha(1.0f);
    }

    private void createFadeAnimations() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        this.fadeInAnimation = alphaAnimation;
        alphaAnimation.setDuration(100L);
        this.fadeInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override // android.view.animation.Animation.AnimationListener
            public void onAnimationEnd(Animation animation) {
                animating = false;
                binding.momentTailLayout.setAlpha(1.0f);
            }

            @Override // android.view.animation.Animation.AnimationListener
            public void onAnimationRepeat(Animation animation) {
            }

            @Override // android.view.animation.Animation.AnimationListener
            public void onAnimationStart(Animation animation) {
                animating = true;
            }
        });
        AlphaAnimation alphaAnimation2 = new AlphaAnimation(1.0f, 0.0f);
        this.fadeOutAnimation = alphaAnimation2;
        alphaAnimation2.setDuration(100L);
        this.fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override // android.view.animation.Animation.AnimationListener
            public void onAnimationEnd(Animation animation) {
                MomentMoreTailOverlayFragment.this.animating = false;
                MomentMoreTailOverlayFragment.this.binding.momentTailLayout.setAlpha(0.0f);
            }

            @Override // android.view.animation.Animation.AnimationListener
            public void onAnimationRepeat(Animation animation) {
            }

            @Override // android.view.animation.Animation.AnimationListener
            public void onAnimationStart(Animation animation) {
                MomentMoreTailOverlayFragment.this.animating = true;
            }
        });
    }

    private void onPlayerStateChanged(ZenteMex.State state) throws Exception {
        // The tail appears only when playback finished, the feature and continuous playback are
        // on, and a real player source is set.
        if (state == ZenteMex.State.FINISHED && V.Config.supportsFeatureV && V.Preference.settingContinuousPlayback.get(getActivity()) && getPlaybackContext().playerSource.get() != Null.nullPlayerSource) {
            getPlaybackContext().showUiComponent(PlaybackContext.UiComponent.MOMENT_TAIL);
        }
    }

    /**
     * On a relayout, any swipe in progress is resolved against the new width and then the position
     * resets, so no stale offset survives a size change.
     */
    private void onOverlayLayout(Object layoutChange) throws Exception {
        this.containerWidth = this.binding.totalLayer.getWidth();
        handleSwipeRelease();
        this.binding.momentTailLayout.setTranslationX(0.0f);
        this.dragOffset = 0;
    }

    /**
     * Overlay alpha below 1 fades the tail out and alpha 1 fades it back in. The animating flag
     * and the exact 0 or 1 alpha checks keep the fades from overlapping or restarting.
     */
    private void onOverlayAlphaChanged(Float offset) throws Exception {
        if (offset < 1.0f) {
            if (!this.animating && this.binding.momentTailLayout.getAlpha() == 1.0f) {
                this.binding.momentTailLayout.startAnimation(this.fadeOutAnimation);
                return;
            }
            return;
        }
        if (!this.animating && this.binding.momentTailLayout.getAlpha() == 0.0f) {
            this.binding.momentTailLayout.startAnimation(this.fadeInAnimation);
        }
    }

    private void onPlayerSizeChanged(Boolean bool) throws Exception {
        updateConstraints();
    }

    private void updateConstraints() {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(this.binding.totalLayer);
        // The margins depend on orientation and full-screen state. For example, portrait without
        // full screen uses 9 on top and 43 on the bottom before conversion to pixels.
        int toolbarHeight = getPlaybackContext().isLandscape() ? toPixels(13) : toPixels(9);
        int controlBottomMargin = getPlaybackContext().isLandscape() ?
                (getPlaybackContext().isFullScreen() ? toPixels(13) : toPixels(49))
                : toPixels(getPlaybackContext().isFullScreen() ? 8 : 43);
        constraintSet.clear(com.naver.vapp.R.id.Rz, 2);
        constraintSet.connect(com.naver.vapp.R.id.Rz, 2, 0, 2, controlBottomMargin);
        constraintSet.clear(com.naver.vapp.R.id.Rz, 3);
        constraintSet.connect(com.naver.vapp.R.id.Rz, 3, 0, 3, toolbarHeight);
        // The transition animates the constraint change; it is started only on Lollipop or later.
        if (V.Config.lollipopOrAbove) {
            TransitionManager.beginDelayedTransition(this.binding.momentTailLayout);
        }
        constraintSet.applyTo(this.binding.totalLayer);
    }

    public static MomentMoreTailOverlayFragment newInstance() {
        return new MomentMoreTailOverlayFragment();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        // Each new view makes the tail visible again and clears the dismissed flag, so a previous
        // dismissal does not carry over.
        this.binding = (FragmentMomentMoreTailOverlayBinding) getBinding();
        this.binding.momentTailLayout.setVisibility(View.VISIBLE);
        getPlaybackContext().momentTailDismissed.set(false);
        createFadeAnimations();
        updateConstraints();
        disposeOnDestroy(getPlaybackContext().playerState.subscribe(state -> onPlayerStateChanged(state)));
        disposeOnDestroy(RxView.layoutChanges(this.binding.momentTailLayout).subscribe(o -> onOverlayLayout(o)));
        disposeOnDestroy(getPlaybackContext().overlayAlpha.subscribe(overlayAlpha -> onOverlayAlphaChanged(overlayAlpha)));
        disposeOnDestroy(Observable.merge(getPlaybackContext().getLayoutChanges(), getPlaybackContext().getMaximizedChanges()).subscribe(changed -> onPlayerSizeChanged(changed)));
        // One gesture detector handles drag, fling and tap on the tail; long press is turned off
        // below so a held finger still counts as a scroll or tap.
        this.gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

            private void goToMoment() {
                HomeActivity activity = ActivityManager.from(MomentMoreTailOverlayFragment.this.getActivity()).getActivity(HomeActivity.class);
            }

            @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
            public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
                MomentMoreTailOverlayFragment momentMoreTailOverlayFragment = MomentMoreTailOverlayFragment.this;
                momentMoreTailOverlayFragment.containerWidth = momentMoreTailOverlayFragment.binding.totalLayer.getWidth();
                // A fling judges dismissal against half of the tail's own width, unlike release
                // after a scroll, which uses a quarter of the container width.
                if (Math.abs(MomentMoreTailOverlayFragment.this.binding.momentTailLayout.getTranslationX()) > MomentMoreTailOverlayFragment.this.binding.momentTailLayout.getMeasuredWidth() / 2) {
                    MomentMoreTailOverlayFragment.this.getPlaybackContext().momentTailDismissed.set(true);
                    MomentMoreTailOverlayFragment.this.binding.momentTailLayout.setVisibility(View.GONE);
                } else {
                    MomentMoreTailOverlayFragment.this.binding.momentTailLayout.setAlpha(1.0f);
                }
                MomentMoreTailOverlayFragment.this.binding.momentTailLayout.setTranslationX(0.0f);
                MomentMoreTailOverlayFragment.this.dragOffset = 0;
                return super.onFling(motionEvent, motionEvent2, velocityX, velocityY);
            }

            @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
            public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float distanceX, float distanceY) {
                MomentMoreTailOverlayFragment.this.scrolling = true;
                MomentMoreTailOverlayFragment momentMoreTailOverlayFragment = MomentMoreTailOverlayFragment.this;
                momentMoreTailOverlayFragment.containerWidth = momentMoreTailOverlayFragment.binding.totalLayer.getWidth();
                // dragOffset builds up the leftward distance from the gesture's first down event.
                // Translation is its negation, and alpha falls linearly to 0 at half the width.
                // Example: width 1000 and x 250 give alpha 0.5.
                int x = MomentMoreTailOverlayFragment.this.dragOffset + (int) (motionEvent.getX() - motionEvent2.getX());
                MomentMoreTailOverlayFragment.this.binding.momentTailLayout.setTranslationX(-x);
                MomentMoreTailOverlayFragment.this.dragOffset = x;
                MomentMoreTailOverlayFragment.this.binding.momentTailLayout.setAlpha((float) (MomentMoreTailOverlayFragment.this.containerWidth - Math.abs(x * 2)) / MomentMoreTailOverlayFragment.this.containerWidth);
                return super.onScroll(motionEvent, motionEvent2, distanceX, distanceY);
            }

            @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
            public boolean onSingleTapUp(MotionEvent motionEvent) {
                MomentMoreTailOverlayFragment.this.getPlaybackContext().stop();
                GaTracker.getEvent().videoClickPopupMoment(MomentMoreTailOverlayFragment.this.getPlaybackContext().video.get().getChannelSeq(), MomentMoreTailOverlayFragment.this.getPlaybackContext().video.get().getChannelName(), MomentMoreTailOverlayFragment.this.getPlaybackContext().video.get().getTitle(), MomentMoreTailOverlayFragment.this.getPlaybackContext().video.get().getVideoSeq());
                Runnable gotoMomentRunner = () -> goToMoment();
                ((Runnable) () -> {
                    // Playback closes first. If the home activity is not running yet, the code
                    // waits for its first start and then one more second on the main thread before
                    // navigating.
                    MomentMoreTailOverlayFragment.this.getPlaybackContext().close();
                    ActivityManager manager = ActivityManager.from(MomentMoreTailOverlayFragment.this.getActivity());
                    // wait for the home screen to start before moving on
                    if (manager.getActivity(HomeActivity.class) == null) {
                        // take(1) ensures the navigation runs only once, and the subscription is
                        // disposed with the fragment.
                        MomentMoreTailOverlayFragment.this.disposeOnDestroy(manager.onStart(HomeActivity.class).take(1L).delay(1L, TimeUnit.SECONDS, RxSchedulers.getMainScheduler()).subscribe(time -> gotoMomentRunner.run()));
                    } else {
                        gotoMomentRunner.run();
                    }
                }).run();
                return super.onSingleTapUp(motionEvent);
            }
        });
        this.gestureDetector.setIsLongpressEnabled(false);
        this.binding.momentTailLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override // android.view.View.OnTouchListener
            public boolean onTouch(View view, MotionEvent motionEvent) {
                MomentMoreTailOverlayFragment.this.gestureDetector.onTouchEvent(motionEvent);
                // Action 1 is ACTION_UP; the detector does not report the end of a scroll, so the
                // release is handled here, once per scroll.
                if (motionEvent.getAction() == 1 && MomentMoreTailOverlayFragment.this.scrolling) {
                    MomentMoreTailOverlayFragment.this.scrolling = false;
                    MomentMoreTailOverlayFragment momentMoreTailOverlayFragment = MomentMoreTailOverlayFragment.this;
                    momentMoreTailOverlayFragment.containerWidth = momentMoreTailOverlayFragment.binding.totalLayer.getWidth();
                    MomentMoreTailOverlayFragment.this.handleSwipeRelease();
                    MomentMoreTailOverlayFragment.this.binding.momentTailLayout.setTranslationX(0.0f);
                    MomentMoreTailOverlayFragment.this.dragOffset = 0;
                    // Returning false leaves the touch unconsumed, so other handlers still see it.
                    return false;
                }
                return false;
            }
        });
    }
}
