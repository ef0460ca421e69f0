package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.naver.vapp.R;
import com.naver.vapp.ui.globaltab.more.mycoin.MyCoinViewModel;

/**
 * Binding whose only work on rebind is forwarding to the included title bar binding.
 */
public class FragmentMyCoinBindingImpl extends FragmentMyCoinBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Eight slots: root at 0, the include at 1, ids at 2 to 7.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    // The include sits under the root, slot 0, and fills slot 1 with its own binding.
    sIncludes.setIncludes(0, 
      new String[] {"include_title_bar_layout"},
      new int[] {1},
      new int[] {R.layout.q5});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mv, 2);
    sViewsWithIds.put(R.id.I00, 3);
    sViewsWithIds.put(R.id.pT, 4);
    sViewsWithIds.put(R.id.pL, 5);
    sViewsWithIds.put(R.id.b0, 6);
    sViewsWithIds.put(R.id.Ix, 7);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  // dirty flags: 0x1 titleLayout, 0x4 full rebind
  private long mDirtyFlags = -1L;
  public FragmentMyCoinBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentMyCoinBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field is registered, the contained title layout binding observed as field 0.
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[6]
        , (FrameLayout) bindings[2]
        , (ProgressBar) bindings[7]
        , (RecyclerView) bindings[5]
        , (TabLayout) bindings[4]
        , (IncludeTitleBarLayoutBinding) bindings[1]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers the include so its changes reach onFieldChange and it rebinds with this binding.
    setContainedBinding(this.titleLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Full rebind flag only; the include is invalidated on its own next.
      mDirtyFlags = 0x4L;
    }
    titleLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending rebind in the include also counts as pending here.
    if (titleLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 142 is the generated id for the view model variable; other ids are rejected with false.
    if (142 == variableId) {
      setViewModel((MyCoinViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable MyCoinViewModel ViewModel) {
    // Only stores the model; nothing is marked dirty and no rebind is requested.
    this.mViewModel = ViewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The include must share the owner so its lifecycle-aware observers follow the same lifecycle.
    titleLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Field 0 is the title layout registered by setContainedBinding.
        return onChangeTitleLayout((IncludeTitleBarLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleLayout(IncludeTitleBarLayoutBinding TitleLayout, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          // Marks the title layout as dirty so a later rebind is scheduled.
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
    // Rebinds the include synchronously as part of this pass.
    ViewDataBinding.executeBindingsOn(titleLayout);
  }
}
