package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class IncludeDefaultFace3836BindingImpl extends IncludeDefaultFace3836Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final com.naver.vapp.base.widget.ProfileImageView mboundView0;

  public IncludeDefaultFace3836BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Count of 1 because the layout's only bound view is its root ProfileImageView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private IncludeDefaultFace3836BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (com.naver.vapp.base.widget.ProfileImageView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The first pass runs with flag 0x2, so the profile type is applied once even if no URL
    // arrives.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 0x2 alone triggers the setOfficialProfileType step; URL changes (0x1) do not.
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
    // BR.imageUrl is the binding id of imageUrl
    if (com.naver.vapp.BR.imageUrl == variableId) {
      // Id BR.imageUrl is imageUrl; any other id returns false, and a value that is not a String throws.
      setImageUrl((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setImageUrl(@Nullable String ImageUrl) {
    this.imageUrl = ImageUrl;
    synchronized(this) {
      // Same lock as executeBindings, so the dirty bit cannot be lost.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(64);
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
      // Copy and clear happen together; changes made during binding are kept for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        java.lang.String imageUrlJavaLangStringNull = null;

        imageUrlJavaLangStringNull = imageUrl;

    if ((dirtyFlags & 0x3L) != 0) {
      com.naver.vapp.base.widget.ProfileImageView.bindImageUrl(this.mboundView0, imageUrlJavaLangStringNull);
    }
    // Constant value, so it is reapplied only on a full invalidation, not on each URL change.
    if ((dirtyFlags & 0x2L) != 0) {
      this.mboundView0.setOfficialProfileType(com.naver.vapp.model.vfan.post.OfficialProfileType.NONE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): imageUrl
        flag 1 (0x2L): null
    flag mapping end*/
}
