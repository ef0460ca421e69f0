package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for a fanship item that embeds the list and solo layouts as child bindings.
 */
public abstract class CelebStoreFanshipItemBinding extends ViewDataBinding {
  @NonNull
  public final View celebFanshipEmptySpace1;

  @NonNull
  public final View celebFanshipEmptySpace2;

  @NonNull
  public final TextView fanshipItemTitle;

  /**
   * Child binding for the included list layout. It is invalidated and executed together with this
   * one.
   */
  @NonNull
  public final CelebStoreFanshipListBinding fanshipList;

  @NonNull
  public final CelebStoreFanshipSoloBinding fanshipSolo;

  @NonNull
  public final View membershipBottom;

  /**
   * The child bindings must already be built, since the subclass registers them right after super.
   */
  public CelebStoreFanshipItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull View celebFanshipEmptySpace1,
      @NonNull View celebFanshipEmptySpace2, @NonNull TextView fanshipItemTitle,
      @NonNull CelebStoreFanshipListBinding fanshipList,
      @NonNull CelebStoreFanshipSoloBinding fanshipSolo, @NonNull View membershipBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.celebFanshipEmptySpace1 = celebFanshipEmptySpace1;
    this.celebFanshipEmptySpace2 = celebFanshipEmptySpace2;
    this.fanshipItemTitle = fanshipItemTitle;
    this.fanshipList = fanshipList;
    this.fanshipSolo = fanshipSolo;
    this.membershipBottom = membershipBottom;
  }

  @NonNull
  public static CelebStoreFanshipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CelebStoreFanshipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CelebStoreFanshipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.e0; the includes inside it produce fanshipList and fanshipSolo.
    return ViewDataBinding.<CelebStoreFanshipItemBinding>inflateInternal(inflater, R.layout.e0, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CelebStoreFanshipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CelebStoreFanshipItemBinding>inflateInternal(inflater, R.layout.e0, null, false, component);
  }

  public static CelebStoreFanshipItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CelebStoreFanshipItemBinding bind(@NonNull View view, @Nullable Object component) {
    // A view from another layout fails the layout-id check.
    return (CelebStoreFanshipItemBinding)bind(component, view, R.layout.e0);
  }
}
