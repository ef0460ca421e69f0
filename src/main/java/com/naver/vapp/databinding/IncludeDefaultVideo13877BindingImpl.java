package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.base.ImageTransform;
import com.naver.vapp.base.bindingadapter.Converter;
import com.naver.vapp.base.widget.RoundedRectangleLayout;

public class IncludeDefaultVideo13877BindingImpl extends IncludeDefaultVideo13877Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final RoundedRectangleLayout mboundView0;
  @NonNull
  private final ImageView mboundView1;

  // bit 0x1: imageUrl changed, bit 0x2: full rebind pending
  private long mDirtyFlags = -1L;

  /**
   * Two bound views, the root and the image, so mapBindings is asked for an array of size 2.
   */
  public IncludeDefaultVideo13877BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private IncludeDefaultVideo13877BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields: nothing here is an observable, so onFieldChange never has work to do.
    super(bindingComponent, root, 0);
    this.mboundView0 = (RoundedRectangleLayout) bindings[0];
    // Clearing the tags stops these views from being mistaken for binding tags later.
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Forces the first executeBindings to load the image even if imageUrl is never set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Overwrites rather than ORs; 0x2 alone is enough because executeBindings tests both bits
      // with one mask.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // BR.imageUrl is the id this binding uses for imageUrl; any other id reports false so the caller can
    // try elsewhere.
    if (com.naver.vapp.BR.imageUrl == variableId) {
      // A non-String value throws ClassCastException here.
      setImageUrl((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setImageUrl(@Nullable String ImageUrl) {
    // Assigned before the flag is set so a rebind that sees the flag also sees the new value.
    this.imageUrl = ImageUrl;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Uses the same id, 64, that setVariable accepts.
    notifyPropertyChanged(64);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  /**
   * Flags are copied and cleared under the lock, so a set arriving during the bind schedules
   * another pass instead of being lost.
   */
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String imageUrl = this.imageUrl;
    // Mask 0x3 covers both a changed imageUrl and a full rebind; a null imageUrl is still passed
    // on to the converter.
    if ((dirtyFlags & 0x3L) != 0) {
      Converter
          .bindImageUrlTypeTransform(this.mboundView1, imageUrl, "f640_362", ImageTransform.None);
    }
  }
}
