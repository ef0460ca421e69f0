package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.naver.vapp.R;

/**
 * No variables; it only keeps the included title bar binding in step with this one.
 */
public class FragmentBackTitleAccountBindingImpl extends FragmentBackTitleAccountBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes =  new ViewDataBinding.IncludedLayouts(6);
    // Root slot 0 includes q5 into slot 1 under the tag include_title_bar_layout.
    sIncludes.setIncludes(0, 
        new String[] {"include_title_bar_layout"},
        new int[] {1},
        new int[] {R.layout.q5});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.JK, 2);
    sViewsWithIds.put(R.id.pL, 3);
    sViewsWithIds.put(R.id.b0, 4);
    sViewsWithIds.put(R.id.Ix, 5);
  }

  // runtime flag
  private long mDirtyFlags = -1L;

  public FragmentBackTitleAccountBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: container root 0, title include 1 and the four id'd views 2 to 5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentBackTitleAccountBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[4]
        , (ConstraintLayout) bindings[0]
        , (ProgressBar) bindings[5]
        , (SwipeRefreshLayout) bindings[2]
        , (RecyclerView) bindings[3]
        , (IncludeTitleBarLayoutBinding) bindings[1]
        );
    this.containerLayout.setTag(null);
    // Registers the include in slot 0 so its changes reach onChangeTitleLayout.
    setContainedBinding(this.titleLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    // A full rebind here also forces the included title bar to rebind.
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
    // The include's pending work counts as pending for this binding too.
    if (titleLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed down so the include observes LiveData with the same lifecycle.
    titleLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTitleLayout((IncludeTitleBarLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleLayout(IncludeTitleBarLayoutBinding TitleLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Only the include has bindings to run, so that is all a rebind does.
    executeBindingsOn(titleLayout);
  }
}
