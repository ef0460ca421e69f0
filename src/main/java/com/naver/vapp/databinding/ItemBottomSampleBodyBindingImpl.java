package com.naver.vapp.databinding;

import android.content.Context;
import android.content.res.ColorStateList;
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
 * Recomputes the text color and selection drawable from mDarkMode whenever bit 0x1 (dark mode set)
 * or 0x2 (invalidate all) is dirty.
 */
public class ItemBottomSampleBodyBindingImpl extends ItemBottomSampleBodyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 3 in the bindings array must match the cast used for ivIcon in the constructor
        // below.
        sViewsWithIds.put(R.id.ot, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemBottomSampleBodyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root (0), tvBody (1), imgSelected (2) and the id-mapped ivIcon (3).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemBottomSampleBodyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are cleared once the views are resolved so that a later bind does not see them as
        // unbound.
        this.imgSelected.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBody.setTag(null);
        setRootTag(root);
        // Schedules the first bind so that the views show the default state before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending bits, and 0x2 alone still passes the 0x3 mask
                // in executeBindings.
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
        // BR.darkMode is the dark-mode id; any other id returns false so that the caller knows the variable
        // was not taken.
        if (com.naver.vapp.BR.darkMode == variableId) {
            setDarkMode((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDarkMode(@Nullable Boolean DarkMode) {
        this.mDarkMode = DarkMode;
        synchronized(this) {
            // Takes the lock because bindings can run on another frame while this setter runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.darkMode);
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
            // Reads and clears the flags in one step, so a change that arrives during the bind
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean darkMode = mDarkMode;
        ColorStateList bodyTextColor = null;
        Drawable selectedDrawable = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null darkMode unboxes to false, so it gets the light resources.
            boolean darkModeBoolean = ViewDataBinding.safeUnbox(darkMode);

            if ((dirtyFlags & 0x3L) != 0) {
                if(darkModeBoolean) {
                    // These branch bits go only into the local copy and never affect which views
                    // are set.
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }

            bodyTextColor = AppCompatResources.getColorStateList(tvBody.getContext(), (darkModeBoolean) ? R.color.nl : R.color.pl);
            Context selectedContext = imgSelected.getContext();
            selectedDrawable = AppCompatResources.getDrawable(selectedContext, (darkModeBoolean) ? R.drawable.u4 : R.drawable.t4);
        }
        // Both views are always updated together, even when only one resource changed.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imgSelected, selectedDrawable);
            this.tvBody.setTextColor(bodyTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
