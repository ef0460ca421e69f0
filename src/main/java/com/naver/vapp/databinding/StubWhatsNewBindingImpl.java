package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.model.feed.HomeBannerModel;

import java.util.List;

/**
 * Binds a list of banner models to a page-indicator view; the dot row is shown only when there is
 * more than one banner.
 */
public class StubWhatsNewBindingImpl extends StubWhatsNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The recycler view has an id but no binding expression, so it is located by id into slot
        // 2 rather than by tag.
        sViewsWithIds.put(R.id.pL, 2);
        sViewsWithIds.put(R.id.indicator, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // alternate constructor
    public StubWhatsNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root layout, 1 the dot view, 2 the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private StubWhatsNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields; the list is a plain variable, so only setViewModel
        // triggers a rebind.
        super(bindingComponent, root, 0
            , (com.naver.vapp.base.widget.PagesDotView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2], (tv.vlive.ui.widget.PagesView) bindings[3]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags that mapBindings used to locate views leaves them free for other use.
        this.mboundView0.setTag(null);
        this.pagesDotView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the "everything" bit; with 0x1 it forms the mask 0x3 that every
                // binding block tests.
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
        // 142 is the generated id for the viewModel variable; any other id is reported as not
        // handled.
        if (com.naver.vapp.BR.pages == variableId) {
            setPages((List<HomeBannerModel>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPages(@Nullable List<HomeBannerModel> ViewModel) {
        this.mPages = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks only the list as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.pages);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock so changes made during the rebind set
            // fresh bits and schedule another pass.
            mDirtyFlags = 0;
        }
        java.util.List<HomeBannerModel> viewModel = mPages;
        int viewModelSize = 0;
        boolean viewModelSizeGreaterThan1 = false;
        int pagesDotViewVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null list counts as size 0, so the dots are hidden and the page count becomes
                // 0.
                if (viewModel != null) {
                    // read viewModel.size()
                    viewModelSize = viewModel.size();
                }


                // read viewModel.size() > 1
                viewModelSizeGreaterThan1 = (viewModelSize) > (1);
            // Bits 0x4 and 0x8 record which branch of the size test was taken; nothing below reads
            // them.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelSizeGreaterThan1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read viewModel.size() > 1 ? View.VISIBLE : View.GONE
                pagesDotViewVisibility = ((viewModelSizeGreaterThan1) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Exactly one banner gives GONE, since the test is size > 1; two banners give VISIBLE
            // with a page count of 2.
            this.pagesDotView.setVisibility(pagesDotViewVisibility);
            this.pagesDotView.setPageCount(viewModelSize);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
