package tv.vlive.ui.live.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;

import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentLiveAnimationBinding;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import tv.vlive.ui.live.LiveEvent;
import tv.vlive.ui.live.LiveFragment;
import tv.vlive.ui.live.model.ScreenOrientation;
import com.naver.vapp.ui.live.tool.EmptyAnimationListener;
import tv.vlive.util.RxAnimation;

/**
 * Overlay that reacts to LiveEvents: camera switch, rotation, and the loading-then-countdown
 * Lottie sequence before going live. It also shows short-lived text messages.
 */
public class AnimationFragment extends LiveFragment {
    private FragmentLiveAnimationBinding binding;
    private CameraAnimation cameraAnimation;
    private Animation cameraLensAnimation;
    private RotateAnimation rotateAnimation;
    private BroadcastAnimation broadcastAnimation;
    private MessageAnimation messageAnimation;

    private class MessageAnimation {
        void showMessage(String msg) {
            // Timeline: 500 ms slide in, held 4 s, 500 ms fade out, then hidden, about 5 s in
            // total. delay moves emissions off the main thread, so observeOn brings them back
            // before the view is touched. Errors are swallowed so a failed animation can't crash
            // the fragment.
            disposeOnDestroy(Observable.just(0)
                    .doOnNext(one -> {
                        binding.messageTextView.setVisibility(View.VISIBLE);
                        // Alpha is reset because a previous message ends faded out.
                        binding.messageTextView.setAlpha(1.f);
                        binding.messageTextView.setText(msg);
                    })
                    .flatMap(one -> RxAnimation.slideIn(binding.messageTextView, 500))
                    .delay(4, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(animator -> RxAnimation.fadeOut(binding.messageTextView, 500))
                    .doOnNext(o -> binding.messageTextView.setVisibility(View.INVISIBLE))
                    .subscribe(o -> {
                    }, error -> {
                    }));
        }
    }

    private class BroadcastAnimation {
        void showLoading() {
            binding.lottieLayout.setVisibility(View.VISIBLE);
            binding.lottieLoadingView.setVisibility(View.VISIBLE);
            binding.lottieLoadingView.playAnimation();
            binding.lottieCountView.setVisibility(View.GONE);
        }

        void showCountdown() {
            binding.lottieLayout.setVisibility(View.VISIBLE);
            if (binding.lottieLoadingView.isAnimating()) {
                // start the countdown once the current loading loop finishes
                binding.lottieLoadingView.addAnimatorListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationRepeat(Animator animation) {
                        try {
                            // Any failure while ending the loop is ignored so the countdown still
                            // starts.
                            animation.end();
                        } catch (Exception ignored) {
                        }
                        playCountAnimation();
                        // Removed so later loops of the loading animation don't restart the
                        // countdown.
                        binding.lottieLoadingView.removeAnimatorListener(this);
                    }
                });
            } else {
                // Loading isn't running, so there is no loop to wait for.
                playCountAnimation();
            }
        }

        void hideAll() {
            binding.lottieLayout.setVisibility(View.GONE);
            binding.lottieLoadingView.setVisibility(View.GONE);
            binding.lottieCountView.setVisibility(View.GONE);
        }

        /**
         * Replaces loading with the countdown. LOTTIE_BROADCAST_COUNT_END is sent when the
         * countdown animation ends.
         */
        void playCountAnimation() {
            binding.lottieLoadingView.setVisibility(View.GONE);
            binding.lottieCountView.setVisibility(View.VISIBLE);
            binding.lottieCountView.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    binding.lottieCountView.removeAnimatorListener(this);
                    liveContext.sendEvent(LiveEvent.LOTTIE_BROADCAST_COUNT_END);
                }
            });
            binding.lottieCountView.playAnimation();
        }
    }

    private class RotateAnimation {
        void onRotate(LiveEvent event) {
            // Auto focus is turned off on rotation. Only ROTATE_VERTICAL gives Portrait; any other
            // event gives Landscape.
            liveContext.isAutoFocus.setValue(false);
            liveContext.screenOrientation.setValue(event == LiveEvent.ROTATE_VERTICAL ?
                    ScreenOrientation.Portrait : ScreenOrientation.Landscape);
        }
    }

    private class CameraAnimation {
        void onCameraSwitch(LiveEvent event) {
            // Volume is 1 for the front camera and 0 for any other event.
            liveContext.audioVolume.setValue(event == LiveEvent.CAMERA_FRONT ? 1 : 0);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cameraLensAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.camera_lens_fade_out);
        cameraLensAnimation.setAnimationListener(new EmptyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // The lens image is cleared when the fade-out ends, so it doesn't stay on screen
                // afterwards.
                binding.animationImageView.setImageDrawable(null);
            }
        });
        // The helpers are created here, before onViewCreated binds method references to them.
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
        // Without a LiveContext no events are subscribed and the overlay stays idle.
        if (liveContext == null) {
            return;
        }

        // Each event group has its own filtered subscription on the shared subject; all are
        // disposed with the fragment.
        disposeOnDestroy(liveContext.getEventSubject()
                        .filter(live -> live == LiveEvent.CAMERA_FRONT || live == LiveEvent.CAMERA_BACK)
                        .subscribe(cameraAnimation::onCameraSwitch),
                liveContext.getEventSubject()
                        .filter(live -> live == LiveEvent.ROTATE_VERTICAL || live == LiveEvent.ROTATE_HORIZONTAL)
                        .subscribe(rotateAnimation::onRotate),
                liveContext.getEventSubject()
                        .filter(live -> live == LiveEvent.LOTTIE_BROADCAST_LOADING)
                        .subscribe(event -> broadcastAnimation.showLoading()),
                liveContext.getEventSubject()
                        .filter(live -> live == LiveEvent.LOTTIE_BROADCAST_COUNT_START)
                        .subscribe(event -> broadcastAnimation.showCountdown()),
                liveContext.getEventSubject()
                        .filter(live -> live == LiveEvent.LOTTIE_BROADCAST_HIDE)
                        .subscribe(event -> broadcastAnimation.hideAll()));
    }
}
