package com.naver.vapp.ui.live.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentLiveAnimationBinding;
import com.naver.vapp.shared.util.RxAnimation;
import com.naver.vapp.ui.live.LiveEvent;
import com.naver.vapp.ui.live.ScreenOrientation;
import com.naver.vapp.ui.live.filter.fragment.LiveFragment;
import com.naver.vapp.ui.live.tool.EmptyAnimationListener;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.Nullable;

import java.util.concurrent.TimeUnit;

/**
 * Hosts the live-screen overlay animations (camera switch, rotation, messages, broadcast loading
 * and countdown) and routes the matching live events to them.
 */
public class AnimationFragment extends LiveFragment {

    private FragmentLiveAnimationBinding binding;
    private BroadcastAnimation broadcastAnimation;
    private CameraAnimation cameraAnimation;
    private MessageAnimation messageAnimation;
    private RotateAnimation rotateAnimation;
    private Animation imageAnimation;

    public class CameraAnimation {
        private CameraAnimation() {}

        /**
         * CAMERA_FRONT selects index 1; every other event passed in, including CAMERA_BACK,
         * selects index 0.
         */
        public void applyCamera(LiveEvent event) {
            liveContext.focusIndex.setValue(event == LiveEvent.CAMERA_FRONT ? 1 : 0);
        }
    }

    public class RotateAnimation {
        private RotateAnimation() {}

        public void applyRotation(LiveEvent event) {
            // The preview is hidden before the orientation value changes, so anything reacting to
            // the new orientation sees the preview already hidden.
            liveContext.isPreviewVisible.setValue(false);
            liveContext.screenOrientation.setValue(event == LiveEvent.ROTATE_VERTICAL ? ScreenOrientation.Portrait : ScreenOrientation.Landscape);
        }
    }

    public class MessageAnimation {
        private MessageAnimation() {}

        private void displayMessage(String message, Integer __) throws Exception {
            binding.messageTextView.setVisibility(View.VISIBLE);
            binding.messageTextView.setAlpha(1f);
            binding.messageTextView.setText(message);
        }

        private ObservableSource<ObjectAnimator> fadeInMessage(Integer result) throws Exception {
            return RxAnimation.animateProperty(binding.messageTextView, 500, "alpha", 0f, 1f);
        }

        private ObservableSource<ObjectAnimator> fadeOutMessage(ObjectAnimator __) throws Exception {
            return RxAnimation.fadeOut(binding.messageTextView, 500);
        }

        private void hideMessage(ObjectAnimator __) throws Exception {
            binding.messageTextView.setVisibility(View.INVISIBLE);
        }

        /**
         * Shows the text at full opacity, fades it in over 500 ms, holds it for 4 seconds, fades
         * it out over 500 ms, then makes it invisible. Errors are swallowed, and the chain is
         * disposed with the fragment so it cannot touch a destroyed view.
         */
        public void showMessage(String message) {
            // delay runs on a background scheduler, so observeOn moves the fade-out and the hide
            // back to the main thread before views are touched.
            disposeOnDestroy(Observable.just(0)
                    .doOnNext(b -> displayMessage(message, b))
                    .flatMap(b -> fadeInMessage(b))
                    .delay(4, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(b -> fadeOutMessage(b))
                    .doOnNext(b -> hideMessage(b))
                    .subscribe(b -> {}, t -> {})
            );
        }
    }

    public class BroadcastAnimation {
        private BroadcastAnimation() {}

        private void notifyCountEnd(Integer __) throws Exception {
            liveContext.postEvent(LiveEvent.LOTTIE_BROADCAST_COUNT_END);
        }

        public void hideAll() {
            binding.lottieLayout.setVisibility(View.GONE);
            binding.lottieLoadingView.setVisibility(View.GONE);
            binding.lottieCountView.setVisibility(View.GONE);
        }

        /**
         * Swaps the loading view for the countdown view and posts LOTTIE_BROADCAST_COUNT_END 4
         * seconds later on the main thread.
         */
        public void showCount() {
            binding.lottieLoadingView.setVisibility(View.GONE);
            binding.lottieCountView.setVisibility(View.VISIBLE);
            binding.lottieCountView.playAnimation();
            disposeOnDestroy(Observable.just(0)
                    .delay(4, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(i -> notifyCountEnd(i))
            );
        }

        /**
         * If the loading view is still running, the count starts only at that animation's next
         * repeat. Otherwise it starts at once.
         */
        public void startCount() {
            binding.lottieLayout.setVisibility(View.VISIBLE);
            if (binding.lottieLoadingView.isAnimating()) {
                // let the running loading animation finish its current cycle before showing the count
                binding.lottieLoadingView.addAnimatorListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationRepeat(Animator animation) {
                        try {
                            // Ending the animator can throw, and that is ignored so the count
                            // still starts.
                            animation.end();
                        } catch (Exception e) {
                        }
                        showCount();
                        // The listener removes itself so later repeats do not start the count
                        // again.
                        binding.lottieLoadingView.removeAnimatorListener(this);
                    }
                });
            } else {
                showCount();
            }
        }

        public void showLoading() {
            binding.lottieLayout.setVisibility(View.VISIBLE);
            binding.lottieLoadingView.setVisibility(View.VISIBLE);
            binding.lottieLoadingView.playAnimation();
            binding.lottieCountView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Clears the image once its animation ends, so the drawable is not kept after it has been
        // shown.
        imageAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.C);
        imageAnimation.setAnimationListener(new EmptyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                binding.animationImageView.setImageDrawable(null);
            }
        });

        cameraAnimation = new CameraAnimation();
        rotateAnimation = new RotateAnimation();
        broadcastAnimation = new BroadcastAnimation();
        messageAnimation = new MessageAnimation();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentLiveAnimationBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Without a live context there is no event stream, so no handlers are subscribed.
        if (liveContext == null) {
            return;
        }

        // Each subscription handles only its own events and is disposed when the fragment is
        // destroyed.
        disposeOnDestroy(
                liveContext.getEventSubject()
                        .filter(e -> e == LiveEvent.CAMERA_FRONT || e == LiveEvent.CAMERA_BACK)
                        .subscribe(cameraAnimation::applyCamera),
                liveContext.getEventSubject()
                        .filter(e -> e == LiveEvent.ROTATE_VERTICAL || e == LiveEvent.ROTATE_HORIZONTAL)
                        .subscribe(rotateAnimation::applyRotation),
                liveContext.getEventSubject()
                        .filter(e -> e == LiveEvent.LOTTIE_BROADCAST_LOADING)
                        .subscribe(e -> onBroadcastLoading(e)),
                liveContext.getEventSubject()
                        .filter(e -> e == LiveEvent.LOTTIE_BROADCAST_COUNT_START)
                        .subscribe(e -> onBroadcastCountStart(e)),
                liveContext.getEventSubject()
                        .filter(e -> e == LiveEvent.LOTTIE_BROADCAST_HIDE)
                        .subscribe(e -> onBroadcastHide(e))
        );
    }

    private void onBroadcastLoading(LiveEvent _e) throws Exception {
        broadcastAnimation.showLoading();
    }

    private void onBroadcastCountStart(LiveEvent _e) throws Exception {
        broadcastAnimation.startCount();
    }

    private void onBroadcastHide(LiveEvent _e) throws Exception {
        broadcastAnimation.hideAll();
    }
}
