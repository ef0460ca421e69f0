package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;


/**
 * Binds a single text line from a SettingJustText. The item's text is a plain field with no
 * observable, so only replacing the item updates it.
 */
public class ViewSettingsJustTextBindingImpl extends ViewSettingsJustTextBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;
  
  // views
  @NonNull
  public final FrameLayout mboundView0;
  
  @NonNull
  public final TextView mboundView1;
  
  /**
   * Dirty bits: 0x1 is the item and 0x2 is a full rebind. Starting at -1 makes the first pass
   * bind.
   */
  public long mDirtyFlags = -1L;
  
  public ViewSettingsJustTextBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  
  public ViewSettingsJustTextBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (com.naver.vapp.BR.item == variableId) {
      setItem((tv.vlive.ui.home.account.SettingsFragment.SettingJustText) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
  
  @Override
  public void setItem(@Nullable tv.vlive.ui.home.account.SettingsFragment.SettingJustText item) {
    this.mText = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(86);
    super.requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observable slots (local field count 0), so no field change can ever mark this
    // binding dirty.
    return false;
  }
  
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    tv.vlive.ui.home.account.SettingsFragment.SettingJustText text = mText;
    String textText = null;
    // A null item leaves textText null, so the text view is cleared rather than keeping the old
    // text.
    if ((dirtyFlags & 0x3L) != 0 && text != null) {
      textText = text.text;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, textText);
    }
  }
}
