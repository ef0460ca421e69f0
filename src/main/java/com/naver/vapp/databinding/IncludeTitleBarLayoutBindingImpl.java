package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedImageView;

public class IncludeTitleBarLayoutBindingImpl extends IncludeTitleBarLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Every child is looked up by id, since the layout has no binding expressions; the numbers are
    // indexes into the bindings array.
    sViewsWithIds.put(R.id.zY, 1);
    sViewsWithIds.put(R.id.u4, 2);
    sViewsWithIds.put(R.id.lc, 3);
    sViewsWithIds.put(R.id.kc, 4);
    sViewsWithIds.put(R.id.ZE, 5);
  }

  public IncludeTitleBarLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private IncludeTitleBarLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Only titleLayout at index 0 is the tagged root; the rest come from sViewsWithIds.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (AlphaPressedImageView) bindings[4]
        , (FrameLayout) bindings[3]
        , (TextView) bindings[5]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[1]
        );
    this.titleLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The layout has no variables, so the only flag is the full-refresh flag.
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
    // Returns true for every id even though no variable exists, so the caller never learns that a
    // set was ignored.
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing to bind; clearing the flags is all that makes hasPendingBindings return false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
