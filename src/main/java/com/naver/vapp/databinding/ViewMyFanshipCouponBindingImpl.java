package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

/**
 * Binds a FanshipCouponViewModel onto a coupon card, switching between the date and the completed
 * mark by availability.
 */
public class ViewMyFanshipCouponBindingImpl extends ViewMyFanshipCouponBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 7 is the only view with an id but no expression; it becomes the last constructor
        // argument.
        sViewsWithIds.put(com.naver.vapp.R.id.vh, 7);
    }
    // bit 0: the view model changed, bit 1: a full rebind was requested
    private long mDirtyFlags = -1L;

    public ViewMyFanshipCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight views in total: indexes 0 to 6 come from layout tags and index 7 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewMyFanshipCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.badge.setTag(null);
        this.cardView.setTag(null);
        this.complete.setTag(null);
        this.couponBar.setTag(null);
        this.couponDate.setTag(null);
        this.desc.setTag(null);
        // Tags left by the layout for bound views are cleared so they are not later mistaken for
        // binding tags.
        this.title.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.channeltab.fanshipplus.uke.FanshipCouponViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 142 is the generated id of the viewModel variable and must match setVariable.
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPeriodText = null;
        // With a null view model isAvailable stays false, so the completed mark shows and the date
        // is hidden, while texts and drawables are set to null.
        boolean viewModelIsAvailable = false;
        android.graphics.drawable.Drawable viewModelTypeIcon = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelDesc = null;
        android.graphics.drawable.Drawable viewModelTypeBackground = null;
        com.naver.vapp.ui.channeltab.fanshipplus.uke.FanshipCouponViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {


            if (viewModel != null) {
                // read viewModel.periodText
                viewModelPeriodText = viewModel.getPeriodText();
                // read viewModel.isAvailable()
                viewModelIsAvailable = viewModel.isAvailable();
                // read viewModel.typeIcon
                viewModelTypeIcon = viewModel.getTypeIcon();
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
                // read viewModel.desc
                viewModelDesc = viewModel.getDesc();
                // read viewModel.typeBackground
                viewModelTypeBackground = viewModel.getTypeBackground();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.badge, viewModelTypeIcon);
            // The completed mark and the date always have opposite visibility.
            this.complete.setVisibility(((viewModelIsAvailable) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.couponBar, viewModelTypeBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.couponDate, viewModelPeriodText);
            this.couponDate.setVisibility(((viewModelIsAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.desc, viewModelDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
        // Only a full rebind (bit 1) reapplies the elevation, because it depends on a resource
        // dimension and not on the view model.
        if ((dirtyFlags & 0x2L) != 0) {
                    com.naver.vapp.base.bindingadapter.BindingAdapters.setCardElevationCompat(this.cardView, this.cardView.getResources().getDimension(R.dimen.P0));
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (142 == variableId) {
            setViewModel((com.naver.vapp.ui.channeltab.fanshipplus.uke.FanshipCouponViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
