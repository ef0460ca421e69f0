package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.naver.vapp.R;
import com.naver.vapp.base.ImageTransform;
import com.naver.vapp.base.bindingadapter.BindingAdapters;
import com.naver.vapp.base.bindingadapter.Converter;
import com.naver.vapp.model.ChannelModel;
import com.naver.vapp.shared.extension.ChannelModelExKt;

public class IncludeChannel60BindingImpl extends IncludeChannel60Binding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  @NonNull
  private final android.view.View mboundView1;
  @NonNull
  private final android.widget.ImageView mboundView2;
  @NonNull
  private final android.widget.ImageView mboundView3;

  /**
   * The layout has four views, so mapBindings is asked for four slots. These are the root, the
   * border view, the profile image and the badge.
   */
  public IncludeChannel60BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private IncludeChannel60BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    // Tags are cleared after mapping so the views no longer carry binding markers; only the root
    // keeps the binding tag.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.view.View) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.ImageView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // Forces a first full bind so the views never show their layout defaults.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces rather than ORs. 0x4 on its own reaches every branch of executeBindings,
        // because 0x4 & 0x7 and 0x4 & 0x6 are both nonzero. This includes the one-time shadow
        // elevation.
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
    // BR.shouldBeHiddenBorder: shouldBeHiddenBorder, BR.channel: channel
    if (com.naver.vapp.BR.shouldBeHiddenBorder == variableId) {
      // Unboxing: a null value for this id throws.
      setShouldBeHiddenBorder((boolean) variable);
    }
    else if (com.naver.vapp.BR.channel == variableId) {
      setChannel((ChannelModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setChannel(@Nullable ChannelModel Channel) {
    this.mChannel = Channel;
    synchronized(this) {
      // Channel bit 0x2 drives the image, the badge and the border; the border depends on whether
      // the channel is channel plus.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  public void setShouldBeHiddenBorder(boolean ShouldBeHiddenBorder) {
    this.mShouldBeHiddenBorder = ShouldBeHiddenBorder;
    synchronized(this) {
      // Bit 0x1 alone only reaches the border update. For example, with dirty flags 0x1, 0x1 & 0x6
      // is 0, so the image and badge are not rebound.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(117);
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
      // Flags are read and cleared under the lock. A setter racing with this bind re-marks its bit
      // and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean shouldBeHiddenBorder = mShouldBeHiddenBorder;
    java.lang.String channelProfileImg = null;
    com.naver.vapp.model.ChannelModel channel = mChannel;
    // Defaults to INVISIBLE, so every path that does not prove a visible border hides it, while
    // keeping its layout space.
    int borderVisibility = android.view.View.INVISIBLE;
    boolean isChannelPlus;
    int badgeVisibility;

    if ((dirtyFlags & 0x7L) != 0) {
        // Computed even for a null channel, because the border branch below needs it whenever any
        // of the three bits is dirty.
        isChannelPlus = ChannelModelExKt.isChannelPlus(channel);
        if (isChannelPlus) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            dirtyFlags |= isChannelPlus ? 0x40L : 0x20L;
        }
        // the badge is shown only for channel plus channels
        badgeVisibility = ((dirtyFlags & 0x6L) != 0 && !isChannelPlus) ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
        if ((dirtyFlags & 0x6L) != 0 && channel != null) {
            channelProfileImg = channel.getProfileImg();
        }
    }
    else {
        badgeVisibility = android.view.View.VISIBLE;
        isChannelPlus = false;
    }
    boolean showBorder;
    if ((dirtyFlags & 0x10L) != 0) {
        // The border is visible only for a channel plus channel whose border is not hidden. For
        // example, channel plus with hidden = false gives VISIBLE, and with hidden = true gives
        // INVISIBLE.
        showBorder = !shouldBeHiddenBorder;
    }
    else {
        showBorder = false;
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // the border needs a channel plus channel that does not hide it
        if (!isChannelPlus) {
            showBorder = false;
        }
        dirtyFlags |= showBorder ? 0x100L : 0x80L;
        if (showBorder) {
            borderVisibility = android.view.View.VISIBLE;
        }
    }
    else {
        borderVisibility = android.view.View.VISIBLE;
    }
    if ((dirtyFlags & 0x7L) != 0) {
        this.mboundView1.setVisibility(borderVisibility);
    }
    if ((dirtyFlags & 0x4L) != 0) {
        // Shadow elevation is applied only on a full invalidate. Later variable changes never
        // reapply it.
        BindingAdapters.setShadowElevation(this.mboundView2, this.mboundView2.getResources().getDimension(R.dimen.N0));
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // A null channel or a null profile URL still calls the adapter, with a null URL and the
        // placeholder drawable.
        Converter.bindImageUrlWithPlaceHolder(this.mboundView2, channelProfileImg, "ff300_300", ImageTransform.Circle, AppCompatResources.getDrawable(this.mboundView2.getContext(), R.drawable.Cd));
        this.mboundView3.setVisibility(badgeVisibility);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): shouldBeHiddenBorder
      flag 1 (0x2L): channel
      flag 2 (0x4L): null
      flag 3 (0x8L): isChannelPlus(channel) false
      flag 4 (0x10L): isChannelPlus(channel) true
      flag 5 (0x20L): badge visibility, not channel plus
      flag 6 (0x40L): badge visibility, channel plus
      flag 7 (0x80L): border hidden
      flag 8 (0x100L): border shown
  flag mapping end*/
}
