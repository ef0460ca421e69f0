package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.FanshipTabLayout;
import com.naver.vapp.base.widget.NoSwipeViewPager;
import com.naver.vapp.model.store.main.Panel;
import com.naver.vapp.ui.home.search.SearchBar;

/**
 * This keeps the panel but binds nothing from it. Dirty tracking exists only to satisfy the
 * base-class contract.
 */
public class FragmentStoreSearchBindingImpl extends FragmentStoreSearchBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The slot numbers 1 to 7 here must match the indexes cast in the private constructor.
    sViewsWithIds.put(R.id.O50, 1);
    sViewsWithIds.put(R.id.ZN, 2);
    sViewsWithIds.put(R.id.rT, 3);
    sViewsWithIds.put(R.id.C5, 4);
    sViewsWithIds.put(R.id.qS, 5);
    sViewsWithIds.put(R.id.nS, 6);
    sViewsWithIds.put(R.id.Ix, 7);
    sViewsWithIds.put(R.id.tab_layout, 8);
  }

  @NonNull
  private final RelativeLayout mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentStoreSearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count of 8 is the root at slot 0 plus the seven mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentStoreSearchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // blindView is typed as a plain View, so any widget at slot 4 passes the cast.
    super(bindingComponent, root, 0, (View) bindings[4], (ProgressBar) bindings[7],
        (SearchBar) bindings[2], (FrameLayout) bindings[6], (FrameLayout) bindings[5],
        (FanshipTabLayout) bindings[3], (NoSwipeViewPager) bindings[1], (tv.vlive.ui.widget.PagerTabStripView) bindings[8]);
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clearing the root tag keeps this nested layout from being mistaken for a bound root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 2 is this class's only dirty bit. Any nonzero value reads as pending.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // BR.panel is the panel variable's id. Other ids return false, so callers can detect an unsupported
    // variable.
    if (com.naver.vapp.BR.panel == variableId) {
      setPanel((Panel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPanel(@Nullable Panel panel) {
    // Only the field is updated. No rebind is requested.
    mPanel = panel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No expressions exist, so executing only marks the binding clean.
      mDirtyFlags = 0;
    }
  }
}
