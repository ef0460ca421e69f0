package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binds the Facebook native-ad card layout to a NativeAdDisplay. Flag 0x1 marks a new
 * NativeAdDisplay, and flag 0x2 marks a full rebind that also reapplies the fixed card elevation.
 */
public class GlobalAdFanNativeAdNewBindingImpl extends GlobalAdFanNativeAdNewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // Indexes 2 to 10 are views that have ids but no binding expression. Indexes 0 and 1 are
        // the tagged root card and ratio frame, so the array needs 11 slots.
        viewIdMap.put(R.id.fan_native_ad, 2);
        viewIdMap.put(R.id.ad_unit, 3);
        viewIdMap.put(R.id.native_ad_icon, 4);
        viewIdMap.put(R.id.native_ad_title, 5);
        viewIdMap.put(R.id.ad_choices_container, 6);
        viewIdMap.put(R.id.native_ad_media, 7);
        viewIdMap.put(R.id.native_ad_social_context, 8);
        viewIdMap.put(R.id.native_ad_body, 9);
        viewIdMap.put(R.id.native_ad_call_to_action, 10);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    public final com.naver.vapp.base.widget.RatioFrameLayout mboundView1;

    public GlobalAdFanNativeAdNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 slots cover indexes 0 to 10. The constructor below casts each index to a fixed
        // view type, so a layout change must keep the ids and these indexes in step.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
    }
    public GlobalAdFanNativeAdNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (com.facebook.ads.NativeAdLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[10]
            , (com.facebook.ads.MediaView) bindings[4]
            , (com.facebook.ads.MediaView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.naver.vapp.base.widget.RatioFrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The root tag must be set before invalidateAll so that a later bind on the same root
        // finds this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets only the full-rebind flag, not 0x1. executeBindings tests with mask
                // 0x3, so the ad and padding are rebound anyway.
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
        // BR.nativeAdDisplay is the generated id for nativeAdDisplay. Any other id returns false so the caller can
        // see that this layout does not declare that variable.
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
        this.mNativeAdDisplay = NativeAdDisplay;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.nativeAdDisplay);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a setter running during the bind
            // marks a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int nativeAdDisplayPaddingTop = 0;
        int nativeAdDisplayPaddingBottom = 0;
        com.naver.vapp.ui.gfp.NativeAdDisplay nativeAdDisplay = mNativeAdDisplay;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null display leaves both paddings at 0, and bindNativeAd still gets the null.
                if (nativeAdDisplay != null) {
                    // read nativeAdDisplay.paddingTop
                    nativeAdDisplayPaddingTop = nativeAdDisplay.getPaddingTop();
                    // read nativeAdDisplay.paddingBottom
                    nativeAdDisplayPaddingBottom = nativeAdDisplay.getPaddingBottom();
                }
        }
        // Elevation depends only on a resource, so it is reapplied only on a full rebind (0x2).
        if ((dirtyFlags & 0x2L) != 0) {

            com.naver.vapp.base.bindingadapter.BindingAdapters.setCardElevationCompat(this.mboundView0, mboundView0.getResources().getDimension(R.dimen.card_elevation_small));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.naver.vapp.ui.gfp.NativeAdBindingUtil.bindFanNativeAd(this.mboundView0, nativeAdDisplay);
            com.naver.vapp.base.bindingadapter.ViewBindingAdapters.setPaddingBottom(this.mboundView1, nativeAdDisplayPaddingBottom);
            com.naver.vapp.base.bindingadapter.ViewBindingAdapters.setPaddingTop(this.mboundView1, nativeAdDisplayPaddingTop);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nativeAdDisplay
        flag 1 (0x2L): null
    flag mapping end*/
}
