package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.widget.AlphaPressedImageView;

import tv.vlive.ui.widget.ScrollTabLayout;

/**
 * Binding for the title bar include: back button, title, subtitle, divider and tab layout.
 */
public abstract class IncludeTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final AlphaPressedImageView backButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View titleDivider;

  @Bindable
  protected String mTitle;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The tab layout and bar layout have ids but no bound expression, so they are only exposed for
   * direct use.
   */
  @NonNull
  public final ScrollTabLayout tabLayout;

  @NonNull
  public final LinearLayout titleBarLayout;

  @Bindable
  protected String mSubtitle;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final View dotView;

  /**
   * View arguments come from the binding array in a fixed order chosen by the subclass.
   */
  protected IncludeTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaPressedImageView backButton, TextView titleView, View titleDivider,
      ScrollTabLayout tabLayout, LinearLayout titleBarLayout, TextView subtitleView, View dotView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.titleView = titleView;
    this.titleDivider = titleDivider;
    this.tabLayout = tabLayout;
    this.titleBarLayout = titleBarLayout;
    this.subtitleView = subtitleView;
    this.dotView = dotView;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * This listener is applied to the back button only.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  @Nullable
  public String getSubtitle() {
    return mSubtitle;
  }

  @NonNull
  public static IncludeTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the title bar layout, optionally attaching it to root.
    return ViewDataBinding.<IncludeTitleBarBinding>inflateInternal(inflater, R.layout.include_title_bar, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeTitleBarBinding>inflateInternal(inflater, R.layout.include_title_bar, null, false, component);
  }

  /**
   * Binds an already inflated title bar view.
   */
  public static IncludeTitleBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for views from the title bar layout.
    return (IncludeTitleBarBinding)bind(component, view, R.layout.include_title_bar);
  }
}
