package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.globaltab.feed.item.HomeBannerViewModel;

/**
 * Binding for the what's-new banner layout; only the thumbnail image is exposed as a field, every
 * other view is reached through the generated subclass.
 */
public abstract class ViewWhatsNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView thumbImage;

  @Bindable
  public HomeBannerViewModel mViewModel;

  public ViewWhatsNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbImage = thumbImageView;
  }

  public abstract void setViewModel(@Nullable HomeBannerViewModel viewModel);

  @Nullable
  public HomeBannerViewModel getViewModel() {
    return mViewModel;
  }

  @Deprecated
  @NonNull
  public static ViewWhatsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout params from the root tag are not applied and the caller
    // must attach the view itself.
    return ViewDataBinding.<ViewWhatsNewBinding>inflateInternal(inflater, R.layout.uj, null, false, component);
  }

  @NonNull
  public static ViewWhatsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component; it stays null unless the app set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWhatsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWhatsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewWhatsNewBinding>inflateInternal(inflater, R.layout.uj, root, attachToRoot, component);
  }

  /**
   * Binds an already inflated view; the view must come from this layout or the cast in the
   * overload below fails.
   */
  public static ViewWhatsNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWhatsNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns whatever binding the framework maps for this layout id, cast to this type.
    return (ViewWhatsNewBinding)bind(component, view, R.layout.uj);
  }
}
