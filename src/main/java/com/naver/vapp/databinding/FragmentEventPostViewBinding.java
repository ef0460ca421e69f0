package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.ui.widget.AlphaPressedImageView;

/**
 * Abstract binding for the event post screen. It has no bindable variables and only exposes views
 * by id.
 */
public abstract class FragmentEventPostViewBinding extends ViewDataBinding {
  @NonNull
  public final AlphaPressedImageView closeImageView;

  @NonNull
  public final FrameLayout errorLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final RelativeLayout titleBarLayout;

  @NonNull
  public final TextView titleChannelTextView;

  @NonNull
  public final LinearLayout titleTextLayout;

  /**
   * The subclass passes entries 1 to 8 of the bindings array in this order. Changing the order
   * here means changing the casts there too.
   */
  protected FragmentEventPostViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AlphaPressedImageView closeImageView, FrameLayout errorLayout,
      ProgressBar progressBar, RecyclerView recyclerView, TextView titleTextView,
      RelativeLayout titleBarLayout, TextView titleChannelTextView, LinearLayout titleTextLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImageView = closeImageView;
    this.errorLayout = errorLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.titleTextView = titleTextView;
    this.titleBarLayout = titleBarLayout;
    this.titleChannelTextView = titleChannelTextView;
    this.titleTextLayout = titleTextLayout;
  }

  /**
   * Inflates the event post layout using the default component.
   */
  @NonNull
  public static FragmentEventPostViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventPostViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout resource fragment_event_post_view. The cast needs the root tag that data
    // binding generates for that layout.
    return ViewDataBinding.<FragmentEventPostViewBinding>inflateInternal(inflater, R.layout.fragment_event_post_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEventPostViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventPostViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach. The caller adds the returned root.
    return ViewDataBinding.<FragmentEventPostViewBinding>inflateInternal(inflater, R.layout.fragment_event_post_view, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout.
   */
  public static FragmentEventPostViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEventPostViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails at runtime if the view does not come from fragment_event_post_view.
    return (FragmentEventPostViewBinding)bind(component, view, R.layout.fragment_event_post_view);
  }
}
