package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.naver.vapp.R;
import tv.vlive.ui.dialog.LoadingView;
import tv.vlive.ui.playback.widget.PlaybackView;

/**
 * Binding for R.layout.vod_test_fragment. It declares no bindable variables, so all state goes
 * through the public view fields.
 */
public abstract class VodTestFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFreeVOD;

  @NonNull
  public final Button btnPaidVOD;

  @NonNull
  public final Button btnLIVE;

  @NonNull
  public final Button btnTest;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView textLoginResult;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final TextView logText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final PlaybackView playbackView;

  protected VodTestFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnFreeVOD, Button btnPaidVOD, Button btnLIVE, Button btnTest, Button btnLogin, TextView description, TextView textLoginResult, TextView positionText, TextView logText, TextView durationText, LoadingView loadingView, PlaybackView playbackView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFreeVOD = btnFreeVOD;
    this.btnPaidVOD = btnPaidVOD;
    this.btnLIVE = btnLIVE;
    this.btnTest = btnTest;
    this.btnLogin = btnLogin;
    this.description = description;
    this.textLoginResult = textLoginResult;
    this.positionText = positionText;
    this.logText = logText;
    this.durationText = durationText;
    this.loadingView = loadingView;
    this.playbackView = playbackView;
  }

  @NonNull
  public static VodTestFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VodTestFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VodTestFragmentBinding>inflateInternal(inflater, R.layout.vod_test_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static VodTestFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VodTestFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<VodTestFragmentBinding>inflateInternal(inflater, R.layout.vod_test_fragment, null, false, component);
  }

  public static VodTestFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VodTestFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (VodTestFragmentBinding)bind(component, view, R.layout.vod_test_fragment);
  }
}
