package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

public class ItemVideolistHeaderBindingImpl extends ItemVideolistHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no binding expressions still need slots: TW→2 (subTitleView), UW→3
        // (switchTextView), XS→4 (switchButton); slots 0 and 1 come from tagged bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.TW, 2);
        sViewsWithIds.put(R.id.UW, 3);
        sViewsWithIds.put(R.id.XS, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemVideolistHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 must cover the highest slot index (4) in sViewsWithIds plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemVideolistHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (com.naver.vapp.base.widget.SwitchView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.group.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id BR.data here is the BR id for data; it is the same number as viewModel in the chat
        // binding because BR ids are shared per variable name across layouts.
        if (com.naver.vapp.BR.data == variableId) {
            setData((com.naver.vapp.ui.playback.menu.playlist.VideoListHeaderData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.naver.vapp.ui.playback.menu.playlist.VideoListHeaderData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.data);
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
        int dataCanAutoPlayGroupAndroidVisibilityVisibleGroupAndroidVisibilityGone = 0;
        com.naver.vapp.ui.playback.menu.playlist.VideoListHeaderData data = mData;
        boolean dataCanAutoPlay = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // Null data leaves canAutoPlay false, so the group becomes GONE.
                if (data != null) {
                    // read data.canAutoPlay
                    dataCanAutoPlay = data.getCanAutoPlay();
                }
            // The 0x4/0x8 bits only record which branch was taken; nothing later reads them, and
            // the local copy is discarded.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataCanAutoPlay) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read data.canAutoPlay ? View.VISIBLE : View.GONE
                dataCanAutoPlayGroupAndroidVisibilityVisibleGroupAndroidVisibilityGone = ((dataCanAutoPlay) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.group.setVisibility(dataCanAutoPlayGroupAndroidVisibilityVisibleGroupAndroidVisibilityGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
