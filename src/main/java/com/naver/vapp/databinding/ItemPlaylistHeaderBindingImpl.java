package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a PlaylistHeaderData to the header row, setting title, current index, total count and the
 * visibility of the auto-play group.
 */
public class ItemPlaylistHeaderBindingImpl extends ItemPlaylistHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views listed here have ids but no binding expressions; mapBindings places them at these
        // slots of the bindings array, after the bound views at 0 to 4.
        sViewsWithIds.put(com.naver.vapp.R.id.vh, 5);
        sViewsWithIds.put(com.naver.vapp.R.id.oq, 6);
        sViewsWithIds.put(com.naver.vapp.R.id.UW, 7);
        sViewsWithIds.put(com.naver.vapp.R.id.XS, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPlaylistHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root, 1 to 4 are views with binding expressions, 5 to 8 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemPlaylistHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (com.naver.vapp.base.widget.SwitchView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Tags on bound views are cleared after mapBindings has read them.
        this.group.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textPage.setTag(null);
        this.textTitle.setTag(null);
        this.textTotalPage.setTag(null);
        setRootTag(root);
        // A new binding starts fully dirty, so the first executeBindings fills every view even if
        // setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the "all" bit and bit 0x1 is the data bit; executeBindings tests 0x3,
                // so either one rebinds every view.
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
        // BR.data is the variable id this layout accepts; any other id returns false so the caller can
        // tell the variable was not applied.
        if (com.naver.vapp.BR.data == variableId) {
            setData((com.naver.vapp.ui.playback.menu.playlist.PlaylistHeaderData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.naver.vapp.ui.playback.menu.playlist.PlaylistHeaderData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock so a change made during binding sets fresh
        // bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataPlaylistHeaderTitle = null;
        int dataCurrentIndex = 0;
        int groupVISIBLEGroupGONE = 0;
        java.lang.String dataTotalItemsJavaLangStringValueOf = null;
        java.lang.String dataCurrentIndexJavaLangStringValueOf = null;
        com.naver.vapp.ui.playback.menu.playlist.PlaylistHeaderData data = mData;
        boolean dataAutoPlayable = false;
        int dataTotalItems = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With null data, the defaults stay: null title, "0" for both counts, and the
                // group GONE.
                if (data != null) {
                    // read data.autoPlayable
                    dataAutoPlayable = data.getCanAutoPlay();
                    // read data.headerTitle
                    dataPlaylistHeaderTitle = data.getTitle();
                    // read data.totalItems
                    dataTotalItems = data.getTotalCount();
                    // read data.currentIndex
                    dataCurrentIndex = data.getCurrentPos();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if(dataAutoPlayable) {
                        // Bits 0x4 and 0x8 only record which branch of the visibility choice was
                        // taken; nothing later reads them.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            if ((dirtyFlags & 0x3L) != 0) {

                groupVISIBLEGroupGONE = ((dataAutoPlayable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

                // read String.valueOf(data.totalItems)
                dataTotalItemsJavaLangStringValueOf = java.lang.String.valueOf(dataTotalItems);
                // read String.valueOf(data.currentIndex)
                dataCurrentIndexJavaLangStringValueOf = java.lang.String.valueOf(dataCurrentIndex);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.group.setVisibility(groupVISIBLEGroupGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPage, dataCurrentIndexJavaLangStringValueOf);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, dataPlaylistHeaderTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTotalPage, dataTotalItemsJavaLangStringValueOf);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
