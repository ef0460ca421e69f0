package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.playback.menu.playlist.PlaylistEmptySpaceItemData;

/**
 * Data binding base for the empty-space row of the playlist, holding a PlaylistEmptySpaceItemData
 * item.
 */
public abstract class ItemEmptySpaceBinding extends ViewDataBinding {
  @Bindable
  public PlaylistEmptySpaceItemData mItem;

  public ItemEmptySpaceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass marks the item dirty and schedules a rebind; writing mItem directly skips both.
   */
  public abstract void setItem(@Nullable PlaylistEmptySpaceItemData item);

  @Nullable
  public PlaylistEmptySpaceItemData getItem() {
    return mItem;
  }

  @Deprecated
  @NonNull
  public static ItemEmptySpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Both deprecated inflate overloads and bind use the same layout, so they must change
    // together.
    return ViewDataBinding.<ItemEmptySpaceBinding>inflateInternal(inflater, R.layout.r7, null, false, component);
  }

  public static ItemEmptySpaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEmptySpaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout; otherwise it fails with ClassCastException.
    return (ItemEmptySpaceBinding)bind(component, view, R.layout.r7);
  }

  @NonNull
  public static ItemEmptySpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEmptySpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEmptySpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEmptySpaceBinding>inflateInternal(inflater, R.layout.r7, root, attachToRoot, component);
  }
}
