package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.widget.AlphaPressedFrameLayout;
import com.naver.vapp.ui.widget.AlphaPressedImageView;
import com.naver.vapp.ui.widget.AlphaPressedLinearLayout;
import com.naver.vapp.ui.widget.AlphaPressedRelativeLayout;
import com.naver.vapp.ui.widget.AlphaPressedTextView;

import tv.vlive.ui.widget.RatioRelativeLayout;

/**
 * Base binding for the upload prepare layout; it holds views only, with no variables or
 * observables.
 */
public abstract class FragmentUploadPrepareBinding extends ViewDataBinding {
  @NonNull
  public final AlphaPressedImageView backButton;

  @NonNull
  public final View blindView;

  @NonNull
  public final ImageView cameraImageView;

  @NonNull
  public final AlphaPressedImageView closeButton;

  @NonNull
  public final AlphaPressedRelativeLayout coverButton;

  @NonNull
  public final View coverFrameView;

  @NonNull
  public final View coverGradationView;

  @NonNull
  public final ImageView coverImageView;

  @NonNull
  public final RelativeLayout coverLayout;

  @NonNull
  public final TextView durationTextView;

  @NonNull
  public final AlphaPressedTextView nextButton;

  @NonNull
  public final AlphaPressedLinearLayout reselectButton;

  @NonNull
  public final AlphaPressedFrameLayout thumbnailButton;

  @NonNull
  public final ImageView thumbnailImageView;

  @NonNull
  public final EditText titleEditText;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final RatioRelativeLayout videoImageLayout;

  /**
   * Parameters come in the order of the generated Impl's bindings array casts; changing the order
   * would assign the wrong views.
   */
  protected FragmentUploadPrepareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaPressedImageView backButton, View blindView, ImageView cameraImageView,
      AlphaPressedImageView closeButton, AlphaPressedRelativeLayout coverButton,
      View coverFrameView, View coverGradationView, ImageView coverImageView,
      RelativeLayout coverLayout, TextView durationTextView, AlphaPressedTextView nextButton,
      AlphaPressedLinearLayout reselectButton, AlphaPressedFrameLayout thumbnailButton,
      ImageView thumbnailImageView, EditText titleEditText, RelativeLayout titleLayout,
      RatioRelativeLayout videoImageLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.blindView = blindView;
    this.cameraImageView = cameraImageView;
    this.closeButton = closeButton;
    this.coverButton = coverButton;
    this.coverFrameView = coverFrameView;
    this.coverGradationView = coverGradationView;
    this.coverImageView = coverImageView;
    this.coverLayout = coverLayout;
    this.durationTextView = durationTextView;
    this.nextButton = nextButton;
    this.reselectButton = reselectButton;
    this.thumbnailButton = thumbnailButton;
    this.thumbnailImageView = thumbnailImageView;
    this.titleEditText = titleEditText;
    this.titleLayout = titleLayout;
    this.videoImageLayout = videoImageLayout;
  }

  /**
   * Inflates fragment_upload_prepare with the default component; the three-argument form keeps the
   * usual LayoutInflater attach rules.
   */
  @NonNull
  public static FragmentUploadPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes the component as an untyped Object; the cast inside inflateInternal
   * must match the layout.
   */
  @Deprecated
  @NonNull
  public static FragmentUploadPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUploadPrepareBinding>inflateInternal(inflater, R.layout.fragment_upload_prepare, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so layout params from a parent are not applied.
   */
  @NonNull
  public static FragmentUploadPrepareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUploadPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUploadPrepareBinding>inflateInternal(inflater, R.layout.fragment_upload_prepare, null, false, component);
  }

  public static FragmentUploadPrepareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast works only if the view came from fragment_upload_prepare; views from other layouts
   * will not match.
   */
  @Deprecated
  public static FragmentUploadPrepareBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUploadPrepareBinding)bind(component, view, R.layout.fragment_upload_prepare);
  }
}
