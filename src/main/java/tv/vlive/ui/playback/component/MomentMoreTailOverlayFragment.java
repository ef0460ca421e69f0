package tv.vlive.ui.playback.component;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.transition.TransitionManager;

import com.jakewharton.rxbinding2.view.RxView;
import com.naver.zentemex.player.ZenteMex;
import com.naver.vapp.databinding.FragmentMomentMoreTailOverlayBinding;
import com.naver.vapp.ui.common.ActivityUtils;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import com.naver.vapp.shared.V;
import tv.vlive.application.ActivityManager;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.model.Null;
import tv.vlive.ui.home.HomeActivity;
import tv.vlive.ui.moment.MomentActivity;
import tv.vlive.ui.v2Playback.V2PlaybackBaseFragment;
import tv.vlive.ui.v2Playback.V2PlaybackContext;

public class MomentMoreTailOverlayFragment extends V2PlaybackBaseFragment {

    private FragmentMomentMoreTailOverlayBinding binding;
    private int scrollOffset;
    private GestureDetector gestureDetector;
    private AlphaAnimation fadeInAnimation;
    private AlphaAnimation fadeOutAnimation;
    private boolean isAnimating;
    private boolean isScrolling;
    private int containerWidth;

    // Dismisses the tail when it was swiped past a quarter of the container width.
    private void buildIntentFilter() {
        if (Math.abs(binding.momentTailLayout.getTranslationX()) > (containerWidth / 4) ) {
            AnalyticsLogger.getInstance().sendMomentTailDismiss(getPlaybackContext().video.getValue().getChannelSeq(), getPlaybackContext().video.getValue().getChannelName(),
                    getPlaybackContext().video.getValue().getTitle(), getPlaybackContext().video.getValue().getVideoSeq());
            getPlaybackContext().loading.setValue(true);
            binding.momentTailLayout.setVisibility(View.GONE);

        } else {
            binding.momentTailLayout.setAlpha(1f);
        }
    }


    private void getContextValue() {
        fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnimation.setDuration(100);
        fadeInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isAnimating = false;
                // A view animation does not change the view's own alpha, so the final value is
                // written here to keep the tail at the faded state and to let the speed handler's
                // alpha checks see it.
                binding.momentTailLayout.setAlpha(1f);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnimation.setDuration(100);
        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isAnimating = false;
                binding.momentTailLayout.setAlpha(0f);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void updateTailPosition() {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.totalLayer);

        // Margins depend on fullscreen, the extended margin preference and compact mode; for
        // example, with the extended preference on, fullscreen non-compact gives a 49dp right
        // margin and compact gives 13dp.
        int marginTop = getPlaybackContext().isFullScreen()? dimensionToPixels(13) : dimensionToPixels(9);
        int marginRight;
        if(!V.Preference.EXTENDED_TAIL_MARGIN.get(getActivity())) {
            marginRight = getPlaybackContext().isFullScreen()? dimensionToPixels(13) : dimensionToPixels(8);
        } else {
            marginRight = getPlaybackContext().isFullScreen() ?
                    getPlaybackContext().multiWindow.getValue() ? dimensionToPixels(13) : dimensionToPixels(49) :
                    getPlaybackContext().multiWindow.getValue() ? dimensionToPixels(8) : dimensionToPixels(43);
        }
        // The existing right and top anchors are cleared before reconnecting so each call replaces
        // the previous margins instead of adding to them.
        constraintSet.clear(binding.momentTailLayout.getId(), ConstraintSet.RIGHT);
        constraintSet.connect(binding.momentTailLayout.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, marginRight);

        constraintSet.clear(binding.momentTailLayout.getId(), ConstraintSet.TOP);
        constraintSet.connect(binding.momentTailLayout.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, marginTop);

        // The transition must begin before applyTo so the margin change is animated instead of
        // jumping.
        if(V.Config.ANIMATE_LAYOUT) {
            TransitionManager.beginDelayedTransition(binding.momentTailLayout);
        }

        constraintSet.applyTo(binding.totalLayer);
    }


    public static MomentMoreTailOverlayFragment newInstance() {
        return new MomentMoreTailOverlayFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMomentMoreTailOverlayBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // A recreated view starts with the tail visible and loading cleared, undoing an earlier
        // dismissal.
        binding.momentTailLayout.setVisibility(View.VISIBLE);
        getPlaybackContext().loading.setValue(false);

        getContextValue();

        updateTailPosition();

        disposeOnDestroy(getPlaybackContext().playerState.subscribe(new Consumer<ZenteMex.State>() {
            @Override
            public void accept(ZenteMex.State state) throws Exception {
                // The tail is shown at the end of playback only when moments and both tail
                // preferences are on and a real next source is queued.
                if(state == ZenteMex.State.FINISHED && V.Config.MOMENT_ENABLED && V.Preference.MOMENT_TAIL_ENABLED.get(getActivity())
                        && V.Preference.SHOW_TAIL_ON_FINISH.get(getActivity()) &&
                        getPlaybackContext().nextPlayerSource.getValue() != Null.PLAYER_SOURCE) {

                    getPlaybackContext().showComponent(V2PlaybackContext.UiComponent.MOMENT_TAIL);
                }
            }
        }));

        disposeOnDestroy(RxView.clicks(binding.momentTailLayout).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Translation and offset are reset after the dismiss check so a restored tail
                // returns to its resting place.
                containerWidth = binding.totalLayer.getWidth();

                buildIntentFilter();
                binding.momentTailLayout.setTranslationX(0);
                scrollOffset = 0;
            }
        }));

        disposeOnDestroy(getPlaybackContext().playbackSpeed.subscribe(new Consumer<Float>() {
            @Override
            public void accept(Float speed) throws Exception {
                // Any speed below normal hides the tail and normal or faster speeds show it again.
                if(speed < 1) {
                    // Fades start only from a settled alpha of exactly 1 or 0 and never over a
                    // running fade, so repeated speed updates cannot restart or reverse an
                    // animation midway.
                    if(!isAnimating && binding.momentTailLayout.getAlpha() == 1) {
                        binding.momentTailLayout.startAnimation(fadeOutAnimation);
                    }
                } else {
                    if(!isAnimating && binding.momentTailLayout.getAlpha() == 0) {
                        binding.momentTailLayout.startAnimation(fadeInAnimation);
                    }
                }
            }
        }));

        // Either a watch mode or a maximized change recomputes the margins; the emitted value
        // itself is not used.
        disposeOnDestroy(Observable.merge(getPlaybackContext().watchMode, getPlaybackContext().maximized).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean watchMode) throws Exception {
                updateTailPosition();
            }
        }));


        gestureDetector =
                new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                    @Override
                    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                        containerWidth = binding.totalLayer.getWidth();
                        // A fling uses a different dismiss threshold from a slow drag: half the
                        // tail's own measured width instead of a quarter of the container width.
                        if (Math.abs(binding.momentTailLayout.getTranslationX()) > (binding.momentTailLayout.getMeasuredWidth() / 2)) {
                            getPlaybackContext().loading.setValue(true);
                            binding.momentTailLayout.setVisibility(View.GONE);

                        } else {
                            binding.momentTailLayout.setAlpha(1f);
                        }
                        // Translation and offset are always reset, so a dismissed tail comes back
                        // in place and the next drag starts from zero.
                        binding.momentTailLayout.setTranslationX(0);
                        scrollOffset = 0;
                        return super.onFling(e1, e2, velocityX, velocityY);
                    }

                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        getPlaybackContext().pause();

                        AnalyticsLogger.getInstance().sendMomentTailClick(getPlaybackContext().video.getValue().getChannelSeq(), getPlaybackContext().video.getValue().getChannelName(),
                                getPlaybackContext().video.getValue().getTitle(), getPlaybackContext().video.getValue().getVideoSeq());

                        // Opening the moment needs the home activity as its host, so this runs
                        // only once one exists.
                        Runnable runnable = () -> ActivityUtils.startMomentWithVideo(ActivityManager.from(getActivity()).getActivity(HomeActivity.class), MomentActivity.MomentMode.VIDEO, getPlaybackContext().getVideo());

                        Runnable showRunnable = () -> {
                            V2PlaybackContext.getInstance(getActivity()).exit();
                            ActivityManager activityManager = ActivityManager.from(getActivity());
                            if (activityManager.getActivity(HomeActivity.class) == null) {
                                // When the home screen is not running, this waits for its first
                                // start, then one more second on the main thread, before opening
                                // the moment; it subscribes before openHome so that start cannot
                                // be missed.
                                disposeOnDestroy(activityManager.onStart(HomeActivity.class).take(1)
                                        .delay(1, TimeUnit.SECONDS, RxSchedulers.mainThreadScheduler())
                                        .subscribe(activity -> runnable.run()));
                                ActivityUtils.openHome(getActivity());
                            } else {
                                runnable.run();

                            }
                        };

                        showRunnable.run();
                        return super.onSingleTapUp(e);
                    }

                    @Override
                    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                        isScrolling = true;
                        // Width is read on every scroll because the container can be resized by
                        // fullscreen or compact changes between gestures.
                        containerWidth = binding.totalLayer.getWidth();
                        int x = (int) (e1.getX() - e2.getX());
                        // The tail is moved by the opposite of scrollX, so dragging left (positive
                        // x) shifts it left; scrollOffset keeps the running value that the release
                        // handlers compare against.
                        int scrollX = scrollOffset + x;
                        binding.momentTailLayout.setTranslationX(-scrollX);
                        scrollOffset = scrollX;
                        // Alpha falls linearly with drag distance and reaches zero at half the
                        // container width: with a 1000px container, a 250px drag gives (1000 -
                        // 500) / 1000 = 0.5.
                        binding.momentTailLayout.setAlpha((float)(containerWidth - Math.abs(scrollX * 2)) / containerWidth);
                        return super.onScroll(e1, e2, distanceX, distanceY);
                    }
                });

        // With long press enabled, GestureDetector stops reporting scrolls after a held finger,
        // which would freeze the drag.
        gestureDetector.setIsLongpressEnabled(false);

        binding.momentTailLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                gestureDetector.onTouchEvent(event);
                // Only a release that ends a drag decides between dismissing and restoring; a
                // plain tap is left to onSingleTapUp.
                if (event.getAction() == MotionEvent.ACTION_UP && isScrolling) {
                    isScrolling = false;
                    containerWidth = binding.totalLayer.getWidth();
                    buildIntentFilter();
                    binding.momentTailLayout.setTranslationX(0);
                    scrollOffset = 0;
                }

                // The event is never consumed here, so the detector only observes the touch
                // stream.
                return false;
            }
        });

    }
}
