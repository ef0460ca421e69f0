package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.naver.vapp.ui.globaltab.discover.StringResource;

/**
 * Binds one TextView's text from titleResource.resId; the layout has two tagged views, a
 * RelativeLayout root and the TextView.
 */
public class ViewHomeSubTitleBindingImpl extends ViewHomeSubTitleBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    /**
     * Starts at -1 so every bit is dirty before the constructor's invalidateAll narrows it to the
     * full-invalidate bit 0x2.
     */
    private long mDirtyFlags = -1L;

    public ViewHomeSubTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of bound views and must match the bindings array indices 0 and 1
        // read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewHomeSubTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the tags removes the binding markers once the views are captured, leaving
        // setRootTag as the tag the root keeps.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the "everything" bit; executeBindings tests against 0x3, so this alone
                // forces the text to be rebound.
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
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.titleResource is the variable id used for titleResource; setVariable returns false for any other
        // id so callers can tell the variable was not taken.
        if (113 == variableId) {
            setTitleResource((StringResource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleResource(@Nullable StringResource TitleResource) {
        this.mTitleResource = TitleResource;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(113);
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
            // Flags are read and cleared under the lock so a change arriving during binding sets a
            // fresh bit and triggers another pass rather than being lost.
            mDirtyFlags = 0;
        }
        StringResource titleResource = mTitleResource;

        // A null titleResource leaves the id at 0, which is what gets passed to the text adapter.
        int titleResourceResId = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                if (titleResource != null) {
                    // read titleResource.resId
                    titleResourceResId = titleResource.resId;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.naver.vapp.base.bindingadapter.Converter.bindTextResId(this.mboundView1, titleResourceResId);
        }
    }
    /* flag mapping
        flag 0 (0x1L): titleResource
        flag 1 (0x2L): null
    flag mapping end*/
}
