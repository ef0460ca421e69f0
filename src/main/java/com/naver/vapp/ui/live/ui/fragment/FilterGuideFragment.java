package com.naver.vapp.ui.live.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentLiveFilterGuideBinding;
import com.naver.vapp.ui.live.LiveEvent;
import com.naver.vapp.ui.live.filter.fragment.LiveFragment;
import com.naver.vapp.ui.live.tool.EmptyAnimationListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.Nullable;

import org.jetbrains.annotations.NotNull;

/**
 * Shows and hides face, mouth and eye-blink guides with fades, and hides the whole view in radio
 * mode.
 */
public class FilterGuideFragment extends LiveFragment {

    private FragmentLiveFilterGuideBinding binding;

    /**
     * A view counts as visible only when VISIBLE at alpha 1, and as hidden only when GONE at alpha
     * 0. Any mix of the two lets the fade run.
     */
    private boolean isViewInState(View view, boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        float alpha = visible ? 1 : 0;

        return view.getVisibility() == visibility && view.getAlpha() == alpha;
    }

    /**
     * Returns early if the view is already hidden. Otherwise the view is kept visible at alpha 0
     * while the fade-out animation plays, and set to GONE at its end.
     */
    private void hideWithFade(View view) {
        if(isViewInState(view, false)) {
            return;
        }

        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.n);
        anim.setAnimationListener(new EmptyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }
        });
        view.setVisibility(View.VISIBLE);
        view.setAlpha(0f);
        view.startAnimation(anim);
    }

    private void showWithFade(View view) {
        if (isViewInState(view, true)) {
            return;
        }

        // Alpha is set to 1 first so the fade-in animation is what controls opacity while it runs.
        view.setVisibility(View.VISIBLE);
        view.setAlpha(1f);
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.m);
        view.startAnimation(anim);
    }

    /**
     * Driven by isChatOn: true hides the view and zeroes both guides' alpha, false shows them.
     */
    private void applyRadioMode(boolean radioMode) {
        View view = getView();
        if (view != null) {
            view.setVisibility(radioMode ? View.GONE : View.VISIBLE);
            binding.faceGuide.setAlpha(radioMode ? 0 : 1);
            binding.moutheyeGuide.setAlpha(radioMode ? 0 : 1);
        }
    }

    /**
     * The blink and mouth guides share one text view, so whichever event arrives last sets the
     * text.
     */
    private void onBlinkEyeGuide(LiveEvent event) {
        if (event == LiveEvent.SHOW_BLINK_EYE_GUIDE) {
            binding.moutheyeGuide.setText(R.string.jl);
            showWithFade(binding.moutheyeGuide);
        } else if (event == LiveEvent.HIDE_BLINK_EYE_GUIDE) {
            hideWithFade(binding.moutheyeGuide);
        }
    }

    private void onFaceGuide(LiveEvent event) {
        if (event == LiveEvent.SHOW_FACE_GUIDE) {
            showWithFade(binding.faceGuide);
        } else if (event == LiveEvent.HIDE_FACE_GUIDE) {
            hideWithFade(binding.faceGuide);
        }

    }

    private void onMouthGuide(LiveEvent event) {
        if (event == LiveEvent.SHOW_MOUTH_GUIDE) {
            binding.moutheyeGuide.setText(R.string.ll);
            showWithFade(binding.moutheyeGuide);
        } else if (event == LiveEvent.HIDE_MOUTH_GUIDE) {
            hideWithFade(binding.moutheyeGuide);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentLiveFilterGuideBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        if (liveContext == null) {
            return;
        }

        final FilterGuideFragment fragment = this;
        // Guide events are moved to the main thread because their handlers change views.
        disposeOnDestroy(
                liveContext.isChatOn.observeWithCurrent()
                        .subscribe(mode -> applyRadioMode(mode)),
                liveContext.getEventSubject()
                        .filter(e -> e == LiveEvent.SHOW_FACE_GUIDE || e == LiveEvent.HIDE_FACE_GUIDE)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(e -> fragment.onFaceGuide(e)),
                liveContext.getEventSubject()
                        .filter(e -> e == LiveEvent.SHOW_MOUTH_GUIDE || e == LiveEvent.HIDE_MOUTH_GUIDE)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(e -> fragment.onMouthGuide(e)),
                liveContext.getEventSubject()
                        .filter(e -> e == LiveEvent.SHOW_BLINK_EYE_GUIDE || e == LiveEvent.HIDE_BLINK_EYE_GUIDE)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(e -> fragment.onBlinkEyeGuide(e))
        );
    }
}
