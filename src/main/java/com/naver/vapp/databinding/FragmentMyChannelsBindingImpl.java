package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedFrameLayout;

/**
 * Binding with no variables and no observed fields, so a rebind only clears the dirty flag and
 * never touches a view.
 */
public class FragmentMyChannelsBindingImpl extends FragmentMyChannelsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array; slot 0 is the root, so ids start at 1
    // and the array size passed below must exceed the highest slot.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pL, 1);
    sViewsWithIds.put(R.id.Mm, 2);
    sViewsWithIds.put(R.id.BY, 3);
    sViewsWithIds.put(R.id.tY, 4);
    sViewsWithIds.put(R.id.ZX, 5);
    sViewsWithIds.put(R.id.v4, 6);
    sViewsWithIds.put(R.id.w5, 7);
    sViewsWithIds.put(R.id.T60, 8);
    sViewsWithIds.put(R.id.zY, 9);
    sViewsWithIds.put(R.id.Jh, 10);
    sViewsWithIds.put(R.id.U60, 11);
    sViewsWithIds.put(R.id.x5, 12);
    sViewsWithIds.put(R.id.Ga, 13);
    sViewsWithIds.put(R.id.vh, 14);
    sViewsWithIds.put(R.id.fZ, 15);
    sViewsWithIds.put(R.id.gZ, 16);
    sViewsWithIds.put(R.id.dZ, 17);
    sViewsWithIds.put(R.id.Sf, 18);
    sViewsWithIds.put(R.id.Ix, 19);
    sViewsWithIds.put(R.id.placeholder, 20);
  }

  // dirty flags: 0x1 full rebind
  private long mDirtyFlags = -1L;
  public FragmentMyChannelsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Twenty slots cover the root in slot 0 plus the nineteen id slots above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private FragmentMyChannelsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields are registered because nothing in this layout is observed.
    super(bindingComponent, root, 0
        , (AlphaPressedFrameLayout) bindings[6]
        , (ImageView) bindings[7]
        , (View) bindings[12]
        , (TextView) bindings[13]
        , (RelativeLayout) bindings[0]
        , (TextView) bindings[18]
        , (ImageView) bindings[14]
        , (FrameLayout) bindings[10]
        , (FrameLayout) bindings[2]
        , (ProgressBar) bindings[19]
        , (RecyclerView) bindings[1]
        , (RelativeLayout) bindings[5]
        , (RelativeLayout) bindings[4]
        , (TextView) bindings[9]
        , (RelativeLayout) bindings[3]
        , (TextView) bindings[17]
        , (RelativeLayout) bindings[15]
        , (TextView) bindings[16]
        , (ImageView) bindings[8]
        , (View) bindings[11]
        , (View) bindings[20]
        );
    // Clears the root's tag so the later setRootTag can mark it as owned by this binding.
    this.containerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Starting with every flag set forces one rebind pass after construction.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Pending only while a flag is still set, that is until executeBindings runs.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports success for every variable id although none is stored.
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
      // There are no expressions to evaluate, so executing only resets the flags.
      mDirtyFlags = 0;
    }
  }
}
