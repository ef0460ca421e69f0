package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedImageView;
import com.naver.vapp.base.widget.FickleViewPager;

/**
 * Base binding for the portrait filter layout; fields are assigned once in the constructor and
 * never reassigned.
 */
public abstract class FragmentLiveFilterPortraitBinding extends ViewDataBinding {
  @NonNull
  public final AlphaPressedImageView audioImageView;

  @NonNull
  public final RelativeLayout audioTab;

  @NonNull
  public final AlphaPressedImageView backgroundImageView;

  @NonNull
  public final RelativeLayout backgroundTab;

  @NonNull
  public final RelativeLayout maskTab;

  @NonNull
  public final AlphaPressedImageView colorImageView;

  @NonNull
  public final RelativeLayout colorTab;

  @NonNull
  public final ImageView dotBackground;

  @NonNull
  public final ImageView dotEffect;

  @NonNull
  public final ImageView dotVoice;

  @NonNull
  public final LinearLayout filterMenu;

  @NonNull
  public final ImageView loadingView;

  @NonNull
  public final FickleViewPager viewPager;

  /**
   * Arguments must arrive in this exact order; subclasses pass views pulled from the bindings
   * array, and a swap would assign the wrong view to a field.
   */
  public FragmentLiveFilterPortraitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AlphaPressedImageView audioImageView, RelativeLayout audioTab,
      AlphaPressedImageView backgroundImageView, RelativeLayout backgroundTab,
      AlphaPressedImageView colorImageView, RelativeLayout colorTab, ImageView dotBackground,
      ImageView dotEffect, ImageView dotVoice, LinearLayout filterMenu, ImageView loadingView,
      FickleViewPager viewPager, RelativeLayout maskTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioImageView = audioImageView;
    this.audioTab = audioTab;
    this.backgroundImageView = backgroundImageView;
    this.backgroundTab = backgroundTab;
    this.maskTab = maskTab;
    this.colorImageView = colorImageView;
    this.colorTab = colorTab;
    this.dotBackground = dotBackground;
    this.dotEffect = dotEffect;
    this.dotVoice = dotVoice;
    this.filterMenu = filterMenu;
    this.loadingView = loadingView;
    this.viewPager = viewPager;
  }

  /**
   * Uses the default component from DataBindingUtil, which may be null when none was set.
   */
  public static FragmentLiveFilterPortraitBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveFilterPortraitBinding bind(@NonNull View root,
      @Nullable Object bindingComponent) {
    // Throws ClassCastException if root was not inflated from layout N2, because the returned
    // binding would be of another type.
    return (FragmentLiveFilterPortraitBinding)ViewDataBinding.bind(bindingComponent, root, R.layout.N2);
  }

  @NonNull
  public static FragmentLiveFilterPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLiveFilterPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, root must be non-null for the inflated view to be attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveFilterPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (FragmentLiveFilterPortraitBinding)ViewDataBinding.inflateInternal(inflater, R.layout.N2, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentLiveFilterPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so layout params from the XML root are not applied to a
    // container.
    return (FragmentLiveFilterPortraitBinding)ViewDataBinding.inflateInternal(inflater, R.layout.N2, null, false, bindingComponent);
  }
}
