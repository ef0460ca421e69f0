package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.base.bindingadapter.Converter;

public class ViewEmptySpaceBindingImpl extends ViewEmptySpaceBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No ids are mapped; the one view is found through its tag.
    sViewsWithIds = null;
  }

  private long mDirtyFlags = -1L;

  public ViewEmptySpaceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot, index 0, which holds the root and empty view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ViewEmptySpaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[0]
        );
    this.emptyView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 means a full rebind, 0x1 a changed height; the 0x3 mask tests both.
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
    // BR.height is the generated id for height.
    if (com.naver.vapp.BR.height == variableId) {
      // A null value throws while unboxing, since setHeight takes a primitive float.
      setHeight((Float) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHeight(float Height) {
    this.mHeight = Height;
    synchronized(this) {
      // Flag merged under the lock before asking for a rebind.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(58);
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
      // Read and cleared together so a change made meanwhile triggers another pass.
      mDirtyFlags = 0;
    }
    float height = mHeight;

    if ((dirtyFlags & 0x3L) != 0) {
        // Applied on the first bind too, so the height starts at 0 unless it is set earlier.
        Converter.bindLayoutHeight(this.emptyView, height);
    }
  }
}
