package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * A layout with a viewModel variable but no expressions that read it, so binding passes change
 * nothing.
 */
public class ViewChemiFollowBindingImpl extends ViewChemiFollowBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ViewChemiFollowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot: just the root LinearLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ViewChemiFollowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks the initial pass as pending; nothing is bound.
        mDirtyFlags = 0x2L;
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
      // Still accepts id 142 so generic setVariable callers succeed.
      if (142 == variableId) {
        setViewModel((com.naver.vapp.ui.channeltab.my.chemi.items.ChemiDescriptionViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.naver.vapp.ui.channeltab.my.chemi.items.ChemiDescriptionViewModel viewModel) {
    // Sets no dirty flag, sends no notification and requests no rebind, because no view depends on
    // the model.
    this.mViewModel = viewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the only work a binding pass does here.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  /* flag mapping
      flag 1 (0x2L): null
    flag mapping end*/
}
