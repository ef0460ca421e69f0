package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.base.widget.ad.AdDisplayView;
import com.naver.vapp.base.widget.ad.AdDisplayViewModel;

/**
 * Concrete binding whose root view is the AdDisplayView itself.
 */
public class ItemAdDisplayBindingImpl extends ItemAdDisplayBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No ids are mapped because the only bound view is the root at index 0.
    sViewsWithIds = null;
  }
  @NonNull
  private final AdDisplayView mboundView0;

  // Main constructor to bind views.
  public ItemAdDisplayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ItemAdDisplayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (com.naver.vapp.base.widget.ad.AdDisplayView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the invalidate-all bit; executeBindings tests the mask 0x3, which also includes
        // the variable bit 0x1.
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // BR.adDisplayViewModel is the BR id for adDisplayViewModel; it is the same id used in
    // ItemChannelhomeAdDisplayBindingImpl.
    if (com.naver.vapp.BR.adDisplayViewModel == variableId) {
      setAdDisplayViewModel((AdDisplayViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAdDisplayViewModel(@Nullable AdDisplayViewModel AdDisplayViewModel) {
    this.mAdDisplayViewModel = AdDisplayViewModel;
    synchronized(this) {
      // The flag is set under the lock that executeBindings uses to read and clear the flags, so
      // the update cannot be lost.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(135);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.naver.vapp.base.widget.ad.AdDisplayViewModel adDisplayViewModel = mAdDisplayViewModel;
    // Passes null through to setViewModel when the variable is unset.
    if ((dirtyFlags & 0x3L) != 0) {
      this.mboundView0.setViewModel(adDisplayViewModel);
    }
  }

  private  long mDirtyFlags = 0xffffffffffffffffL;
}
