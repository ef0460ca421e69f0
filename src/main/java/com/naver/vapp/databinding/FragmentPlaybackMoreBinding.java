package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.navercorp.vlive.uisupport.base.RxLifecycle;

import tv.vlive.ui.binding.BindingAdapters;
import tv.vlive.ui.playback.component.MorePopupFragment;
import tv.vlive.ui.widget.ProfileImageView;

/**
 * Binding for R.layout.fragment_playback_more, which exposes eight views and three bindable
 * variables.
 */
public abstract class FragmentPlaybackMoreBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundView;

  @NonNull
  public final ProfileImageView profileImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View dimView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout actionBox;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView closeText;

  /**
   * These variables can only be changed through the abstract setters, which the implementation
   * uses to schedule a rebind; the getters just return the last value that was set.
   */
  @Bindable
  protected BindingAdapters.WindowInsetsInfo mWindowInsetsInfo;

  @Bindable
  protected RxLifecycle mLifecycle;

  @Bindable
  protected MorePopupFragment.MoreViewModel mViewModel;

  /**
   * The concrete subclass has to pass the views in this parameter order, because each one is
   * stored as given with no check of its type or id.
   */
  protected FragmentPlaybackMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View backgroundView, ProfileImageView profileImage,
      TextView titleText, View dimView, ConstraintLayout contentLayout, LinearLayout actionBox,
      RecyclerView recyclerView, TextView closeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.profileImage = profileImage;
    this.titleText = titleText;
    this.dimView = dimView;
    this.contentLayout = contentLayout;
    this.actionBox = actionBox;
    this.recyclerView = recyclerView;
    this.closeText = closeText;
  }

  public abstract void setWindowInsetsInfo(@Nullable BindingAdapters.WindowInsetsInfo windowInsetsInfo);

  @Nullable
  public BindingAdapters.WindowInsetsInfo getWindowInsetsInfo() {
    return mWindowInsetsInfo;
  }

  public abstract void setLifecycle(@Nullable RxLifecycle lifecycle);

  @Nullable
  public RxLifecycle getLifecycle() {
    return mLifecycle;
  }

  public abstract void setViewModel(@Nullable MorePopupFragment.MoreViewModel viewModel);

  @Nullable
  public MorePopupFragment.MoreViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates fragment_playback_more using the default binding component; the root view is added to
   * root only if attachToRoot is true.
   */
  @NonNull
  public static FragmentPlaybackMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlaybackMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPlaybackMoreBinding>inflateInternal(inflater, R.layout.fragment_playback_more, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlaybackMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The null parent means the layout params declared in the layout's root element are not applied.
   */
  @Deprecated
  @NonNull
  public static FragmentPlaybackMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPlaybackMoreBinding>inflateInternal(inflater, R.layout.fragment_playback_more, null, false, component);
  }

  /**
   * Binds an already inflated view, which must be the root of a fragment_playback_more layout.
   */
  public static FragmentPlaybackMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlaybackMoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPlaybackMoreBinding)bind(component, view, R.layout.fragment_playback_more);
  }
}
