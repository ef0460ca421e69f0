package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.widget.AlphaPressedImageView;
import com.naver.vapp.ui.widget.AlphaPressedTextView;

import tv.vlive.ui.dialog.LoadingView;

/**
 * Binding for the fragment_record layout; it has no variables and only exposes the views that
 * carry ids.
 */
public abstract class FragmentRecordBinding extends ViewDataBinding {
  @NonNull
  public final Group group;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final AlphaPressedTextView descTextView;

  @NonNull
  public final ImageView gradationImageView;

  @NonNull
  public final LinearLayout liveLayout;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final LinearLayout prismDescLayout;

  @NonNull
  public final AlphaPressedImageView prismImageView;

  @NonNull
  public final RelativeLayout prismLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final LinearLayout rehearsalLayout;

  @NonNull
  public final LinearLayout uploadLayout;

  /**
   * The arguments come in a fixed order; the Impl subclass fills each one from its bindings slot,
   * so the parameter order must not change.
   */
  protected FragmentRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group group, LinearLayout buttonLayout, AlphaPressedTextView descTextView,
      ImageView gradationImageView, LinearLayout liveLayout, LoadingView loadingView,
      LinearLayout prismDescLayout, AlphaPressedImageView prismImageView,
      RelativeLayout prismLayout, TextView statusText, ProgressBar progressBar,
      LinearLayout progressLayout, TextView progressText, LinearLayout rehearsalLayout,
      LinearLayout uploadLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.group = group;
    this.buttonLayout = buttonLayout;
    this.descTextView = descTextView;
    this.gradationImageView = gradationImageView;
    this.liveLayout = liveLayout;
    this.loadingView = loadingView;
    this.prismDescLayout = prismDescLayout;
    this.prismImageView = prismImageView;
    this.prismLayout = prismLayout;
    this.statusText = statusText;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.progressText = progressText;
    this.rehearsalLayout = rehearsalLayout;
    this.uploadLayout = uploadLayout;
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_record through data binding, using the given component for binding
    // adapters.
    return ViewDataBinding.<FragmentRecordBinding>inflateInternal(inflater, R.layout.fragment_record, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller is responsible for adding the returned root view to a
    // container.
    return ViewDataBinding.<FragmentRecordBinding>inflateInternal(inflater, R.layout.fragment_record, null, false, component);
  }

  public static FragmentRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result to this type, so the view must come from the fragment_record layout.
    return (FragmentRecordBinding)bind(component, view, R.layout.fragment_record);
  }
}
