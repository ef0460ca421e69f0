package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedFrameLayout;

/**
 * Binding base for the my-channels fragment layout; it exposes the layout's id-carrying views as
 * final fields set once at construction, with no bindable variables.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentMyChannelsBinding extends ViewDataBinding {
  @NonNull
  public final AlphaPressedFrameLayout backImageView;

  @NonNull
  public final ImageView blackBackImageView;

  @NonNull
  public final View blackDot;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final FrameLayout dot;

  @NonNull
  public final FrameLayout followErrorFragment;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final RelativeLayout titleTotalLayout;

  @NonNull
  public final TextView totalCount;

  @NonNull
  public final RelativeLayout totalLayout;

  @NonNull
  public final TextView totalTextView;

  @NonNull
  public final ImageView whiteBackImageView;

  @NonNull
  public final View whiteDot;

  @NonNull
  public final View placeholderView;

  /**
   * Each view argument is stored as-is; the subclass decides which slot of the mapped bindings
   * array feeds each parameter, so parameter order here must match that call.
   */
  public FragmentMyChannelsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaPressedFrameLayout backImageView, ImageView blackBackImageView, View blackDot,
      TextView channelName, RelativeLayout containerLayout, TextView dateText, ImageView divider,
      FrameLayout dot, FrameLayout followErrorFragment, ProgressBar loadingView,
      RecyclerView recyclerView, RelativeLayout title, RelativeLayout titleLayout,
      TextView titleTextView, RelativeLayout titleTotalLayout, TextView totalCount,
      RelativeLayout totalLayout, TextView totalTextView, ImageView whiteBackImageView,
      View whiteDot, View placeholderView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImageView = backImageView;
    this.blackBackImageView = blackBackImageView;
    this.blackDot = blackDot;
    this.channelName = channelName;
    this.containerLayout = containerLayout;
    this.dateText = dateText;
    this.divider = divider;
    this.dot = dot;
    this.followErrorFragment = followErrorFragment;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.title = title;
    this.titleLayout = titleLayout;
    this.titleTextView = titleTextView;
    this.titleTotalLayout = titleTotalLayout;
    this.totalCount = totalCount;
    this.totalLayout = totalLayout;
    this.totalTextView = totalTextView;
    this.whiteBackImageView = whiteBackImageView;
    this.whiteDot = whiteDot;
    this.placeholderView = placeholderView;
  }

  /**
   * Inflates the layout unattached to any parent, using the default binding component.
   */
  @NonNull
  public static FragmentMyChannelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root with attachToRoot false returns the inflated hierarchy detached; the
    // caller must add the root view to a parent itself.
    return ViewDataBinding.<FragmentMyChannelsBinding>inflateInternal(inflater, R.layout.k3, null, false, component);
  }

  @NonNull
  public static FragmentMyChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the component overload but with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated hierarchy is added to root before the binding is
    // returned.
    return ViewDataBinding.<FragmentMyChannelsBinding>inflateInternal(inflater, R.layout.k3, root, attachToRoot, component);
  }

  /**
   * Binds an already inflated view of this layout using the default binding component.
   */
  public static FragmentMyChannelsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyChannelsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout; a view from another layout yields a
    // binding of a different type and the cast fails.
    return (FragmentMyChannelsBinding)bind(component, view, R.layout.k3);
  }
}
