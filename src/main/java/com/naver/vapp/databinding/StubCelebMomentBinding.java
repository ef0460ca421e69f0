package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;

/**
 * Binding for the celeb moment stub layout. It has no variables and only exposes its views.
 */
public abstract class StubCelebMomentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView feedWhatMomentIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emojiText;

  @NonNull
  public final TextView feedMomentText;

  /**
   * The field names differ from the parameter names, so callers use feedWhatMomentIcon,
   * momentList, emojiText and feedMomentText.
   */
  public StubCelebMomentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFeedWhatMoment, RecyclerView recyclerView, TextView tvEmoji,
      TextView tvFeedMoment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedWhatMomentIcon = ivFeedWhatMoment;
    this.recyclerView = recyclerView;
    this.emojiText = tvEmoji;
    this.feedMomentText = tvFeedMoment;
  }

  @NonNull
  public static StubCelebMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StubCelebMomentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StubCelebMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StubCelebMomentBinding>inflateInternal(inflater, R.layout.yc, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static StubCelebMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StubCelebMomentBinding>inflateInternal(inflater, R.layout.yc, null, false, component);
  }

  public static StubCelebMomentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StubCelebMomentBinding bind(@NonNull View view, @Nullable Object component) {
    // This throws if the view was not inflated from R.layout.yc.
    return (StubCelebMomentBinding)bind(component, view, R.layout.yc);
  }
}
