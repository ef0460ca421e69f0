package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds desc and title into two text views; bit 1 marks desc, bit 2 title, bit 4 a full rebind.
 */
public class ItemTableRadioTitleBindingImpl extends ItemTableRadioTitleBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // Reusable references to views
    private final ConstraintLayout rootLayout;
    private final TextView descView;
    private long dirtyFlags = -1L;

    public ItemTableRadioTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView) {
        // Three views are mapped from the layout: root, title and description, in that order of
        // index.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 3, sIncludes, sViewsWithIds));
    }

    private ItemTableRadioTitleBindingImpl(DataBindingComponent component, View rootView, Object[] bindings) {
        super(component, rootView, 0, (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tags drops the markers used while mapping, so the views can carry other
        // tags afterwards.
        this.rootLayout.setTag(null);
        this.descView = (TextView) bindings[2];
        this.descView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(rootView);

        // Marks everything dirty so the first binding pass writes both texts even if neither
        // setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone forces both masks below (0x5 and 0x6) to match, refreshing desc and
            // title together.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int id, @Nullable Object variable) {
        switch (id) {
            // Ids 40 and 132 must match the ids passed to notifyPropertyChanged in the setters;
            // any other id is reported as not handled.
            case 40:
                setDesc((String) variable);
                break;
            case 132:
                setTitle((String) variable);
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound here, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void setDesc(@Nullable String Desc) {
        this.desc = Desc;
        synchronized (this) {
            // Flag is set under the lock because executeBindings reads and clears it under the
            // same lock.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.desc);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a setter racing with this
            // pass sets new bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String desc = this.desc;
        String title = this.title;
        // 0x5 is desc (1) or full rebind (4); 0x6 is title (2) or full rebind (4).
        long dirtyFlagsHelper1 = dirtyFlags & 0x5L;
        long dirtyFlagsHelper2 = dirtyFlags & 0x6L;

        if (dirtyFlagsHelper1 != 0L) {
            TextViewBindingAdapter.setText(this.descView, desc);
        }
        if (dirtyFlagsHelper2 != 0L) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
}
