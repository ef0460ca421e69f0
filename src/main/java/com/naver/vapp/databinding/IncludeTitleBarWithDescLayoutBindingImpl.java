package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

public class IncludeTitleBarWithDescLayoutBindingImpl extends IncludeTitleBarWithDescLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The two text views have no binding tags, so they are found by id at indexes 3 and 4.
    sViewsWithIds.put(R.id.A3, 3);
    sViewsWithIds.put(R.id.z3, 4);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public IncludeTitleBarWithDescLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private IncludeTitleBarWithDescLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        );
    this.btnBack.setTag(null);
    this.btnMore.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The full-refresh flag is bit 2, after desc (bit 0) and title (bit 1).
      mDirtyFlags = 0x4L;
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
    if (com.naver.vapp.BR.desc == variableId) {
      setDesc((String) variable);
    }
    else if (132 == variableId) {
      setTitle((String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setDesc(@Nullable String Desc) {
    // Flags are not set and no rebind is requested, so the new value reaches no view.
    this.mDesc = Desc;
  }
  @Override
  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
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
    // Only a full refresh clears the content descriptions; changing desc or title never triggers
    // this.
    if ((dirtyFlags & 0x4L) != 0) {
      // API level 4 is where setContentDescription first appears, so the check holds on any
      // current device.
      if (getBuildSdkInt() >= 4) {
        this.btnBack.setContentDescription(null);
        this.btnMore.setContentDescription(null);
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): desc
      flag 1 (0x2L): title
      flag 2 (0x4L): null
    flag mapping end*/
}
