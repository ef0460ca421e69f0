package tv.vlive.ui.live.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentLiveOptionBinding;

import io.reactivex.disposables.CompositeDisposable;

import tv.vlive.ui.live.LiveEvent;
import tv.vlive.ui.live.LiveFragment;

/**
 * Options panel holding the flash and radio toggles along with their state labels.
 */
public class OptionFragment extends LiveFragment {

  private FragmentLiveOptionBinding binding;

  private CompositeDisposable disposables;

  private void updateFlashLabel(boolean flashOn) {
    binding.flashOnOff.setText(flashOn ? R.string.option_on : R.string.option_off);
  }

  private void updateVoiceOnlyState(boolean isMuted) {
    binding.voiceOnlyOnOff.setText(isMuted ? R.string.voice_only_on : R.string.voice_only_off);
    // Muting only ever disables the controls here; unmuting does not enable them again.
    if (isMuted) {
      setControlsEnabled(false);
    }
  }

  private void hideOption() {
    liveContext.sendEvent(LiveEvent.HIDE_OPTION);
  }

  private void toggleFlash() {
    liveContext.sendEvent(LiveEvent.TOGGLE_FLASH);
  }

  private void toggleRadio() {
    liveContext.sendEvent(LiveEvent.TOGGLE_RADIO);
  }

  /**
   * Disabled controls are dimmed, with the icon and state text at 0.4 alpha and the label at 0.3.
   */
  public void setControlsEnabled(boolean enabled) {
    binding.flashLayout.setEnabled(enabled);
    binding.flashIcon.setAlpha(enabled ? 1f : 0.4f);
    binding.flashText.setAlpha(enabled ? 1f : 0.3f);
    binding.flashOnOff.setAlpha(enabled ? 1f : 0.4f);
  }

  @Override @Nullable
  public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
    binding = FragmentLiveOptionBinding.inflate(layoutInflater, viewGroup, false);
    return binding.getRoot();
  }

  @Override
  public void onDestroy() {
    if (disposables != null) {
      disposables.dispose();
    }
    super.onDestroy();
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    if (liveContext == null) {
      return;
    }

    disposables = new CompositeDisposable();

    binding.setLifecycle(lifecycle());

    binding.getRoot().setOnClickListener(v -> hideOption());

    binding.voiceOnlyLayout.setOnClickListener(v -> toggleRadio());

    binding.flashLayout.setOnClickListener(v -> toggleFlash());

    // The flash controls are enabled or disabled from isMirrored, and this can undo the disabling
    // done in updateVoiceOnlyState.
    disposables.add(liveContext.isMirrored.subscribe(this::setControlsEnabled));

    disposables.add(liveContext.isMuted.subscribe(this::updateFlashLabel));

    disposables.add(liveContext.isFlashAvailable.subscribe(this::updateVoiceOnlyState));
  }
}
