package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.RatioImageView;
import com.naver.vapp.ui.channeltab.channelhome.items.ChannelHomeCelebPostViewModel;

/**
 * Binding for a celeb post row. It includes a header binding and a footer binding, and takes a
 * background color and a view model.
 */
public abstract class ItemChannelhomeCelebPostBinding extends ViewDataBinding {
  @NonNull
  public final View blindAttachBackground;
  @NonNull
  public final ImageView blindAttachIv;
  @NonNull
  public final ItemChannelhomeCelebFooterBinding footerLayout;
  @NonNull
  public final ItemChannelhomeCelebHeaderBinding headerLayout;
  @NonNull
  public final RatioImageView thumbnailIv;
  @NonNull
  public final TextView titleTv;
  /**
   * Set this through setBackgroundColor. Writing the field directly does not mark it dirty or
   * trigger a rebind.
   */
  @Bindable
  public int mBackgroundColor;

  /**
   * Set this through setViewModel. A null value is accepted and clears the bound content on the
   * next executeBindings.
   */
  @Bindable
  public ChannelHomeCelebPostViewModel mViewModel;

  /**
   * Views arrive in the order the Impl pulls them from its bindings array. headerLayout comes from
   * slot 11 and footerLayout from slot 12.
   */
  public ItemChannelhomeCelebPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View blindAttachBackground, ImageView blindAttachIv, ItemChannelhomeCelebFooterBinding footerLayout,
      ItemChannelhomeCelebHeaderBinding headerLayout, RatioImageView thumbnailIv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blindAttachBackground = blindAttachBackground;
    this.blindAttachIv = blindAttachIv;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.thumbnailIv = thumbnailIv;
    this.titleTv = titleTv;
  }

  @Deprecated
  @NonNull
  public static ItemChannelhomeCelebPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout C6. The header and footer includes are resolved as part of the same
    // inflation.
    return ViewDataBinding.<ItemChannelhomeCelebPostBinding>inflateInternal(inflater, R.layout.C6, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemChannelhomeCelebPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChannelhomeCelebPostBinding>inflateInternal(inflater, R.layout.C6, null, false, component);
  }

  public static ItemChannelhomeCelebPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChannelhomeCelebPostBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemChannelhomeCelebPostBinding)bind(component, view, R.layout.C6);
  }

  @NonNull
  public static ItemChannelhomeCelebPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChannelhomeCelebPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Implementations must mark the color dirty and request a rebind. Views update only when
   * bindings execute.
   */
  public abstract void setBackgroundColor(int backgroundColor);

  public int getBackgroundColor() {
    return mBackgroundColor;
  }

  /**
   * The same contract applies as for setBackgroundColor, and it also covers the included header
   * and footer.
   */
  public abstract void setViewModel(@Nullable ChannelHomeCelebPostViewModel viewModel);

  @Nullable
  public ChannelHomeCelebPostViewModel getViewModel() {
    return mViewModel;
  }
}
