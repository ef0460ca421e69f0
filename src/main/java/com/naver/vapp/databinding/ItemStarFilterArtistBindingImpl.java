package com.naver.vapp.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

/**
 * Binds a StarFilterArtistItem and also observes the item's selected flag, so selection changes
 * redraw without a new setItem.
 */
public class ItemStarFilterArtistBindingImpl extends ItemStarFilterArtistBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.naver.vapp.base.widget.RoundCornerImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public ItemStarFilterArtistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 5 covers the root at index 0 plus the bound views at indices 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemStarFilterArtistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for the item's selected observable.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            );
        this.layoutProfile.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.naver.vapp.base.widget.RoundCornerImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x7 and 0x6 masks, so every view is rebound and the click
                // listener is set.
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
        if (com.naver.vapp.BR.item == variableId) {
            setItem((com.naver.vapp.ui.channeltab.channelhome.board.content.item.StarFilterArtistItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.naver.vapp.ui.channeltab.channelhome.board.content.item.StarFilterArtistItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Only the item bit is set here; the selected bit is raised separately by the
            // observable.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the slot registered with the selected observable in executeBindings.
                return onSelectedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onSelectedChanged(androidx.databinding.ObservableBoolean ViewModelSelected, int fieldId) {

        // ObservableBoolean reports a value change with field id 0. Any other id returns false,
        // and no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        com.naver.vapp.ui.channeltab.channelhome.board.content.item.StarFilterArtistItem item = mItem;
        boolean itemJavaLangObjectNull = false;



        // A click with no item bound does nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {




            item.applyFilter();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.vapp.ui.channeltab.channelhome.board.content.item.StarFilterArtistItem item = mItem;
        boolean itemNameNotEmpty = false;
        java.lang.String itemNameText = null;
        java.lang.String profileImageUrl = null;
        boolean itemMemberFilterEnabled = false;
        java.lang.String itemName = null;
        boolean viewModelSelectedGet = false;

        // 0x7 covers item, selection or full invalidation. Item properties are re-read only under
        // 0x6, while the selected observable is re-read on every pass.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (item != null) {
                    profileImageUrl = item.getProfileImageUrl();
                    itemMemberFilterEnabled = item.getMemberFilterEnabled();
                    itemName = item.getName();
                }
                // A null item or a null name counts as empty.
                itemNameNotEmpty = !TextUtils.isEmpty(itemName);
                if ((dirtyFlags & 0x6L) != 0) {
                    if (itemNameNotEmpty) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }
            }
            androidx.databinding.ObservableBoolean viewModelSelected = null;
            if (item != null) {
                viewModelSelected = item.getSelected();
            }
            // Keeps slot 0 listening to the current item's observable. A new item moves the
            // listener; a null item leaves nothing observed.
            updateRegistration(0, viewModelSelected);
            if (viewModelSelected != null) {
                viewModelSelectedGet = viewModelSelected.get();
            }
        }
        // This runs only under the item bits. On a selection-only pass, itemNameNotEmpty keeps its
        // false default and must not switch the label to the fallback.
        if ((dirtyFlags & 0x6L) != 0) {
            // fall back to a default label when the name is empty
            itemNameText = itemNameNotEmpty ? itemName : this.mboundView4.getResources().getString(R.string.h2);
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // Selection state goes to all three views so they stay in step. A null item or a null
            // observable gives false.
            com.naver.vapp.base.bindingadapter.BindingAdapters.setViewSelected(this.layoutProfile, viewModelSelectedGet);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setViewSelected(this.mboundView3, viewModelSelectedGet);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setViewSelected(this.mboundView4, viewModelSelectedGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.naver.vapp.base.widget.RoundCornerImageView.bindThumbnailUrl(this.mboundView2, profileImageUrl);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.mboundView3, itemMemberFilterEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemNameText);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only the image at index 2 takes clicks, not the whole row. It is set only on full
            // invalidation, since the listener never changes.
            this.mboundView2.setOnClickListener(mCallback5);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Item.selected
        flag 1 (0x2L): Item
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): Item.name is empty
        flag 4 (0x10L): Item.name is not empty
    flag mapping end*/
}
