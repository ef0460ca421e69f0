package com.naver.vapp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.naver.vapp.R;

/**
 * Dirty bits: 0x1 for selected, 0x2 for expose and 0x4 for invalidate all. The masks are 0x5 for
 * the selection views and 0x6 for the lock.
 */
public class ItemBottomSelectBoardBodyBindingImpl extends ItemBottomSelectBoardBodyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Zu, 4);
        // Slots 4 and 5 are the only views found by id; slots 1 to 3 are views tagged in the
        // layout.
        sViewsWithIds.put(R.id.q00, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemBottomSelectBoardBodyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus ivIcon (1), imgLock (2), imgSelected (3), layoutBody (4) and
        // tvBody (5).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemBottomSelectBoardBodyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the arguments must match the superclass constructor (imgLock, imgSelected,
        // ivIcon, layoutBody, tvBody), not the order of the indices.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.imgLock.setTag(null);
        this.imgSelected.setTag(null);
        this.ivIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x5 and the 0x6 masks, so a full invalidation refreshes
                // every view.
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
        if (com.naver.vapp.BR.selected == variableId) {
            // The unboxing cast throws if the value is null or not a Boolean.
            setSelected((boolean) variable);
        }
        else if (com.naver.vapp.BR.expose == variableId) {
            setExpose((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelected(boolean IsSelected) {
        this.mSelected = IsSelected;
        synchronized(this) {
            // This bit is combined with OR, so a pending expose change is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.selected);
        super.requestRebind();
    }
    @Override
    public void setExpose(boolean Expose) {
        this.mExpose = Expose;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.expose);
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
            // Copying and clearing under the lock means a setter that runs mid-bind queues a new
            // pass and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selected = mSelected;
        boolean expose = mExpose;
        int selectedViewVISIBLEViewGONE = 0;
        int exposeViewGONEViewVISIBLE = 0;
        Drawable iconDrawable = null;

        // For example, after only setExpose the flags are 0x2, which fails 0x5, so the icon is not
        // reloaded.
        if ((dirtyFlags & 0x5L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {
                if(selected) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
            }

            iconDrawable = AppCompatResources.getDrawable(ivIcon.getContext(), (selected) ? R.drawable.sf : R.drawable.rf);
            selectedViewVISIBLEViewGONE = ((selected) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {
                if(expose) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // the lock icon is hidden while the board is exposed
            exposeViewGONEViewVISIBLE = ((expose) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The lock is visible unless the board is exposed.
            this.imgLock.setVisibility(exposeViewGONEViewVISIBLE);
        }
        // GONE removes the check mark from the layout entirely, so the row can change width when
        // selection toggles.
        if ((dirtyFlags & 0x5L) != 0) {
            this.imgSelected.setVisibility(selectedViewVISIBLEViewGONE);
            ImageViewBindingAdapter.setImageDrawable(this.ivIcon, iconDrawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
