package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

import tv.vlive.ui.home.archive.ArchiveVliveplusPage;
import tv.vlive.ui.model.PanelMore;

/**
 * Base binding for the "more" panel row; clicking its text asks the page to expand the given
 * panel.
 */
public abstract class ViewPanelMoreBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @Bindable
  protected ArchiveVliveplusPage page;

  @Bindable
  protected PanelMore panel;

  protected ViewPanelMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  /**
   * Implementations only schedule a rebind. The page is read at click time, so no view depends on
   * it during binding.
   */
  public abstract void setPage(@Nullable ArchiveVliveplusPage page);

  @Nullable
  public ArchiveVliveplusPage getPage() {
    return page;
  }

  /**
   * The panel is passed to the page's expandMore when the row is clicked.
   */
  public abstract void setPanel(@Nullable PanelMore panel);

  @Nullable
  public PanelMore getPanel() {
    return panel;
  }

  @NonNull
  public static ViewPanelMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPanelMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewPanelMoreBinding>inflateInternal(inflater, R.layout.view_panel_more, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPanelMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPanelMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated without a parent, so it is not attached.
    return ViewDataBinding.<ViewPanelMoreBinding>inflateInternal(inflater, R.layout.view_panel_more, null, false, component);
  }

  public static ViewPanelMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPanelMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view comes from view_panel_more.
    return (ViewPanelMoreBinding)bind(component, view, R.layout.view_panel_more);
  }
}
