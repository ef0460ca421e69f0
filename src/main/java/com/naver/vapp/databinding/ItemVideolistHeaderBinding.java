package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.SwitchView;
import com.naver.vapp.ui.playback.menu.playlist.VideoListHeaderData;

/**
 * Binding for the playlist header; only the Group's visibility is bound, the switch and text views
 * are exposed for callers to set up.
 */
public abstract class ItemVideolistHeaderBinding extends ViewDataBinding {
  @NonNull
  public final Group group;

  @NonNull
  public final SwitchView switchButton;

  @NonNull
  public final TextView subTitleView;

  @NonNull
  public final TextView switchTextView;

  @Bindable
  public VideoListHeaderData mData;

  public ItemVideolistHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group group, SwitchView switchButton, TextView subTitleView, TextView switchTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.group = group;
    this.switchButton = switchButton;
    this.subTitleView = subTitleView;
    this.switchTextView = switchTextView;
  }

  /**
   * A null data hides the group, because canAutoPlay then defaults to false.
   */
  public abstract void setData(@Nullable VideoListHeaderData data);

  @Nullable
  public VideoListHeaderData getData() {
    return mData;
  }

  @NonNull
  public static ItemVideolistHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVideolistHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideolistHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Layout V8 supplies the views; the static id table in the Impl maps its child ids to binding
    // slots.
    return ViewDataBinding.<ItemVideolistHeaderBinding>inflateInternal(inflater, R.layout.V8, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemVideolistHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVideolistHeaderBinding>inflateInternal(inflater, R.layout.V8, null, false, component);
  }

  public static ItemVideolistHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideolistHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails if the view was not inflated from V8.
    return (ItemVideolistHeaderBinding)bind(component, view, R.layout.V8);
  }
}
