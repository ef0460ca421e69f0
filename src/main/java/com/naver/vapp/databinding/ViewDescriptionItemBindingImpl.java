package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

/**
 * No observables: model properties are read only when model is replaced or everything is
 * invalidated. Bit 0x1 is the model and 0x2 is the full rebind.
 */
public class ViewDescriptionItemBindingImpl extends ViewDescriptionItemBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No ids or includes. The two slots are the tagged root and the text view.
    sViewsWithIds = null;
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  private long mDirtyFlags = -1L;

  public ViewDescriptionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ViewDescriptionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[1]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.text.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // 96 is the variable id for model.
    if (96 == variableId) {
      setModel((com.naver.vapp.ui.successive.uke.model.Description) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.naver.vapp.ui.successive.uke.model.Description Model) {
    this.model = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(96);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is nothing to handle here.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    int modelTextSize = 0;
    int modelTextColor = 0;
    int modelPaddingRight = 0;
    int modelPaddingTop = 0;
    int modelPaddingLeft = 0;
    int modelPaddingBottom = 0;
    java.lang.String modelText = null;

    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.naver.vapp.ui.successive.uke.model.Description Model = model;
        // When model is null, all values keep their defaults: zero padding, null text, color 0 and
        // size 0. They are still applied below.
        if ((dirtyFlags & 0x3L) != 0) {
            if (Model != null) {
                // read Model.getTextSize()
                modelTextSize = Model.getTextSize();
                // read Model.getTextColor()
                modelTextColor = Model.getTextColor();
                // read Model.getPaddingLeft()
                modelPaddingLeft = Model.getPaddingLeft();
                // read Model.getPaddingRight()
                modelPaddingRight = Model.getPaddingRight();
                // read Model.getPaddingTop()
                modelPaddingTop = Model.getPaddingTop();
                // read Model.getPaddingBottom()
                modelPaddingBottom = Model.getPaddingBottom();
                // read Model.getText()
                modelText = Model.getText();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setPaddingTop(this.mboundView0, modelPaddingTop);
            ViewBindingAdapter.setPaddingBottom(this.mboundView0, modelPaddingBottom);
            ViewBindingAdapter.setPaddingLeft(this.mboundView0, modelPaddingLeft);
            ViewBindingAdapter.setPaddingRight(this.mboundView0, modelPaddingRight);
            TextViewBindingAdapter.setText(this.text, modelText);
            this.text.setTextColor(modelTextColor);
            // A static adapter on Description applies the size. How the int is turned into a size
            // is up to that method.
            com.naver.vapp.ui.successive.uke.model.Description.bindTextSize(this.text, modelTextSize);
        }
    }
}
