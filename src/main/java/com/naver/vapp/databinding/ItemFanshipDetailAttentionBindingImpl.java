package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

public class ItemFanshipDetailAttentionBindingImpl extends ItemFanshipDetailAttentionBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Ids here give the index each view takes in the bindings array: title 1, container 2; index 0
    // is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvAttentionTitle, 1);
    sViewsWithIds.put(R.id.attentionContainer, 2);
  }

  // views
  @NonNull
  private final LinearLayout attentionContainer2;

  // dirty flags, 0x1L: invalidateAll
  private long dirtyFlags = -1L;

  public ItemFanshipDetailAttentionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {

    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemFanshipDetailAttentionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order follows the superclass: container from index 2 first, then the title from
    // index 1.
    super(bindingComponent, root, 0, (LinearLayout) bindings[2], (TextView) bindings[1]);



    // set private member variables
    attentionContainer2 = (LinearLayout) bindings[0];

    attentionContainer2.setTag(null);


    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {

    // Reports every id as accepted even though this layout has no variables, so callers cannot
    // tell it ignored them.
    return true;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

    return false;
  }


  @Override
  protected void executeBindings() {
    // No expressions are bound, so a rebind only clears the pending flag that invalidateAll set.
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}
