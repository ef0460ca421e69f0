package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for the gender edit layout with no variables; it only resolves its views and keeps a
 * dirty flag.
 */
public class FragmentEditGenderProfileBindingImpl extends FragmentEditGenderProfileBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers here must match the casts in the private constructor; for example, slot 4 is
    // the female button and slot 2 is the male button.
    sViewsWithIds.put(R.id.ZX, 1);
    sViewsWithIds.put(R.id.py, 2);
    sViewsWithIds.put(R.id.qy, 3);
    sViewsWithIds.put(R.id.Xl, 4);
    sViewsWithIds.put(R.id.Yl, 5);
    sViewsWithIds.put(R.id.XJ, 6);
    sViewsWithIds.put(R.id.YJ, 7);
    sViewsWithIds.put(R.id.Ix, 8);
  }

  public FragmentEditGenderProfileBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots: slot 0 is the root RelativeLayout, which is containerLayout, and slots 1 to 8
    // come from the id table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentEditGenderProfileBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[0]
        , (com.naver.vapp.base.widget.AlphaPressedRelativeLayout) bindings[4]
        , (android.view.View) bindings[5]
        , (android.widget.ProgressBar) bindings[8]
        , (com.naver.vapp.base.widget.AlphaPressedRelativeLayout) bindings[2]
        , (android.view.View) bindings[3]
        , (com.naver.vapp.base.widget.AlphaPressedRelativeLayout) bindings[6]
        , (android.view.View) bindings[7]
        , (com.naver.vapp.base.widget.TitleBarView) bindings[1]
        );
    // The root is exposed as containerLayout, so its tag is cleared through that field.
    this.containerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit marks the binding dirty because there is nothing else to track.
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
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the only work needed when executing bindings.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
