package com.naver.vapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

/**
 * Shows the video count, comma separated, and the current sort type.
 */
public class ItemSearchVideoFilterBindingImpl extends ItemSearchVideoFilterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the YY view index 3 in the mapped array, matching the totalCountTitleTv argument,
     * which this class never binds.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.YY, 3);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final TextView videoCountTv;

    public ItemSearchVideoFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views: 0 root, 1 count text, 2 sort text, 3 title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemSearchVideoFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.videoCountTv = (android.widget.TextView) bindings[1];
        this.videoCountTv.setTag(null);
        this.sortTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the full rebind; it is part of both masks in executeBindings, so both
            // texts refresh.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids BR.sortType and BR.videoCount are the only variables; any other id returns false.
        if (com.naver.vapp.BR.sortType == variableId) {
            setSortType((String) variable);
        }
        else if (com.naver.vapp.BR.videoCount == variableId) {
            setVideoCount((Long) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSortType(@Nullable String sortType) {
        this.sortType = sortType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.sortType);
        super.requestRebind();
    }

    @Override
    public void setVideoCount(@Nullable Long videoCount) {
        this.videoCount = videoCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.videoCount);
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
        // sortType
        String sortType = this.sortType;
        // videoCount
        Long videoCount = this.videoCount;

        // 0x6 = count changed (0x2) or full invalidate (0x4); formatting is left to the adapter,
        // including a null count.
        if ((dirtyFlags & 0x6L) != 0) {
            com.naver.vapp.base.bindingadapter.Converter.bindCommaSeparatedLong(this.videoCountTv, videoCount);
        }
        // 0x5 = sort type changed (0x1) or full invalidate.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sortTv, sortType);
        }
    }
}
