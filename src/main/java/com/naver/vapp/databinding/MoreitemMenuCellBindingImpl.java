package com.naver.vapp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.naver.vapp.base.widget.AlphaPressedImageView;

/**
 * Dirty flags: bit 0x1 is the title, 0x2 the drawable, 0x4 a full rebind; executeBindings tests
 * title with 0x5 and drawable with 0x6 so a full rebind refreshes both.
 */
public class MoreitemMenuCellBindingImpl extends MoreitemMenuCellBinding {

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
    private final ConstraintLayout mboundView0;

    public MoreitemMenuCellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the count of views mapped from the layout; indices 0 to 2 are read in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MoreitemMenuCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AlphaPressedImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // Tags are cleared after mapping so the views no longer carry binding tags.
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // Sets the full-rebind flag so the first pass writes both views even if no variable is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of OR-ing because 0x4 already covers every view.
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
        // BR.titleResId and BR.imageDrawable must match the ids passed to notifyPropertyChanged in the setters; an unknown
        // id returns false.
        if (com.naver.vapp.BR.titleResId == variableId) {
            setTitleResId((Integer) variable);
        }
        else if (com.naver.vapp.BR.imageDrawable == variableId) {
            setImageDrawable((Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleResId(@Nullable Integer TitleResId) {
        this.mTitleResId = TitleResId;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.titleResId);
        super.requestRebind();
    }
    @Override
    public void setImageDrawable(@Nullable Drawable ImgRes) {
        this.mImageDrawable = ImgRes;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.imageDrawable);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock so a setter running during the pass marks a
        // fresh rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer titleResId = mTitleResId;
        int titleResIdSafeUnbox = 0;
        android.graphics.drawable.Drawable imageDrawable = mImageDrawable;

        if ((dirtyFlags & 0x5L) != 0) {
            // A null title becomes 0 here, and 0 is what gets passed on to setText.
            titleResIdSafeUnbox = ViewDataBinding.safeUnbox(titleResId);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.icon, imageDrawable);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.name.setText(titleResIdSafeUnbox);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleResId
        flag 1 (0x2L): imageDrawable
        flag 2 (0x4L): null
    flag mapping end*/
}
