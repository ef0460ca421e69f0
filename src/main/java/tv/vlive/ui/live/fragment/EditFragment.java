package tv.vlive.ui.live.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentLiveEditBinding;
import com.naver.vapp.utils.DimenCalculator;
import com.naver.vapp.utils.ImageUtil;

import io.reactivex.disposables.CompositeDisposable;

import tv.vlive.ui.live.LiveEvent;
import tv.vlive.ui.live.LiveFragment;
import tv.vlive.ui.live.model.ScreenOrientation;
import tv.vlive.util.Keyboard;

/**
 * Screen for editing the broadcast title and thumbnail before going live; it also moves the edit
 * box out from under the soft keyboard.
 */
public class EditFragment extends LiveFragment {

  private FragmentLiveEditBinding binding;
  private CompositeDisposable disposables;
  /**
   * Holds the window's soft input mode from before this screen switched it to pan, so it can be
   * put back later.
   */
  private int savedSoftInputMode;

  private void hideKeyboard() {
    Keyboard.hideKeyboard(binding.titleEditText);
    liveContext.sendEvent(LiveEvent.HAS_FOCUS);
  }

  @SuppressLint({"ClickableViewAccessibility", "CheckResult"}) private void setupListeners() {
    binding.getRoot().setOnTouchListener((view, event) -> {
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
        hideKeyboard();
      }
      return false;
    });

    binding.titleEditText.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        hideKeyboard();
      }
      return false;
    });

    binding.titleEditText.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        liveContext.title.setValue(s.toString());
      }

      @Override public void afterTextChanged(Editable s) {
      }
    });

    // The title can only be edited while no title has been set yet; a preset title locks the
    // field.
    binding.titleEditText.setEnabled(TextUtils.isEmpty(liveContext.title.getValue()));

    binding.imageLayout.setOnClickListener(v -> onImageChoiceClicked());

    // On START_BROADCAST the title falls back from the typed text, to the stored title, to the
    // channel-name default, and finally to the no-title string.
    liveContext.getEventSubject().filter(
        liveEvent -> liveEvent == LiveEvent.START_BROADCAST).subscribe(liveEvent -> {
      String title = binding.titleEditText.getText().toString();
      if (TextUtils.isEmpty(title)) {
        title = liveContext.title.getValue();
      }
      if (TextUtils.isEmpty(title)) {
        title =
            String.format(getString(R.string.broadcast_title_default_postfix), liveContext.channelName);
      }
      if (TextUtils.isEmpty(title)) {
        title = getResources().getString(R.string.no_title);
      }
      liveContext.title.setValue(title);
      // The start of the broadcast ends editing, so the window's original soft input mode is put
      // back here.
      restoreSoftInputMode();
    });
  }

  @SuppressLint("CheckResult") private void setupObservers() {
    liveContext.title.observeWithCurrent().subscribe(this::setTitleText);
    liveContext.screenOrientation.observeWithCurrent().subscribe(this::onOrientationChanged);
    liveContext.localVideoUri.subscribe(this::setImagePreview);

    if (!TextUtils.isEmpty(liveContext.thumbUrl)) {
      ImageUtil.loadSizedImage(liveContext.thumbUrl, binding.thumbnailImageView, 0, 0,
          ImageUtil.ImageType.MEDIUM_SQUARE);
      binding.thumbnailEmptyLayout.setVisibility(View.GONE);
      binding.thumbnailLayout.setVisibility(View.VISIBLE);
    }

    // Each keyboard frame resets the margin to the orientation default, then lifts the box if it
    // would sit less than 90dp above the keyboard top. For example, a keyboard top of 1000px, a
    // 90dp gap of 270px and a box bottom of 800px give -70, so the margin shrinks by 70px.
    binding.rxLayout.boundsValue.subscribe(rect -> {
      RelativeLayout.LayoutParams params =
          (RelativeLayout.LayoutParams) binding.editLayout.getLayoutParams();

      params.topMargin = calculateTopMargin(liveContext.screenOrientation.getValue());

      int visibleBottom = rect.top - DimenCalculator.dpToPxCached(90.0F) - binding.editLayout.getBottom();
      if (visibleBottom < 0) {
        params.topMargin += visibleBottom;
      }
      binding.editLayout.setLayoutParams(params);
    });
  }

  /**
   * The saved mode is only replaced when it differs from the current one, so calling this again
   * while pan is already active keeps the earlier mode.
   */
  private void adjustWindowForInput() {
    Activity activity = getActivity();
    if (activity == null) {
      return;
    }
    int softInputMode = activity.getWindow().getAttributes().softInputMode;
    if (savedSoftInputMode != softInputMode) {
      savedSoftInputMode = softInputMode;
      activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }
  }

  private void onImageChoiceClicked() {
    // A thumbnail that came from a URL cannot be replaced, so the chooser is not opened.
    if (!TextUtils.isEmpty(liveContext.thumbUrl)) {
      return;
    }

    Boolean muted = liveContext.isMuted.getValue();
    if (muted != null && muted) {
      liveContext.sendEvent(LiveEvent.TOGGLE_FLASH);
    }

    liveContext.sendEvent(LiveEvent.SHOW_IMAGE_CHOICE);
    hideKeyboard();
  }

  private void restoreSoftInputMode() {
    Activity activity = getActivity();
    if (activity == null) {
      return;
    }
    int softInputMode = activity.getWindow().getAttributes().softInputMode;
    // Nothing is written when the window already has the saved mode.
    if (savedSoftInputMode != softInputMode) {
      activity.getWindow().setSoftInputMode(savedSoftInputMode);
    }
  }

  @Override @Nullable
  public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {

    binding = FragmentLiveEditBinding.inflate(layoutInflater, viewGroup, false);

    return binding.getRoot();
  }

  @Override
  public void onDestroy() {
    // disposables is still null here when onViewCreated returned early at its null check.
    if (disposables != null) {
      disposables.dispose();
    }
    super.onDestroy();
  }

  @SuppressLint("ClickableViewAccessibility") @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    if (liveContext == null) {
      return;
    }

    setupObservers();

    disposables = new CompositeDisposable();

    // Listeners are only attached once READY arrives, because they read context values such as the
    // title.
    disposables.add(liveContext.getEventSubject()
        .filter(liveEvent -> liveEvent == LiveEvent.READY)
        .subscribe(liveEvent -> setupListeners()));

    disposables.add(lifecycle()
        .filter(liveState -> {
          // Lifecycle state 2 switches the window to pan for input, and state 6 restores the saved
          // mode.
          return liveState.intValue() == 2 || liveState.intValue() == 6;
        })
        .subscribe(liveState -> onLifecycleChanged(liveState)));

    // This replaces the ACTION_DOWN-only touch listener that setupListeners installs, if it has
    // already run.
    binding.getRoot().setOnTouchListener((view1, motionEvent) -> {
      hideKeyboard();
      return false;
    });
  }

  private void onLifecycleChanged(int liveState) {
    if (liveState == 2) {
      adjustWindowForInput();
    } else if (liveState == 6) {
      restoreSoftInputMode();
    }
  }

  private void onOrientationChanged(ScreenOrientation orientation) {
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.editLayout.getLayoutParams();
    int margin = calculateTopMargin(orientation);
    params.topMargin = margin;
    binding.editLayout.setLayoutParams(params);

    // In landscape the title keeps right padding the width of a menu button plus its small margin,
    // so text does not run under the button.
    if (orientation.isLandscape()) {
      // 랜드스케이프일때 우측 공간 확보
      int paddingPixel =
          getResources().getDimensionPixelSize(R.dimen.live_menu_button_size) + getResources().getDimensionPixelSize(
              R.dimen.live_menu_button_margin_small);
      binding.titleEditText.setPadding(0, 0, paddingPixel, 0);
    } else {
      binding.titleEditText.setPadding(0, 0, 0, 0);
    }
  }

  private void setTitleText(String text) {
    if (TextUtils.equals(binding.titleEditText.getText(), text)) {
      return;
    }
    binding.titleEditText.setText(text);
  }

  private int calculateTopMargin(ScreenOrientation orientation) {
    int margin = 0;
    if (orientation.isPortrait()) {
      margin = DimenCalculator.dpToPxCached(116);
    } else {
      margin = DimenCalculator.dpToPxCached(86);
    }
    return margin;
  }

  private void setImagePreview(Uri uri) {
    // This is a reference comparison with Uri.EMPTY, so any other Uri, even an equal one, shows
    // the preview.
    if (uri == Uri.EMPTY) {
      binding.thumbnailEmptyLayout.setVisibility(View.VISIBLE);
      binding.thumbnailLayout.setVisibility(View.GONE);
      binding.thumbnailImageView.setImageURI(null);
    } else {
      binding.thumbnailEmptyLayout.setVisibility(View.GONE);
      binding.thumbnailLayout.setVisibility(View.VISIBLE);
      binding.thumbnailImageView.setImageURI(uri);
    }
  }
}
