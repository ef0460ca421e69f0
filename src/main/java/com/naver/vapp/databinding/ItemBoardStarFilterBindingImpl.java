package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds a star filter item to a RecyclerView; the item's items LiveData is observed as local field
 * 0.
 */
public class ItemBoardStarFilterBindingImpl extends ItemBoardStarFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final FrameLayout mboundView0;

    /**
     * Starts with every bit set so any pending check before the constructor's invalidateAll
     * reports work to do.
     */
    private long mDirtyFlags = -1L;

    public ItemBoardStarFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemBoardStarFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, for the observed items LiveData.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvStarFilter.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for "everything"; 0x1 is the items LiveData and 0x2 is the item
                // variable.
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
        // Only variable id BR.item is accepted; any other id returns false so the caller can try
        // elsewhere.
        if (com.naver.vapp.BR.item == variableId) {
            setItem((com.naver.vapp.ui.channeltab.channelhome.board.content.item.BoardStarFilterItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.naver.vapp.ui.channeltab.channelhome.board.content.item.BoardStarFilterItem ViewModel) {
        this.mItem = ViewModel;
        synchronized(this) {
            // Marks the item dirty so the next pass re-reads its items LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((androidx.lifecycle.MutableLiveData<java.util.List<com.naver.vapp.ui.channeltab.channelhome.board.content.item.StarFilterArtistItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.lifecycle.MutableLiveData<java.util.List<com.naver.vapp.ui.channeltab.channelhome.board.content.item.StarFilterArtistItem>> ViewModelItems, int fieldId) {
        // Only a whole-value change (field id 0) of the LiveData dirties the binding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and cleared under the lock so changes arriving during binding queue
            // a fresh pass.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.util.List<com.naver.vapp.ui.channeltab.channelhome.board.content.item.StarFilterArtistItem>> viewModelItemsGet = null;
        java.util.List<com.naver.vapp.ui.channeltab.channelhome.board.content.item.StarFilterArtistItem> viewModelItemsGetValue = null;
        com.naver.vapp.ui.channeltab.channelhome.board.content.item.BoardStarFilterItem item = mItem;

        if ((dirtyFlags & 0x7L) != 0) {
                if (item != null) {
                    viewModelItemsGet = item.getStarFilterList();
                }
            // Called even when the item is null, so the old LiveData stops being observed.
            updateLiveDataRegistration(0, viewModelItemsGet);

                if (viewModelItemsGet != null) {
                    viewModelItemsGetValue = viewModelItemsGet.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on any dirty bit; a null item or unset LiveData value passes null to the
            // adapter.
            com.naver.vapp.base.bindingadapter.BindingAdapters.setItems(this.rvStarFilter, viewModelItemsGetValue);
        }
    }
}
