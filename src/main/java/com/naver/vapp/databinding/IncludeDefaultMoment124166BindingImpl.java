package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a merged layout whose root is an array of views, so there is no single root view and the
 * four image views come straight from the bindings array.
 */
public class IncludeDefaultMoment124166BindingImpl extends IncludeDefaultMoment124166Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;

    /**
     * All bits start set so that nothing counts as bound before the first executeBindings;
     * invalidateAll then narrows this to the full-rebind bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public IncludeDefaultMoment124166BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] root) {
        // Four bound views are mapped; the views array, not one root, is scanned.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private IncludeDefaultMoment124166BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], 0
        );
        this.mboundView1 = (android.widget.ImageView) bindings[0];
        // Clearing the tag stops the view from being matched again as a binding target.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[1];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[2];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[3];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Schedules the first pass so every view is filled even if no variable is ever set.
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
        // Ids BR.url, BR.defaultBackResId and BR.frontResId must match the setters below; any other id returns false so the
        // caller knows the variable belongs elsewhere.
        if (com.naver.vapp.BR.url == variableId) {
            setUrl((String) variable);
        } else if (com.naver.vapp.BR.defaultBackResId == variableId) {
            setDefaultBackResId((Integer) variable);
        } else if (com.naver.vapp.BR.frontResId == variableId) {
            setFrontResId((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUrl(@Nullable String Url) {
        this.mUrl = Url;
        synchronized (this) {
            // Bit 0x1 marks the url as changed; executeBindings tests it with masks 0x9.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.url);
        super.requestRebind();
    }

    @Override
    public void setDefaultBackResId(@Nullable Integer DefaultBackResId) {
        this.mDefaultBackResId = DefaultBackResId;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.defaultBackResId);
        super.requestRebind();
    }

    @Override
    public void setFrontResId(@Nullable Integer FrontResId) {
        this.mFrontResId = FrontResId;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.frontResId);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 means rebind everything; each mask in executeBindings includes it.
            mDirtyFlags = 0x8L;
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
            // Flags are copied and cleared under the lock so a setter racing with this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String uRL = mUrl;
        java.lang.Integer defaultBackResId = mDefaultBackResId;
        java.lang.Integer frontResId = mFrontResId;

        int androidxDatabindingViewDataBindingSafeUnboxDefaultBackResId = 0;
        int androidxDatabindingViewDataBindingSafeUnboxFrontResId = 0;

        // Mask 0xa is 0x8 plus 0x2: a full rebind or a new back resource id.
        if ((dirtyFlags & 0xaL) != 0) {
            // A null Integer becomes 0 here rather than throwing on unboxing.
            androidxDatabindingViewDataBindingSafeUnboxDefaultBackResId = androidx.databinding.ViewDataBinding.safeUnbox(defaultBackResId);
        }
        // Mask 0xc is 0x8 plus 0x4: a full rebind or a new front resource id.
        if ((dirtyFlags & 0xcL) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxFrontResId = androidx.databinding.ViewDataBinding.safeUnbox(frontResId);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            com.naver.vapp.base.bindingadapter.Converter.bindDrawableResType(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxDefaultBackResId, "BIG");
        }
        if ((dirtyFlags & 0x9L) != 0) {
            com.naver.vapp.base.bindingadapter.Converter.bindImageUrlType(this.mboundView3, uRL, "BIG");
        }
        if ((dirtyFlags & 0xcL) != 0) {
            com.naver.vapp.base.bindingadapter.Converter.bindDrawableResType(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxFrontResId, "BIG");
        }
    }
}
