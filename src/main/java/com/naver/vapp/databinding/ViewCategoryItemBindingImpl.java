package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Dirty bits: 0x1 is the category filter, 0x2 the UkeEvent and 0x4 a full invalidate.
 */
public class ViewCategoryItemBindingImpl extends ViewCategoryItemBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout itemLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener itemClickListener;

    public ViewCategoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 3 slots: the root at 0, the item layout at 1 and the text view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewCategoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observed local fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.textView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemLayout = (android.widget.LinearLayout) bindings[1];
        this.itemLayout.setTag(null);
        setRootTag(root);
        // listeners
        itemClickListener = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // BR.ukeEvent and BR.categoryFilter must match the ids passed to notifyPropertyChanged in the two setters. An
        // unknown id returns false.
        if (com.naver.vapp.BR.ukeEvent == variableId) {
            setUkeEvent((com.naver.support.zenrorex.UkeEvent) variable);
        }
        else if (com.naver.vapp.BR.categoryFilter == variableId) {
            setCategoryFilter((tv.vlive.ui.channelhome.tab.post.PostTabFragment.CategoryFilter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUkeEvent(@Nullable com.naver.support.zenrorex.UkeEvent UkeEvent) {
        this.mUkeEvent = UkeEvent;
        synchronized(this) {
            // Bit 0x2 drives no view update. The event is read only when the item is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.ukeEvent);
        super.requestRebind();
    }
    @Override
    public void setCategoryFilter(@Nullable tv.vlive.ui.channelhome.tab.post.PostTabFragment.CategoryFilter CategoryFilter) {
        this.mCategoryFilter = CategoryFilter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.categoryFilter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String categoryFilterName = null;
        tv.vlive.ui.channelhome.tab.post.PostTabFragment.CategoryFilter categoryFilter = mCategoryFilter;

        // 0x5 means a new filter or a full invalidate. A null filter sets the text to null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (categoryFilter != null) {
                    // read categoryFilter.name2
                    categoryFilterName = categoryFilter.getName2();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, categoryFilterName);
        }
        // Attached once per full invalidate. The listener reads the current filter and event when
        // clicked.
        if ((dirtyFlags & 0x4L) != 0) {
            this.itemLayout.setOnClickListener(itemClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // categoryFilter
        tv.vlive.ui.channelhome.tab.post.PostTabFragment.CategoryFilter categoryFilter = mCategoryFilter;
        // ukeEvent
        com.naver.support.zenrorex.UkeEvent ukeEvent = mUkeEvent;

        // A null filter is still passed to onEvent. Only a null event skips the call.
        if (ukeEvent != null) {
            ukeEvent.emit(categoryFilter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
