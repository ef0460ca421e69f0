package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.widget.NoSwipeViewPager;

import tv.vlive.ui.home.just.JustList;

/**
 * Binding for R.layout.fragment_fanship_about with one variable, justList, whose title, subtitle
 * and click listener drive the included title bar.
 */
public abstract class FragmentFanshipAboutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout errorFragment;

  @NonNull
  public final ImageView gradation;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final NoSwipeViewPager viewpager;

  /**
   * Bindable so notifyPropertyChanged on its id reaches observers; the field is written only by
   * the subclass setter.
   */
  @Bindable
  protected JustList mJustList;

  protected FragmentFanshipAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        FrameLayout errorFragment, ImageView gradation,
                                        IncludeTitleBarBinding titleBar,
                                        NoSwipeViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorFragment = errorFragment;
    this.gradation = gradation;
    this.titleBar = titleBar;
    // Registering the included binding links its lifecycle owner and pending state to this parent.
    setContainedBinding(this.titleBar);
    this.viewpager = viewpager;
  }

  /**
   * Implementations must mark the binding dirty and request a rebind; assigning the field alone
   * never reaches the title bar.
   */
  public abstract void setJustList(@Nullable JustList justList);

  @Nullable
  public JustList getJustList() {
    return mJustList;
  }

  @NonNull
  public static FragmentFanshipAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFanshipAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFanshipAboutBinding>inflateInternal(inflater, R.layout.fragment_fanship_about, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFanshipAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFanshipAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFanshipAboutBinding>inflateInternal(inflater, R.layout.fragment_fanship_about, null, false, component);
  }

  public static FragmentFanshipAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFanshipAboutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFanshipAboutBinding)bind(component, view, R.layout.fragment_fanship_about);
  }
}
