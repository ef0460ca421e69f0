package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.generated.callback.OnClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Binds the main title row: title, comma-formatted count and an optional "see all" link.
 */
public class ViewStoreSearchMainTitleBindingImpl extends ViewStoreSearchMainTitleBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits set until the constructor's invalidateAll leaves only 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mRootLayout;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewStoreSearchMainTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewStoreSearchMainTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields: nothing inside the summary is watched, so changing it in place
        // needs setProductSummary again.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
        );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mainTitleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        // Called last so the 0x2 pass attaches mCallback3.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full pass that attaches the click listener; 0x1 is a new summary.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id BR.productSummary is the summary; any other id returns false.
        if (com.naver.vapp.BR.productSummary == variableId) {
            setProductSummary((com.naver.vapp.ui.globaltab.more.store.search.v2.StoreSearchPageBaseFragment.ProductMainSummary) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProductSummary(@Nullable com.naver.vapp.ui.globaltab.more.store.search.v2.StoreSearchPageBaseFragment.ProductMainSummary Model) {
        this.mProductSummary = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.productSummary);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String productSummaryTitle = null;
        int productSummaryCount = 0;
        boolean productSummaryShowSeeAll = false;
        int boolean10 = 0;
        com.naver.vapp.ui.globaltab.more.store.search.v2.StoreSearchPageBaseFragment.ProductMainSummary productSummary = mProductSummary;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 covers both a new summary and a full pass.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null summary leaves null title, count 0 and the link hidden as GONE.
            if (productSummary != null) {
                // read productSummary.title
                productSummaryTitle = productSummary.getTitle();
                // read productSummary.count
                productSummaryCount = productSummary.getItemCount();
                // read productSummary.showSeeAll()
                productSummaryShowSeeAll = productSummary.getShowSeeAll();
            }
            // These extra bits only record which branch was taken; no later check reads them.
            if((dirtyFlags & 0x3L) != 0) {
                if(productSummaryShowSeeAll) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // read productSummary.showSeeAll() ? View.VISIBLE : View.GONE
            boolean10 = ((productSummaryShowSeeAll) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A count of 1234 shows as "1,234" if the converter follows its name.
            com.naver.vapp.base.bindingadapter.Converter.bindCommaSeparatedNumber(this.mboundView2, productSummaryCount);
            this.mboundView3.setVisibility(boolean10);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainTitleView, productSummaryTitle);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView3.setOnClickListener(mCallback3);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // productSummary
        com.naver.vapp.ui.globaltab.more.store.search.v2.StoreSearchPageBaseFragment.ProductMainSummary productSummary = mProductSummary;
        // productSummary != null
        boolean productSummaryJavaLangObjectNull = false;

        // The summary is read at click time, so a click follows the latest summary; with no
        // summary or no callback the click does nothing.
        productSummaryJavaLangObjectNull = (productSummary) != (null);
        if (productSummaryJavaLangObjectNull) {
            // productSummary.getOnClickSeeAll() != null
            boolean productSummaryOnClickSeeAllJavaLangObjectNull = false;
            // productSummary.getOnClickSeeAll()
            Function0<Unit> productSummaryOnClickSeeAll = null;

            productSummaryOnClickSeeAll = productSummary.getOnClickSeeAll();

            productSummaryOnClickSeeAllJavaLangObjectNull = (productSummaryOnClickSeeAll) != (null);
            if (productSummaryOnClickSeeAllJavaLangObjectNull) {
                productSummaryOnClickSeeAll.invoke();
            }
        }
    }
}
