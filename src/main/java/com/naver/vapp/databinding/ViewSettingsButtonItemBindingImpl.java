package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.Converter;
import com.naver.vapp.base.widget.tableitem.SettingItems;

/**
 * Binds the button row. The item's value drives the subtitle text and whether the subtitle is
 * visible. The button label and the title are read once per item.
 */
public class ViewSettingsButtonItemBindingImpl extends ViewSettingsButtonItemBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static  {
    // R.id.title maps to slot 4, the LinearLayout. Because it is in sViewsWithIds, it is found by
    // id rather than by a binding tag, so its tag is never cleared.
    sViewsWithIds.put(R.id.title, 4);
  }
  
  // views
  @NonNull
  public final ConstraintLayout mboundView0;
  
  /**
   * Dirty bits: 0x1 is the item's value, 0x2 is the item itself and 0x4 is a full rebind. Starting
   * at -1 makes the first pass bind everything.
   */
  public long mDirtyFlags = -1L;
  
  public ViewSettingsButtonItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  
  public ViewSettingsButtonItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (Button) bindings[3]
        , (LinearLayout) bindings[4]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    this.button.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (com.naver.vapp.BR.item == variableId) {
      setItem((SettingItems.SettingButtonItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
  
  @Override
  public void setItem(@Nullable SettingItems.SettingButtonItem item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(72);
    super.requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onValueChanged((ObservableInt) object, fieldId);
    }
    return false;
  }
  
  private boolean onValueChanged(ObservableInt item, int fieldId) {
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int itemValueVisibility = 0;
    int itemValueTitleText = 0;
    int itemButtonText = 0;
    int itemValueGet = 0;
    boolean itemValueShowValueBoolean = false;
    ObservableInt itemValue = null;
    SettingItems.SettingButtonItem item = mItem;
    // The value is re-read whenever any bit is set. Every change path therefore refreshes the
    // subtitle and its observable registration.
    if ((dirtyFlags & 0x7L) != 0) {
      if ((dirtyFlags & 0x6L) != 0) {
        if (item != null) {
          itemValueTitleText = item.valueTitleText;
          itemButtonText = item.buttonText;
        }
      }
      if (item != null) {
        itemValue = item.value;
      }
      updateRegistration(0, itemValue);
      if (itemValue != null) {
        itemValueGet = itemValue.get();
      }
      // A value of 0 hides the subtitle. A nonzero value is shown as a string resource id.
      itemValueShowValueBoolean = (itemValueGet) != (0);
      if((dirtyFlags & 0x7L) != 0) {
        if(itemValueShowValueBoolean) {
          dirtyFlags |= 0x10L;
        }
        else {
          dirtyFlags |= 0x8L;
        }
      }
      itemValueVisibility = (itemValueShowValueBoolean) ? (View.VISIBLE) : (View.GONE);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // Button.setText(int) treats buttonText as a string resource id. A value of 0 here would
      // fail to resolve.
      this.button.setText(itemButtonText);
      Converter.bindTextResId(this.titleView, itemValueTitleText);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      Converter.bindTextResId(this.subtitleView, itemValueGet);
      this.subtitleView.setVisibility(itemValueVisibility);
    }
  }
}
