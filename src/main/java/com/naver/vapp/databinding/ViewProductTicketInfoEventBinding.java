package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.globaltab.more.store.vliveplus.ProductFragment;

/**
 * Data-binding base for one layout; the subclass tracks which of title, subtitle, url and fragment
 * changed and pushes only those to the views.
 */
public abstract class ViewProductTicketInfoEventBinding extends ViewDataBinding {
  @NonNull
  public final ImageView eventImageView;

  @NonNull
  public final RelativeLayout eventLayout;

  @NonNull
  public final LinearLayout titleLayout;

  @Bindable
  public String mTitle;

  @Bindable
  public String mSubtitle;

  @Bindable
  public String mUrl;

  @Bindable
  public ProductFragment mFragment;

  /**
   * The three views come from the subclass's bindings array; _localFieldCount is zero there since
   * no observable fields are watched.
   */
  public ViewProductTicketInfoEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView eventImageView, RelativeLayout eventLayout, LinearLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventImageView = eventImageView;
    this.eventLayout = eventLayout;
    this.titleLayout = titleLayout;
  }

  /**
   * Setters are abstract so each one can set its dirty bit and request a rebind; writing the
   * m-fields directly skips both.
   */
  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setUrl(@Nullable String url);

  public abstract void setFragment(@Nullable ProductFragment fragment);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @Nullable
  public String getSubtitle() {
    return mSubtitle;
  }

  @Nullable
  public String getUrl() {
    return mUrl;
  }

  @Nullable
  public ProductFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static ViewProductTicketInfoEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate and bind routes end in the same layout resource, so a cast can only fail if that
   * layout's generated binding is a different class.
   */
  @NonNull
  @Deprecated
  public static ViewProductTicketInfoEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewProductTicketInfoEventBinding) ViewDataBinding.inflateInternal(inflater, R.layout.Lh, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProductTicketInfoEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProductTicketInfoEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewProductTicketInfoEventBinding) ViewDataBinding.inflateInternal(inflater, R.layout.Lh, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component.
   */
  public static ViewProductTicketInfoEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProductTicketInfoEventBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewProductTicketInfoEventBinding) ViewDataBinding.bind(component, view, R.layout.Lh);
  }
}
