package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.naver.vapp.R;

/**
 * View holder only; there are no variables and no observed data.
 */
public class FragmentPurchasesContainerBindingImpl extends FragmentPurchasesContainerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 to 5 hold id-only views; slot 0 is the CoordinatorLayout root.
    sViewsWithIds.put(R.id.oY, 1);
    sViewsWithIds.put(R.id.u4, 2);
    sViewsWithIds.put(R.id.zY, 3);
    sViewsWithIds.put(R.id.pT, 4);
    sViewsWithIds.put(R.id.O50, 5);
  }

  @NonNull
  private final CoordinatorLayout rootLayout;

  private long mDirtyFlags = -1L;

  public FragmentPurchasesContainerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 is the size of the bindings array: the root plus five views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentPurchasesContainerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 local fields, so no LiveData is observed.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (com.google.android.material.tabs.TabLayout) bindings[4]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (androidx.viewpager2.widget.ViewPager2) bindings[5]
        );
    this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only dirty bit; it just marks the first pass as pending.
      mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Reports every variable as set although none exist.
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so clearing the flag finishes the pass.
      mDirtyFlags = 0;
    }
  }
}
