package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.widget.AlphaPressedImageView;

/**
 * Binding base for the shared title bar include: the layout's views plus five bindable values
 * whose setters the generated subclass implements.
 */
public abstract class ViewTitleIncludeBinding extends ViewDataBinding {
  @NonNull
  public final AlphaPressedImageView backButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView titleView;

  /**
   * A boxed Integer, so the title colour can be null, unlike the primitive flags below, which
   * default to false.
   */
  @Bindable
  protected Integer mTitleColor;

  @Bindable
  protected boolean mBackVisible;

  @Bindable
  protected boolean mCloseVisible;

  @Bindable
  protected String mTitle;

  @Bindable
  protected boolean mShadowVisible;

  protected ViewTitleIncludeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaPressedImageView backButton, ImageView icon, RelativeLayout rootLayout,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.icon = icon;
    this.rootLayout = rootLayout;
    this.titleView = titleView;
  }

  @Nullable
  public Integer getTitleColor() {
    return mTitleColor;
  }

  public abstract void setTitleColor(@Nullable Integer titleColor);

  public boolean getBackVisible() {
    return mBackVisible;
  }

  public abstract void setBackVisible(boolean backVisible);

  public boolean getCloseVisible() {
    return mCloseVisible;
  }

  public abstract void setCloseVisible(boolean closeVisible);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setTitle(@Nullable String title);

  public boolean getShadowVisible() {
    return mShadowVisible;
  }

  public abstract void setShadowVisible(boolean shadowVisible);

  @NonNull
  public static ViewTitleIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component; the overloads that take a component are marked
    // deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTitleIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewTitleIncludeBinding>inflateInternal(inflater, R.layout.view_title_include, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTitleIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTitleIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the root view itself.
    return ViewDataBinding.<ViewTitleIncludeBinding>inflateInternal(inflater, R.layout.view_title_include, null, false, component);
  }

  public static ViewTitleIncludeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTitleIncludeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id makes the bind fail if the view was not inflated from view_title_include.
    return (ViewTitleIncludeBinding)bind(component, view, R.layout.view_title_include);
  }
}
