package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.ui.widget.AlphaPressedLinearLayout;

import tv.vlive.ui.channelhome.tab.home.HomeTabInfo;
import tv.vlive.ui.widget.RatioFrameLayout;

/**
 * Binding for view_home_tab_info; the view model is the only bindable variable, and the views are
 * exposed for direct use.
 */
public abstract class ViewHomeTabInfoBinding extends ViewDataBinding {
  @NonNull
  public final AlphaPressedLinearLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AlphaPressedLinearLayout followLayout;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final IncludeDefaultFace6464Binding defaultFace;

  @NonNull
  public final FrameLayout faceFrame;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RatioFrameLayout thumbnailFrame;

  @Bindable
  protected HomeTabInfo.ViewModel mViewModel;

  protected ViewHomeTabInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaPressedLinearLayout headerLayout, TextView titleText,
      AlphaPressedLinearLayout followLayout, RelativeLayout emptyLayout,
      IncludeDefaultFace6464Binding defaultFace, FrameLayout faceFrame,
      RecyclerView recyclerView, RatioFrameLayout thumbnailFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.followLayout = followLayout;
    this.emptyLayout = emptyLayout;
    this.defaultFace = defaultFace;
    // Registering the included face binding lets it refresh and rebind along with this one; left
    // out, it would be refreshed on its own.
    setContainedBinding(this.defaultFace);
    this.faceFrame = faceFrame;
    this.recyclerView = recyclerView;
    this.thumbnailFrame = thumbnailFrame;
  }

  /**
   * Storing a model only marks it dirty; views update on the next rebind pass.
   */
  public abstract void setViewModel(@Nullable HomeTabInfo.ViewModel viewModel);

  @Nullable
  public HomeTabInfo.ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewHomeTabInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomeTabInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate and bind path relies on R.layout.view_home_tab_info, so the cast to this type
    // holds only for that layout.
    return ViewDataBinding.<ViewHomeTabInfoBinding>inflateInternal(inflater, R.layout.view_home_tab_info, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHomeTabInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomeTabInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root gets no layout params from a container and is left detached.
    return ViewDataBinding.<ViewHomeTabInfoBinding>inflateInternal(inflater, R.layout.view_home_tab_info, null, false, component);
  }

  public static ViewHomeTabInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomeTabInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be inflated from view_home_tab_info, or the cast fails.
    return (ViewHomeTabInfoBinding)bind(component, view, R.layout.view_home_tab_info);
  }
}
