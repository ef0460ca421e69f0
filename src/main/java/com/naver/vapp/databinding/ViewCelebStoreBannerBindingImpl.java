package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.channeltab.celebstore.banner.CelebStoreBannerUkeBinder;

/**
 * Binds the banner image from the binder's model onto the single image view under the root frame.
 */
public class ViewCelebStoreBannerBindingImpl extends ViewCelebStoreBannerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final FrameLayout mboundView0;

  @NonNull
  private final ImageView mboundView1;

  // 0x1: binder changed, 0x2: full rebind requested
  private long mDirtyFlags = -1L;

  public ViewCelebStoreBannerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two bound views are mapped: index 0 is the root frame and index 1 is the image.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ViewCelebStoreBannerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (FrameLayout)bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView)bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Starts with a full rebind, so the placeholder is drawn before any binder is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This overwrites rather than ORs, which drops any pending binder flag; executeBindings
        // treats both bits alike.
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
    // Variable id BR.binder is the binder; any other id is reported as not set so the caller can try
    // another binding.
    if (com.naver.vapp.BR.binder == variableId) {
      setBinder((CelebStoreBannerUkeBinder) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBinder(@Nullable CelebStoreBannerUkeBinder Binder) {
    this.mBinder = Binder;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // The property is notified before the rebind is scheduled, so listeners see the new binder
    // first.
    notifyPropertyChanged(14);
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
      // Flags are read and cleared under the lock, so a set that arrives during binding schedules
      // another pass.
      mDirtyFlags = 0;
    }
    java.lang.String binderModelImage = null;
    com.naver.vapp.model.store.common.StoreBanner binderModel = null;
    com.naver.vapp.ui.channeltab.celebstore.banner.CelebStoreBannerUkeBinder binder = mBinder;

    // Mask 0x3 covers both a binder change and a full rebind.
    if ((dirtyFlags & 0x3L) != 0) {

        if (binder != null) {
          binderModel = (com.naver.vapp.model.store.common.StoreBanner) binder.getModel();
        }
        // A null binder or model leaves the image URL null, so the adapter falls back to the
        // placeholder drawable.
        if (binderModel != null) {
          binderModelImage = binderModel.getImage();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      com.naver.vapp.base.bindingadapter.Converter.bindImageUrlWithPlaceHolder(this.mboundView1, binderModelImage, "f640_536", com.naver.vapp.base.ImageTransform.None, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.Fv));
    }
  }
}
