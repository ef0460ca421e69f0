package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binds a light stick card: thumbnail, a badge shown for recent sticks, and card elevation.
 */
public class ViewStoreStickBindingImpl extends ViewStoreStickBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 and 4 are the channel and name text views, handed to the super constructor as
        // bindings[5] and bindings[4].
        sViewsWithIds.put(R.id.p30, 5);
        sViewsWithIds.put(R.id.q30, 4);
    }
    // views
    @NonNull
    private final com.naver.vapp.base.widget.AlphaPressedRelativeLayout mboundView0;
    @NonNull
    private final androidx.cardview.widget.CardView mNewmboundView1;
    @NonNull
    private final android.widget.ImageView mboundView3;
    private long mDirtyFlags = -1L;
    public ViewStoreStickBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewStoreStickBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (com.naver.vapp.base.widget.AlphaPressedRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mNewmboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mNewmboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.thumbView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is "all": it covers the stick bits through the 0x3 mask and is the only
                // trigger for applying elevation.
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
        if (com.naver.vapp.BR.stick == variableId) {
            setStick((com.naver.vapp.model.store.common.StoreStick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStick(@Nullable com.naver.vapp.model.store.common.StoreStick Stick) {
        this.mStick = Stick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.stick);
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
        long stickOpenAt = 0;
        java.lang.String stickFirstImage = null;
        boolean stickIsWithinSevenDays = false;
        com.naver.vapp.model.store.common.StoreStick stick = mStick;
        int mboundView3Visibility = 0;

        if ((dirtyFlags & 0x3) != 0) {



                // With a null stick, openAt stays 0 and isWithinSevenDays is still called with 0.
                if (stick != null) {
                    // read stick.openAt
                    stickOpenAt = stick.getOpenAt();
                    // read stick.firstImage
                    stickFirstImage = stick.getFirstImage();
                }


                // read StoreUtils.isWithinSevenDays(stick.openAt)
                stickIsWithinSevenDays = com.naver.vapp.ui.globaltab.more.store.StoreUtils.isWithinSevenDays(stickOpenAt);
            // The 0x8 and 0x4 bits record which branch was taken; no later check reads them.
            if((dirtyFlags & 0x3) != 0) {
                if(stickIsWithinSevenDays) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // StoreUtils.isWithinSevenDays(stick.openAt) ? View.VISIBLE : View.INVISIBLE
            if (!stickIsWithinSevenDays) {
                    // INVISIBLE rather than GONE keeps the badge's space, so the layout does not
                    // shift between new sticks and old ones.
                    mboundView3Visibility = View.INVISIBLE;
            }
        }
        if ((dirtyFlags & 0x3) != 0) {

            this.mboundView3.setVisibility(mboundView3Visibility);
            com.naver.vapp.base.bindingadapter.Converter.bindImageUrlTypeTransform(this.thumbView, stickFirstImage, "LIGHT_STICK_MEDIUM", com.naver.vapp.base.ImageTransform.None);
        }
        if ((dirtyFlags & 0x2) != 0) {

            // Elevation comes from a dimension resource and does not depend on the stick, so it is
            // applied only on a full invalidate.
            com.naver.vapp.base.bindingadapter.BindingAdapters.setCardElevationCompat(this.mNewmboundView1, this.mNewmboundView1.getResources().getDimension(R.dimen.P0));
        }
    }
}
