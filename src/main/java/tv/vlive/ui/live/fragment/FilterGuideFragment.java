package tv.vlive.ui.live.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;

import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentLiveFilterGuideBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.jetbrains.annotations.NotNull;

import tv.vlive.ui.live.LiveEvent;
import tv.vlive.ui.live.LiveFragment;
import com.naver.vapp.ui.live.tool.EmptyAnimationListener;

/**
 * Overlay that fades face, mouth and blink guides in and out in response to live events.
 */
public class FilterGuideFragment extends LiveFragment {

  private FragmentLiveFilterGuideBinding binding;

  @Override @Nullable
  public View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {

    binding = FragmentLiveFilterGuideBinding.inflate(layoutInflater, viewGroup, false);

    return binding.getRoot();
  }
  
  @Override
  public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
    if (liveContext == null) {
      // context doesn't exist
      return;
    }

    disposeOnDestroy(liveContext.isFlashAvailable.subscribe(this::applyHiddenState));
    // Events are moved to the main thread because the handlers change views.
    disposeOnDestroy(liveContext.getEventSubject()
        .filter(liveEvent -> liveEvent == LiveEvent.SHOW_FACE_GUIDE || liveEvent == LiveEvent.HIDE_FACE_GUIDE)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onFaceGuideEvent));
    disposeOnDestroy(liveContext.getEventSubject()
        .filter(liveEvent -> liveEvent == LiveEvent.SHOW_MOUTH_GUIDE || liveEvent == LiveEvent.HIDE_MOUTH_GUIDE)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onMouthGuideEvent));
    disposeOnDestroy(liveContext.getEventSubject()
        .filter(liveEvent -> liveEvent == LiveEvent.SHOW_BLINK_EYE_GUIDE || liveEvent == LiveEvent.HIDE_BLINK_EYE_GUIDE)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onBlinkEyeGuideEvent));
  }

  private void onFaceGuideEvent(LiveEvent liveEvent) {
    if (liveEvent == LiveEvent.SHOW_FACE_GUIDE) {
      fadeInView(binding.faceGuide);
    } else if (liveEvent == LiveEvent.HIDE_FACE_GUIDE) {
      fadeOutView(binding.faceGuide);
    }
  }

  private void onMouthGuideEvent(LiveEvent liveEvent) {
    if (liveEvent == LiveEvent.SHOW_MOUTH_GUIDE) {
      // The mouth and blink guides share guideText, so the most recent SHOW sets its text.
      binding.moutheyeGuide.setText(R.string.filter_face_guide_mouse);
      fadeInView(binding.moutheyeGuide);
    } else if (liveEvent == LiveEvent.HIDE_MOUTH_GUIDE) {
      fadeOutView(binding.moutheyeGuide);
    }
  }

  private void onBlinkEyeGuideEvent(LiveEvent liveEvent) {
    if (liveEvent == LiveEvent.SHOW_BLINK_EYE_GUIDE) {
      binding.moutheyeGuide.setText(R.string.filter_face_guide_eye);
      fadeInView(binding.moutheyeGuide);
    } else if (liveEvent == LiveEvent.HIDE_BLINK_EYE_GUIDE) {
      fadeOutView(binding.moutheyeGuide);
    }
  }

  /**
   * While hidden, the alphas are set to 0 so that isViewInState sees the views as hidden or not
   * shown and reshows them correctly later.
   */
  private void applyHiddenState(boolean isMuted) {

    View root = getView();
    if (root == null) {
      return;
    }

    root.setVisibility(isMuted ? View.GONE : View.VISIBLE);

    binding.faceGuide.setAlpha(isMuted ? 0f : 1f);
    binding.moutheyeGuide.setAlpha(isMuted ? 0f : 1f);
  }

  private void fadeOutView(final View view) {
    // Skipped when the view is already GONE at alpha 0, so a repeated hide does not replay the
    // animation.
    if (isViewInState(view, false)) {
      return;
    }
    Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.bitmap_fade_out_200);
    anim.setAnimationListener(new EmptyAnimationListener() {
      @Override
      public void onAnimationEnd(Animation animation) {
        view.setVisibility(View.GONE);
      }
    });
    // The view is kept visible with alpha 0 while the animation runs, and only set to GONE once it
    // ends.
    view.setVisibility(View.VISIBLE);
    view.setAlpha(0f);
    view.startAnimation(anim);
  }

  private void fadeInView(final View view) {
    if (isViewInState(view, true)) {
      return;
    }
    view.setVisibility(View.VISIBLE);
    view.setAlpha(1f);
    view.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.bitmap_fade_in_200));
  }

  /**
   * Counts as matching only when both the visibility and the alpha agree; a view at VISIBLE with
   * alpha 0 matches neither state.
   */
  private boolean isViewInState(View view, boolean show) {
    int visibility = show ? View.VISIBLE : View.GONE;
    return view.getVisibility() == visibility &&
        view.getAlpha() == (show ? 1f : 0f);
  }
}
