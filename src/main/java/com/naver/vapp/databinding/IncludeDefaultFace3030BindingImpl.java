package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.ImageTransform;
import com.naver.vapp.base.bindingadapter.Converter;

public class IncludeDefaultFace3030BindingImpl extends IncludeDefaultFace3030Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;

  public IncludeDefaultFace3030BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private IncludeDefaultFace3030BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    // Index 0 is the root FrameLayout and index 1 the ImageView; both map from the count of 2
    // given to mapBindings.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Forces an initial bind, so the placeholder or image shows before imageUrl is assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 0x2 stands for everything; with 0x3 below it rebinds the image even without a URL
        // change.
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
      // Id BR.imageUrl is the generated id of imageUrl; any other id returns false, and a value that is not
      // a String throws.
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
      // Set under the lock shared with executeBindings, so the change is not lost while flags are
      // being cleared.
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
      // Reading and clearing in one locked step means a concurrent set is kept for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        java.lang.String imageUrlJavaLangStringNull = null;

        imageUrlJavaLangStringNull = imageUrl;

    // Runs on any change; the drawable is looked up again on each bind, from the ImageView's own
    // context.
    if ((dirtyFlags & 0x3L) != 0) {
      Converter.bindImageUrlWithPlaceHolder(this.mboundView1,imageUrlJavaLangStringNull,"ff160_160", ImageTransform.Circle, AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.yd));
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): imageUrl
        flag 1 (0x2L): null
    flag mapping end*/
}
