/*
 * Implements the layout binding over five views: a root FrameLayout and four ImageViews, filled in
 * order by the back drawable, the url image, the front drawable and the border drawable. Each
 * setter stores its value, ORs in its own dirty bit under the object lock and requests a rebind.
 * executeBindings then copies and clears the bits and updates only the ImageViews whose bit, or
 * the full-rebind bit 0x10, is set. No variable is observable, so onFieldChange ignores every
 * call.
 */
package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class IncludeDefaultMoment119159BindingImpl extends IncludeDefaultMoment119159Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public IncludeDefaultMoment119159BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the bindings array: index 0 is the root and 1 to 4 are the ImageViews,
        // with no included layouts or id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IncludeDefaultMoment119159BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, so any pending field bit is dropped, but
                // every mask in executeBindings includes 0x10, so all views are redone anyway.
                mDirtyFlags = 0x10L;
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
            return variableSet;
    }

    public void setUrl(@Nullable String Url) {
        this.mUrl = Url;
        synchronized(this) {
            // Locked because executeBindings reads and clears the same flags, so a bit set during
            // a pass survives for the next one.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public void setBackResId(int BackResId) {
        this.mBackResId = BackResId;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public void setFrontResId(int FrontResId) {
        this.mFrontResId = FrontResId;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    public void setBorderId(int BorderId) {
        this.mBorderId = BorderId;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each mask pairs one field bit with 0x10. Example: after only setUrl, dirtyFlags is 0x1;
        // 0x1 & 0x12 is 0, 0x1 & 0x11 is 1, and 0x1 & 0x14 and 0x1 & 0x18 are 0, so only
        // mboundView2 is rebound.
        if ((dirtyFlags & 0x12L) != 0) {
            com.naver.vapp.base.bindingadapter.Converter.bindDrawableResType(this.mboundView1, mBackResId, "BIG");
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // mUrl is read outside the lock, and a null url is handed to the converter unchanged.
            com.naver.vapp.base.bindingadapter.Converter.bindImageUrlType(this.mboundView2, mUrl, "BIG");
        }
        if ((dirtyFlags & 0x14L) != 0) {
            com.naver.vapp.base.bindingadapter.Converter.bindDrawableResType(this.mboundView3, mFrontResId, "BIG");
        }
        if ((dirtyFlags & 0x18L) != 0) {
            com.naver.vapp.base.bindingadapter.Converter.bindDrawableResType(this.mboundView4, mBorderId, "BIG");
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): url
        flag 1 (0x2L): backResId
        flag 2 (0x4L): frontResId
        flag 3 (0x8L): borderId
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
