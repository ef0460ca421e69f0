package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.base.bindingadapter.Converter;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.ui.globaltab.more.setting.SettingsFragment;

/**
 * Binds the check row. The checked flag drives the icon, the value drives the label and
 * subtitleText drives an unnamed text view. Clicks on the icon go to the item.
 */
public class ViewSettingsCheckItemBindingImpl extends ViewSettingsCheckItemBinding implements OnClickListener.Listener {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;
  
  // views
  @NonNull
  public final TextView mboundView2;
  
  @Nullable
  public final View.OnClickListener mCallback1;
  
  /**
   * Dirty bits: 0x1 is checked, 0x2 is value, 0x4 is the item and 0x8 is a full rebind. Starting
   * at -1 binds everything on the first pass.
   */
  public long mDirtyFlags = -1L;
  
  public ViewSettingsCheckItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  
  public ViewSettingsCheckItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two observable slots are reserved: slot 0 is checked and slot 1 is value, matching the ids
    // in onFieldChange.
    super(bindingComponent, root, 2
        , (ImageView) bindings[1]
        , (TextView) bindings[3]
        , (FrameLayout) bindings[0]
        );
    this.icon.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.label.setTag(null);
    this.container.setTag(null);
    setRootTag(root);
    mCallback1 = new OnClickListener(this, 1);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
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
      setItem((tv.vlive.ui.home.account.SettingsFragment.SettingCheckItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
  
  @Override
  public void setItem(@Nullable tv.vlive.ui.home.account.SettingsFragment.SettingCheckItem item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(72);
    super.requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onCheckedChanged((ObservableBoolean) object, fieldId);
      case 1 :
        return onValueChanged((ObservableInt) object, fieldId);
    }
    return false;
  }
  
  private boolean onCheckedChanged(ObservableBoolean item, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  
  private boolean onValueChanged(ObservableInt item, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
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
    int itemValueGet = 0;
    boolean itemCheckedGet = false;
    int itemSubtitleTextGet = 0;
    ObservableBoolean itemChecked = null;
    ObservableInt itemValue = null;
    tv.vlive.ui.home.account.SettingsFragment.SettingCheckItem item = mItem;
    // Each group is read only when its own bit, the item bit or the full-rebind bit is set. A
    // checked toggle (0x1) touches only the icon.
    if ((dirtyFlags & 0xfL) != 0) {
      if ((dirtyFlags & 0xdL) != 0) {
        if (item != null) {
          itemChecked = item.checked;
        }
        // Registration also runs for a null field, which clears any listener still held from a
        // previous item.
        updateRegistration(0, itemChecked);
        if (itemChecked != null) {
          itemCheckedGet = itemChecked.get();
        }
      }
      if ((dirtyFlags & 0xcL) != 0) {
        if (item != null) {
          itemSubtitleTextGet = item.titleRes;
        }
      }
      if ((dirtyFlags & 0xeL) != 0) {
        if (item != null) {
          itemValue = item.subtitleRes;
        }
        updateRegistration(1, itemValue);
        if (itemValue != null) {
          itemValueGet = itemValue.get();
        }
      }
    }
    if ((dirtyFlags & 0xdL) != 0) {
      // A null item or null checked flag is passed as false.
      SettingsFragment.setChecked(this.icon, itemCheckedGet);
    }
    // The listener is set only on a full rebind. The click handler reads mItem when the click
    // happens, so replacing the item does not need it again.
    if ((dirtyFlags & 0x8L) != 0) {
      this.icon.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      Converter.bindTextResId(this.mboundView2, itemSubtitleTextGet);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      Converter.bindTextResId(this.label, itemValueGet);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // localize variables for thread safety
    // item != null
    boolean itemJavaLangObjectNull = false;
    // item
    tv.vlive.ui.home.account.SettingsFragment.SettingCheckItem item = mItem;
    // If there is no item when a click arrives, the click is ignored.
    itemJavaLangObjectNull = (item) != (null);
    if (itemJavaLangObjectNull) {
      item.onClick(callbackArg_0);
    }
  }
}
