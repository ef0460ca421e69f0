package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

import tv.vlive.ui.playback.component.MorePopupFragment;

/**
 * Abstract binding for one row of the playback "more" popup. The only bound variable is a
 * MorePopupFragment.Item.
 */
public abstract class ViewPlaybackMoreItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final Space iconSpace;

  @NonNull
  public final ImageView checkView;

  @NonNull
  public final View highlightView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView descriptionView;

  /**
   * Stays null until setItem is called, and then getItem returns it.
   */
  @Bindable
  protected MorePopupFragment.Item item;

  /**
   * The view arguments must arrive in exactly the order of the field assignments below.
   * _localFieldCount is the number of observable item fields the subclass listens to.
   */
  protected ViewPlaybackMoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, Space iconSpace, ImageView checkView, View highlightView,
      TextView labelView, TextView descriptionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.iconSpace = iconSpace;
    this.checkView = checkView;
    this.highlightView = highlightView;
    this.labelView = labelView;
    this.descriptionView = descriptionView;
  }

  /**
   * Implementations store the item, mark it dirty and schedule a rebind. Null clears the row.
   */
  public abstract void setItem(@Nullable MorePopupFragment.Item item);

  @Nullable
  public MorePopupFragment.Item getItem() {
    return item;
  }

  @NonNull
  public static ViewPlaybackMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPlaybackMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.view_playback_more_item with the given component for the binding adapters.
    return ViewDataBinding.<ViewPlaybackMoreItemBinding>inflateInternal(inflater, R.layout.view_playback_more_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPlaybackMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPlaybackMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent view.
    return ViewDataBinding.<ViewPlaybackMoreItemBinding>inflateInternal(inflater, R.layout.view_playback_more_item, null, false, component);
  }

  public static ViewPlaybackMoreItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPlaybackMoreItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from R.layout.view_playback_more_item, or the cast fails.
    return (ViewPlaybackMoreItemBinding)bind(component, view, R.layout.view_playback_more_item);
  }
}
