package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.naver.vapp.R;

/**
 * This binding owns a nested include binding, so invalidation, pending checks, execution and
 * lifecycle are all forwarded to it.
 */
public class FragmentEditBirthdateProfileBindingImpl extends FragmentEditBirthdateProfileBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Six slots in total. The include sits at slot 1 under root slot 0, and slots 2 to 5 come from
    // the id table.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0
        , new String[] {"include_edit_look_text_layout"}
        , new int[] {1}
        , new int[] {R.layout.n5});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ZX, 2);
    sViewsWithIds.put(R.id.P40, 3);
    sViewsWithIds.put(R.id.sg, 4);
    sViewsWithIds.put(R.id.Ix, 5);
  }

  public FragmentEditBirthdateProfileBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentEditBirthdateProfileBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 lets the nested binding be observed as local field 0, which reaches
    // onFieldChange.
    super(bindingComponent, root, 1
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.TextView) bindings[4]
        , (com.naver.vapp.databinding.IncludeEditLookTextLayoutBinding) bindings[1]
        , (android.widget.ProgressBar) bindings[5]
        , (com.naver.vapp.base.widget.TitleBarView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        );
    this.containerLayout.setTag(null);
    // Registers the include as a child so that its changes reach this binding.
    setContainedBinding(this.editLookLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is the full-invalidate bit; bit 0x1 is kept for changes to editLookLayout.
        mDirtyFlags = 0x2L;
    }
    // The include is invalidated too, so a full rebind also refreshes its views.
    editLookLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The include can have pending work even when this binding is clean.
    if (editLookLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Local field 0 is the included binding registered in the constructor.
            return onEditLookChanged((com.naver.vapp.databinding.IncludeEditLookTextLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onEditLookChanged(com.naver.vapp.databinding.IncludeEditLookTextLayoutBinding Edit, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          // Only field 0 is handled; any other fieldId returns false and leaves the flags as they
          // are.
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The include is executed after this binding's flags are cleared, so its views are brought up
    // to date within the same pass.
    executeBindingsOn(editLookLayout);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): editLookLayout
    flag mapping end*/
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The include needs the same lifecycle owner, or it would keep observing without one.
    this.editLookLayout.setLifecycleOwner(lifecycleOwner);
  }
}
