package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

/**
 * Concrete binding whose bound views sit under a CardView root.
 */
public class GlobalAdGfpNativeAdViewBindingImpl extends GlobalAdGfpNativeAdViewBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Maps each view id to its slot in the bindings array; the constructor below reads the slots
    // by the same numbers, so the two must change together.
    sViewsWithIds.put(R.id.native_ad_view, 1);
    sViewsWithIds.put(R.id.assets_container, 2);
    sViewsWithIds.put(R.id.ad_app_icon, 3);
    sViewsWithIds.put(R.id.ad_headline, 4);
    sViewsWithIds.put(R.id.ad_choices_view, 5);
    sViewsWithIds.put(R.id.ad_body, 6);
    sViewsWithIds.put(R.id.ad_media, 7);
    sViewsWithIds.put(R.id.ad_advertiser, 8);
    sViewsWithIds.put(R.id.ad_social_context, 9);
    sViewsWithIds.put(R.id.ad_call_to_action, 10);
  }
  @NonNull
  private final androidx.cardview.widget.CardView mboundView0;

  // Main constructor to bind views.
  public GlobalAdGfpNativeAdViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Eleven slots: index 0 for the CardView root and indices 1 to 10 for the views mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private GlobalAdGfpNativeAdViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[8]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.Button) bindings[10]
        , (com.naver.gfpsdk.GfpAdChoicesView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (com.naver.gfpsdk.GfpMediaView) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.FrameLayout) bindings[2]
        , (com.naver.gfpsdk.GfpNativeAdView) bindings[1]
        );
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    // Clears the tag that mapBindings relies on so the view is not matched again on a later bind.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 means "bind everything", and it is the only bit executeBindings tests here.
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // BR.nativeAdDisplay is the generated BR id for nativeAdDisplay; any other id returns false so the caller can
    // try another binding.
    if (com.naver.vapp.BR.nativeAdDisplay == variableId) {
      setNativeAdDisplay((com.naver.vapp.ui.gfp.NativeAdDisplay) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setNativeAdDisplay(@Nullable com.naver.vapp.ui.gfp.NativeAdDisplay NativeAdDisplay) {
    // Only stores the value: no dirty bit is set and no rebind is requested, so executeBindings
    // never reads it.
    this.nativeAdDisplay = NativeAdDisplay;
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
    // The corner radius is applied only on a full invalidation, not on every variable change.
    if ((dirtyFlags & 0x2L) != 0) {
      com.naver.vapp.base.bindingadapter.BindingAdapters.setCornerRadius(this.mboundView0, this.mboundView0.getResources().getDimension(R.dimen.global_ad_card_radius));
    }
  }
  /**
   * All bits start set so the first executeBindings pass treats everything as dirty.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
