package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout whose top level holds several views (a merge-style root), so the
 * constructor takes a View array.
 */
public class ViewThumbnailSeekBindingImpl extends ViewThumbnailSeekBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;
  
  @Nullable
  private static final SparseIntArray viewIndices = null;
  
  private long dirtyFlags = -1L;
  
  public ViewThumbnailSeekBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
    // The array size 2 holds the two root views, the thumbnail and the duration text.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIndices));
  }
  
  private ViewThumbnailSeekBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
    // root[0] serves as the nominal root. Index 1 is the duration text and index 0 is the
    // thumbnail, matching the mapped order.
    super(bindingComponent, root[0], 0, (TextView)bindings[1], (ImageView)bindings[0]);
    this.durationTextView.setTag(null);
    this.thumbnailImageView.setTag(null);
    // Tagging all root views lets each of them resolve back to this binding.
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
      return;
    } 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1L;
    } 
    super.requestRebind();
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any id, so a wrong variable id passed here fails silently.
    return true;
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
