package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout h5: a back drawable and an image url, both drawn with rounded corners.
 */
public class IncludeDefaultMoment138104BindingImpl extends IncludeDefaultMoment138104Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    /**
     * All bits set until the first executeBindings; invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public IncludeDefaultMoment138104BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private IncludeDefaultMoment138104BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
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
        // Ids BR.backResId and BR.url must match the setters; unknown ids return false.
        if (com.naver.vapp.BR.backResId == variableId) {
            setBackResId((Integer) variable);
        } else if (com.naver.vapp.BR.url == variableId) {
            setUrl((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBackResId(@Nullable Integer BackResId) {
        this.mBackResId = BackResId;
        synchronized (this) {
            // Bit 0x1 is the back resource id; checked with mask 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.backResId);
        super.requestRebind();
    }

    @Override
    public void setUrl(@Nullable String Url) {
        this.mUrl = Url;
        synchronized (this) {
            // Bit 0x2 is the url; checked with mask 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.url);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 forces every view to rebind, so it is part of every mask.
            mDirtyFlags = 0x4L;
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
            // Copy and clear under the lock so changes arriving during this pass are kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer backResId = mBackResId;
        java.lang.String uRL = mUrl;

        int androidxDatabindingViewDataBindingSafeUnboxBackResId = 0;

        // Mask 0x5 is a full rebind or a new back resource id; a null id unboxes to 0.
        if ((dirtyFlags & 0x5L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxBackResId = androidx.databinding.ViewDataBinding.safeUnbox(backResId);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.naver.vapp.base.bindingadapter.Converter.bindDrawableResTypeTransform(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxBackResId, "BIG", com.naver.vapp.base.ImageTransform.RoundedCorner);
        }
        // Mask 0x6 is a full rebind or a new url.
        if ((dirtyFlags & 0x6L) != 0) {
            com.naver.vapp.base.bindingadapter.Converter.bindImageUrlTypeTransform(this.mboundView2, uRL, "BIG", com.naver.vapp.base.ImageTransform.RoundedCorner);
        }
    }
}
