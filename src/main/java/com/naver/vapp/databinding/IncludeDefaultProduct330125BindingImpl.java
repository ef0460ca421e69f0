package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout i5: one image loaded from a url into a ratio frame.
 */
public class IncludeDefaultProduct330125BindingImpl extends IncludeDefaultProduct330125Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final com.naver.vapp.base.widget.RatioFrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    /**
     * All bits set until the first executeBindings; invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public IncludeDefaultProduct330125BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private IncludeDefaultProduct330125BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (com.naver.vapp.base.widget.RatioFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id BR.imageUrl is accepted; anything else returns false.
        if (com.naver.vapp.BR.imageUrl == variableId) {
            setImageUrl((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setImageUrl(@Nullable String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.imageUrl);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 forces a rebind; mask 0x3 covers it and the url bit 0x1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock so a concurrent setter is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = mImageUrl;

        if ((dirtyFlags & 0x3L) != 0) {
            // Loads at size "f588_220" with no transform; a null url is passed on as is.
            com.naver.vapp.base.bindingadapter.Converter.bindImageUrlTypeTransform(this.mboundView1, imageUrl, "f588_220", com.naver.vapp.base.ImageTransform.None);
        }
    }
}
