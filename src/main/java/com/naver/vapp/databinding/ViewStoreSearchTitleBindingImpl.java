package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Writes the product summary's title and count into the two text views.
 */
public class ViewStoreSearchTitleBindingImpl extends ViewStoreSearchTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are bound by id only, so the bindings array holds just the three tagged views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Starting from -1 means every bit is set, so the first pass binds everything.
     */
    private long mDirtyFlags = -1L;
    public ViewStoreSearchTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewStoreSearchTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means "all"; 0x1 means the summary changed, and executeBindings tests
                // both bits with the 0x3 mask.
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
        // The id BR.productSummary has to equal the generated BR id for productSummary, or setVariable will not
        // recognise it.
        if (com.naver.vapp.BR.productSummary == variableId) {
            setProductSummary((com.naver.vapp.ui.globaltab.more.store.search.v2.StoreSearchPageBaseFragment.ProductSummary) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProductSummary(@Nullable com.naver.vapp.ui.globaltab.more.store.search.v2.StoreSearchPageBaseFragment.ProductSummary ProductSummary) {
        this.mProductSummary = ProductSummary;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.productSummary);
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
            // Copying and clearing under the lock keeps any change that arrives during the bind
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productSummaryTitle = null;
        int productSummaryCount = 0;
        com.naver.vapp.ui.globaltab.more.store.search.v2.StoreSearchPageBaseFragment.ProductSummary productSummary = mProductSummary;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null summary the title is cleared and the count passed is 0, so the row
                // still renders and no NPE is thrown.
                if (productSummary != null) {
                    // read productSummary.title
                    productSummaryTitle = productSummary.getTitle();
                    // read productSummary.count
                    productSummaryCount = productSummary.getCount();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, productSummaryTitle);
            com.naver.vapp.base.bindingadapter.Converter.bindShortenNumberLong(this.mboundView2, productSummaryCount);
        }
    }
}
