package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.PagesDotView;
import com.naver.vapp.ui.globaltab.feed.item.BirthdayStartViewModel;

import java.util.List;

public class LayoutFeedBirthdayBindingImpl extends LayoutFeedBirthdayBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits set at creation so the first pass binds everything.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout mboundView0;

    static {
        // Only the RecyclerView is located by id; the dot view at slot 1 is found through its
        // binding tag.
        sViewsWithIds.put(R.id.pL, 2);
    }

    public LayoutFeedBirthdayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutFeedBirthdayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (PagesDotView) bindings[1], (RecyclerView) bindings[2]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tag is cleared once the dot view has been captured so later binds do not reinterpret it.
        this.pagesDotView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full invalidation; bit 1 marks a new birthday list. Either bit passes
            // the mask 3 in executeBindings.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 142 (the birthday list) is accepted; any other id returns false.
        if (142 != variableId) {
            return false;
        }
        setBirthdayList((List) variable);
        return true;
    }

    @Override // com.naver.vapp.databinding.LayoutFeedBirthdayBinding
    public void setBirthdayList(@Nullable List<BirthdayStartViewModel> birthdayList) {
        this.birthdayList = birthdayList;
        synchronized (this) {
            // Set inside the lock because executeBindings reads and clears the flags on another
            // path.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        boolean hasMultiplePages;
        int visibility;
        int pageCount = 0;
        int pageVisibility = 0;
        int size = 0;
        synchronized (this) {
            // Flags are snapshotted and cleared together so a change arriving during binding is
            // picked up by the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        List<BirthdayStartViewModel> list = this.birthdayList;
        if ((dirtyFlags & 3) != 0) {
            if (list != null) {
                // A null list counts as zero pages, so the dots are hidden rather than failing.
                size = list.size();
            }
            hasMultiplePages = size > 1;
            if ((dirtyFlags & 3) != 0) {
                // Bits 8 and 4 only record which branch was taken; nothing later reads them.
                dirtyFlags = hasMultiplePages ? dirtyFlags | 8 : dirtyFlags | 4;
            }
            // the page dots are hidden unless there is more than one page
            if (!hasMultiplePages) {
                // 8 is View.GONE. Example: a list of 1 gives size 1, dots gone; a list of 3 shows
                // 3 dots.
                pageVisibility = 8;
            }
            visibility = pageVisibility;
            pageCount = size;
        } else {
            visibility = 0;
        }
        // Views are only touched when the list or a full invalidation changed, avoiding redundant
        // layout passes.
        if ((dirtyFlags & 3) != 0) {
            this.pagesDotView.setVisibility(visibility);
            this.pagesDotView.setPageCount(pageCount);
        }
    }
}
