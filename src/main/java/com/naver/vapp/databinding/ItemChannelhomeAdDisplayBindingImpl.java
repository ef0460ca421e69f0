package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.base.bindingadapter.BindingAdapters;
import com.naver.vapp.base.widget.ad.AdDisplayView;
import com.naver.vapp.base.widget.ad.AdDisplayViewModel;
import com.naver.vapp.ui.channeltab.channelhome.items.ChannelHomeAdStyle;

/**
 * Concrete binding with a ConstraintLayout root and a child AdDisplayView.
 */
public class ItemChannelhomeAdDisplayBindingImpl extends ItemChannelhomeAdDisplayBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final AdDisplayView mboundView1;

  // Main constructor to bind views.
  public ItemChannelhomeAdDisplayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: index 0 for the root and index 1 for the AdDisplayView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemChannelhomeAdDisplayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.naver.vapp.base.widget.ad.AdDisplayView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the invalidate-all bit, and it is included in both masks that executeBindings
        // tests.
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // BR.channelHomeAdStyle is the BR id for channelHomeAdStyle and BR.adDisplayViewModel for adDisplayViewModel.
    if (com.naver.vapp.BR.channelHomeAdStyle == variableId) {
      setChannelHomeAdStyle((ChannelHomeAdStyle) variable);
    }
    else if (com.naver.vapp.BR.adDisplayViewModel == variableId) {
      setAdDisplayViewModel((AdDisplayViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setChannelHomeAdStyle(@Nullable ChannelHomeAdStyle ChannelHomeAdStyle) {
    this.mChannelHomeAdStyle = ChannelHomeAdStyle;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(114);
    super.requestRebind();
  }
  @Override
  public void setAdDisplayViewModel(@Nullable AdDisplayViewModel AdDisplayViewModel) {
    this.mAdDisplayViewModel = AdDisplayViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(135);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.naver.vapp.ui.channeltab.channelhome.items.ChannelHomeAdStyle channelHomeAdStyle = mChannelHomeAdStyle;
    int backgroundColor = 0;
    com.naver.vapp.base.widget.ad.AdDisplayViewModel adDisplayViewModel = mAdDisplayViewModel;
    float startMargin = 0.0f;
    float endMargin = 0.0f;

    // The mask 0x5 covers a style change (0x1) or a full invalidation (0x4).
    if ((dirtyFlags & 0x5L) != 0 && channelHomeAdStyle != null) {
      startMargin = channelHomeAdStyle.getLayoutMarginStartDp();
      endMargin = channelHomeAdStyle.getLayoutMarginEndDp();
      backgroundColor = channelHomeAdStyle.getLayoutBackgroundColor();
    }
    // Runs even when the style is null, which resets the background to 0 and both margins to 0.
    if ((dirtyFlags & 0x5L) != 0) {
      this.mboundView0.setBackgroundColor(backgroundColor);
      // The null arguments leave the top and bottom margins to BindingAdapters.setMargins.
      BindingAdapters.setMarginsDp(this.mboundView1, startMargin, null, endMargin, null);
    }
    // The mask 0x6 covers a view-model change (0x2) or a full invalidation (0x4).
    if ((dirtyFlags & 0x6L) != 0) {
      this.mboundView1.setViewModel(adDisplayViewModel);
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
