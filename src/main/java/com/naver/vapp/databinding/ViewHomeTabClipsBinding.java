package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;

import tv.vlive.model.Clip;

/**
 * Binding for the view_home_tab_clips layout; the layout holds a list and a title, and mClip is
 * the one bindable variable.
 */
public abstract class ViewHomeTabClipsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @Bindable
  protected Clip mClip;

  protected ViewHomeTabClipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.title = title;
  }

  /**
   * Storing a clip only marks it dirty; views update on the next rebind pass, and null clears the
   * title and hides the image.
   */
  public abstract void setClip(@Nullable Clip clip);

  @Nullable
  public Clip getClip() {
    return mClip;
  }

  @NonNull
  public static ViewHomeTabClipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomeTabClipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate and bind path ties the views to R.layout.view_home_tab_clips, so the cast to
    // this type holds only for that layout.
    return ViewDataBinding.<ViewHomeTabClipsBinding>inflateInternal(inflater, R.layout.view_home_tab_clips, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHomeTabClipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomeTabClipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root gets no layout params from a container and is left detached.
    return ViewDataBinding.<ViewHomeTabClipsBinding>inflateInternal(inflater, R.layout.view_home_tab_clips, null, false, component);
  }

  public static ViewHomeTabClipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomeTabClipsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from view_home_tab_clips, or the cast here fails.
    return (ViewHomeTabClipsBinding)bind(component, view, R.layout.view_home_tab_clips);
  }
}
