/*
 * Declares the fragment_clip_list binding: two FrameLayout containers, titleLayout and
 * videoLayout, and a FanshipColorTheme variable. FragmentClipListBindingImpl passes the views in
 * and implements setTheme; getTheme reads the stored field. The static inflate and bind overloads
 * hand this layout id to ViewDataBinding, supplying DataBindingUtil's default component when none
 * is given.
 */
package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.naver.vapp.R;
import tv.vlive.ui.fanship.FanshipColorTheme;

public abstract class FragmentClipListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final FrameLayout videoLayout;

  @Bindable
  protected FanshipColorTheme mTheme;

  /**
   * Both views share a type, so swapping the two arguments would compile yet bind the wrong
   * containers.
   */
  protected FragmentClipListBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout titleLayout, FrameLayout videoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
    this.videoLayout = videoLayout;
  }

  public abstract void setTheme(@Nullable FanshipColorTheme theme);

  @Nullable
  public FanshipColorTheme getTheme() {
    return mTheme;
  }

  /**
   * Uses the default component; with attachToRoot true the layout is added to root.
   */
  @NonNull
  public static FragmentClipListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClipListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentClipListBinding>inflateInternal(inflater, R.layout.fragment_clip_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so nothing is attached and no container layout params apply.
   */
  @NonNull
  public static FragmentClipListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClipListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentClipListBinding>inflateInternal(inflater, R.layout.fragment_clip_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating a new one.
   */
  public static FragmentClipListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClipListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentClipListBinding)bind(component, view, R.layout.fragment_clip_list);
  }
}
