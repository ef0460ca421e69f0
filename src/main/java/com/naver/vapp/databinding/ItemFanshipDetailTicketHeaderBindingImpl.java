/*
 * Implements the ticket header binding. mapBindings collects five views, listed by id, into slots
 * 1 to 5 and passes them to the superclass constructor, with the LinearLayout root staying at slot
 * 0. No variables are bound, so setVariable always returns false and executeBindings only clears
 * the dirty flags.
 */
package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds layout item_fanship_detail_ticket_header: the ticket package header of the fanship detail (FanshipDetailTicketHeaderHolder fills its views by id).
 */
public class ItemFanshipDetailTicketHeaderBindingImpl extends ItemFanshipDetailTicketHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The constructor reads these same slot numbers: tvTitle 1, tvBeforeAfter 2, tableLayout
        // 3, tvRecruitingPeriod 4, tvActPeriod 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.naver.vapp.R.id.tvTitle, 1);
        sViewsWithIds.put(com.naver.vapp.R.id.tvBeforeAfter, 2);
        sViewsWithIds.put(com.naver.vapp.R.id.tableLayout, 3);
        sViewsWithIds.put(com.naver.vapp.R.id.tvRecruitingPeriod, 4);
        sViewsWithIds.put(com.naver.vapp.R.id.tvActPeriod, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemFanshipDetailTicketHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the five mapped views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemFanshipDetailTicketHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the TableLayout first and then the four TextViews, so the argument
        // order differs from the slot order. Changing either this list or the table above means
        // checking the other, or a view lands in the wrong field or fails the cast.
        super(bindingComponent, root, 0
            , (android.widget.TableLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting rather than OR-ing replaces the initial all-ones value with the one bit
                // this binding uses.
                mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
