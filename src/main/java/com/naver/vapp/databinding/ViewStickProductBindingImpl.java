package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

/**
 * Binds one stick product row; the single click callback (id 1) is routed back through
 * _internalCallbackOnClick.
 */
public class ViewStickProductBindingImpl extends ViewStickProductBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with id vh has no binding expression but is still collected into slot 11 so the
        // base class receives it.
        sViewsWithIds.put(R.id.vh, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    @NonNull
    private final android.widget.TextView discountLabel;
    @NonNull
    private final android.widget.ImageView couponIcon;
    @NonNull
    private final android.widget.TextView priceText2;
    @NonNull
    private final android.widget.RelativeLayout discountLayout;
    @NonNull
    private final android.widget.TextView discountRateText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    /**
     * Starts with every bit set so the binding counts as pending until invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    public ViewStickProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout yields 12 tagged views, slots 0 through 11, matching the indices read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewStickProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.naver.vapp.ui.widget.AlphaPressedTextView) bindings[4]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared after mapping so the views are not mistaken for unbound layout roots
        // later.
        this.actionText.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[1];
        this.cardView.setTag(null);
        this.couponIcon = (android.widget.ImageView) bindings[5];
        this.couponIcon.setTag(null);
        this.discountLabel = (android.widget.TextView) bindings[10];
        this.discountLabel.setTag(null);
        this.discountLayout = (android.widget.RelativeLayout) bindings[7];
        this.discountLayout.setTag(null);
        this.discountRateText = (android.widget.TextView) bindings[9];
        this.discountRateText.setTag(null);
        this.priceText2 = (android.widget.TextView) bindings[6];
        this.priceText2.setTag(null);
        this.priceText.setTag(null);
        this.descriptionText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind; bit 0x1 is the view model changing.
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
        // 142 is the view model variable id; any other id returns false so the caller knows it was
        // not taken.
        if (142 == variableId) {
            setViewModel((com.naver.vapp.ui.globaltab.more.store.stick.StickProductUkeBinder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.globaltab.more.store.stick.StickProductUkeBinder ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(142);
        // Rebinding is deferred; views update on the next executeBindings, not here.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock so changes arriving during binding mark
            // a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelOriginalPrice = null;
        com.naver.vapp.ui.globaltab.more.store.stick.StickProductUkeBinder viewModel = mViewModel;
        java.lang.String viewModelTitle = null;
        int viewModelDiscountInfoVisibility = 0;
        boolean viewModelIsCoinAvailable = false;
        java.lang.String viewModelPrice = null;
        java.lang.String viewModelDesc = null;
        java.lang.String viewModelDiscountRate = null;
        int viewModelIsCoinAvailableViewVISIBLEViewGONE = 0;

        // Either a new view model or a full rebind refreshes all values; a null view model leaves
        // them null, 0 and false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isCoinAvailable
                    viewModelIsCoinAvailable = viewModel.isCoinAvailable();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.desc
                    viewModelDesc = viewModel.getDesc();
                    // read viewModel.discountInfoVisibility
                    viewModelDiscountInfoVisibility = viewModel.getDiscountInfoVisibility();
                    // read viewModel.discountRate
                    viewModelDiscountRate = viewModel.getDiscountRate();
                    // read viewModel.originalPrice
                    viewModelOriginalPrice = viewModel.getOriginalPrice();
                    // read viewModel.price
                    viewModelPrice = viewModel.getPrice();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsCoinAvailable) {
                        // Bits 0x8 and 0x4 only record which branch was taken; nothing below reads
                        // them.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read viewModel.isCoinAvailable ? View.VISIBLE : View.GONE
                viewModelIsCoinAvailableViewVISIBLEViewGONE = ((viewModelIsCoinAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listener and card elevation are constant, so they are set only on a full rebind.
        if ((dirtyFlags & 0x2L) != 0) {

            this.actionText.setOnClickListener(clickListener);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setCardElevationCompat(this.cardView, this.cardView.getResources().getDimension(R.dimen.N0));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // One visibility value drives the label, layout and rate text together, so they always
            // show or hide as a group.
            this.discountLabel.setVisibility(viewModelDiscountInfoVisibility);
            this.couponIcon.setVisibility(viewModelIsCoinAvailableViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText2, viewModelPrice);
            this.discountLayout.setVisibility(viewModelDiscountInfoVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountRateText, viewModelDiscountRate);
            this.discountRateText.setVisibility(viewModelDiscountInfoVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, viewModelOriginalPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.naver.vapp.ui.globaltab.more.store.stick.StickProductUkeBinder viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // Clicks made while no view model is set are ignored.
            viewModel.buy();
        }
    }
}
