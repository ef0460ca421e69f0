package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a single view whose height follows the item; the whole layout is the root view, held as
 * mboundView0.
 */
public class ItemEmptySpaceBindingImpl extends ItemEmptySpaceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.view.View mboundView0;

    public ItemEmptySpaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has one bound view (the root) and no includes or id-only views, so the
        // bindings array has length 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemEmptySpaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the "null" flag (bit 1); executeBindings tests 0x3, so a full
                // invalidate still reapplies the height.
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
        if (com.naver.vapp.BR.item == variableId) {
            setItem((com.naver.vapp.ui.playback.menu.playlist.PlaylistEmptySpaceItemData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.naver.vapp.ui.playback.menu.playlist.PlaylistEmptySpaceItemData ViewModel) {
        this.mItem = ViewModel;
        synchronized(this) {
            // Bit 0 marks the item as changed; the rebind is scheduled right after, outside the
            // lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.item);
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
        float itemHeight = 0.0f;
        com.naver.vapp.ui.playback.menu.playlist.PlaylistEmptySpaceItemData item = this.mItem;

        // Both the item flag and the invalidate flag trigger this; with a null item the height
        // stays 0.0f.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.height
                    itemHeight = item.getHeightForPortrait();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item therefore binds a height of 0, not the previous height.
            com.naver.vapp.base.bindingadapter.Converter.bindLayoutHeight(this.mboundView0, itemHeight);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    */
}
