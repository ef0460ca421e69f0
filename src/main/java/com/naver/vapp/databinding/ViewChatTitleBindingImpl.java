package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding with no variables: every view is fixed by layout id and nothing is ever rebound from
 * data.
 */
public class ViewChatTitleBindingImpl extends ViewChatTitleBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each layout id maps to a slot in the bindings array; slot 0 is the root and is not listed
    // here.
    sViewsWithIds.put(R.id.lb, 1);
    sViewsWithIds.put(R.id.bb, 2);
    sViewsWithIds.put(R.id.Jh, 3);
    sViewsWithIds.put(R.id.zY, 4);
    sViewsWithIds.put(R.id.Da, 5);
    sViewsWithIds.put(R.id.ic, 6);
    sViewsWithIds.put(R.id.V4, 7);
  }

  private long mDirtyFlags = -1L;

  public ViewChatTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root plus the seven ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ViewChatTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from parameter order, e.g. slot 7 fills barrier and slot 0 fills
    // chatTotalLayout; keep both in step when editing.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[7]
        , (com.naver.vapp.base.widget.AlphaPressedImageView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        , (com.naver.vapp.base.widget.AlphaPressedImageView) bindings[6]
        , (android.view.View) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    // Clears the binding tag mapBindings used to find the root view.
    this.chatTotalLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single flag only marks that a first pass is pending; there is nothing to bind.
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
    // Reports every variable as accepted even though this layout declares none.
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only clears the pending flag, so hasPendingBindings turns false after one pass.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
