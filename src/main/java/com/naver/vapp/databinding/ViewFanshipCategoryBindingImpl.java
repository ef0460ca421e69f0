package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a FanshipCategoryViewModel to the category header. It routes two click sources back into
 * the model through _internalCallbackOnClick.
 */
public class ViewFanshipCategoryBindingImpl extends ViewFanshipCategoryBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ViewFanshipCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots. Every view here is found by layout tag, so no id table is needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewFanshipCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.countText.setTag(null);
        this.descriptionText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 2 holds the LinearLayout even though the field is named mboundView1. Slot 1 is
        // titleText.
        this.mboundView1 = (android.widget.LinearLayout) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.seeAllButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.naver.vapp.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 means the view model changed and 0x2 means a full rebind. Only 0x2 also
                // installs the seeAllButton listener.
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
        // BR.viewModel is the id of the viewModel variable. Other ids return false.
        if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((com.naver.vapp.ui.channeltab.fanshipplus.uke.FanshipCategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.channeltab.fanshipplus.uke.FanshipCategoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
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
            // The flags are snapshotted and cleared under the lock, so changes made during binding
            // schedule another pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCouponCountText = null;
        android.graphics.drawable.Drawable viewModelPreSaleIcon = null;
        boolean viewModelHasSubtitle = false;
        java.lang.String viewModelTitle = null;
        boolean viewModelPreSaleTicket = false;
        int viewModelHasSubtitleViewVISIBLEViewGONE = 0;
        android.text.SpannableString viewModelSpannableSubtitle = null;
        com.naver.vapp.ui.channeltab.fanshipplus.uke.FanshipCategoryViewModel viewModel = mViewModel;
        int viewModelNeedSeeMoreViewVISIBLEViewGONE = 0;
        boolean viewModelNeedSeeMore = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model, hasSubtitle and needSeeMore are false, so the subtitle
                // row and seeAllButton are GONE. preSaleTicket is also false, so the row is
                // disabled and not clickable.
                if (viewModel != null) {
                    // read viewModel.couponCountText
                    viewModelCouponCountText = viewModel.getCouponCountText();
                    // read viewModel.preSaleIcon
                    viewModelPreSaleIcon = viewModel.getPreSaleIcon();
                    // read viewModel.hasSubtitle
                    viewModelHasSubtitle = viewModel.hasSubtitle();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.isPreSaleTicket()
                    viewModelPreSaleTicket = viewModel.isPreSaleTicket();
                    // read viewModel.spannableSubtitle
                    viewModelSpannableSubtitle = viewModel.getSpannableSubtitle();
                    // read viewModel.needSeeMore
                    viewModelNeedSeeMore = viewModel.needSeeMore();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelNeedSeeMore) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelHasSubtitle) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.hasSubtitle ? View.VISIBLE : View.GONE
                viewModelHasSubtitleViewVISIBLEViewGONE = ((viewModelHasSubtitle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read viewModel.needSeeMore ? View.VISIBLE : View.GONE
                viewModelNeedSeeMoreViewVISIBLEViewGONE = ((viewModelNeedSeeMore) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, viewModelCouponCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelSpannableSubtitle);
            // preSaleTicket drives both the enabled state and clickability of the row. The click
            // listener stays attached, but the row is clickable only while preSaleTicket is true.
            this.mboundView1.setEnabled(viewModelPreSaleTicket);
            this.mboundView1.setVisibility(viewModelHasSubtitleViewVISIBLEViewGONE);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView1, mCallback3, viewModelPreSaleTicket);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, viewModelPreSaleIcon);
            this.seeAllButton.setVisibility(viewModelNeedSeeMoreViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
        // The seeAllButton listener never changes, so it is set only on a full rebind (0x2), not
        // when only the view model changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.seeAllButton.setOnClickListener(mCallback4);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.naver.vapp.ui.channeltab.fanshipplus.uke.FanshipCategoryViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        boolean viewModelJavaLangObjectNull1 = false;

        switch(sourceId) {
            // Source 1 is the subtitle row (mCallback3).
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.copyUserId()
                    viewModel.copyUserId();
                }
                break;
            }
            // Source 2 is seeAllButton (mCallback4).
            case 2: {
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {
                    // viewModel.onDetailClick()
                    viewModel.onDetailClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
