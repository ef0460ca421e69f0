package com.naver.vapp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.naver.vapp.base.bindingadapter.BindingAdapters;
import com.naver.vapp.base.widget.RoundCornerImageView;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.model.store.ItemPurchaseV2;
import com.naver.vapp.ui.globaltab.more.purchased.membership.PurchasesFanshipViewModel;

/**
 * Binding for one purchased fanship row; unlike the light-stick row, every view is tagged, so
 * sViewsWithIds is null.
 */
public class ViewPurchasesFanshipItemBindingImpl extends ViewPurchasesFanshipItemBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;
    @Nullable
    private final View.OnClickListener mCallback1;
    @NonNull
    private final ConstraintLayout mboundView0;

    public ViewPurchasesFanshipItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine tagged views, indices 0 to 8, with the root ConstraintLayout at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ViewPurchasesFanshipItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[8], (ImageView) bindings[5], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[3], (RoundCornerImageView) bindings[1], (TextView) bindings[7]);
        this.activeStatus.setTag(null);
        this.coinBadge.setTag(null);
        this.fanshipName.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.period.setTag(null);
        this.price.setTag(null);
        this.productName.setTag(null);
        this.profileImage.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        this.mCallback1 = new OnClickListener(this, 1);
        // Starts with bit 4 set, so the first pass binds all values and attaches the click
        // listener.
        invalidateAll();
    }

    @Override // com.naver.vapp.databinding.ViewPurchasesFanshipItemBinding
    public void setItem(@Nullable ItemPurchaseV2 Model) {
        this.mItem = Model;
        synchronized (this) {
            // Bit 1 is for item, bit 2 for viewModel and bit 4 for a full rebind; executeBindings
            // tests combinations of these.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(com.naver.vapp.BR.item);
        super.requestRebind();
    }

    @Override // com.naver.vapp.databinding.ViewPurchasesFanshipItemBinding
    public void setViewModel(@Nullable PurchasesFanshipViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ItemPurchaseV2 item = this.mItem;
        PurchasesFanshipViewModel viewModel = this.mViewModel;
        boolean z = true;
        // A click with no view model is dropped; the item is handed to onItemClick even if it is null.
        if (viewModel == null) {
            z = false;
        }
        if (z) {
            viewModel.onItemClick(item);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock keeps bits set by a concurrent setter for the following
            // pass.
            this.mDirtyFlags = 0;
        }
        ItemPurchaseV2 item = this.mItem;
        PurchasesFanshipViewModel viewModel = this.mViewModel;
        boolean activeStatusEnabled = false;
        int activeStatusVisibility = 0;
        String viewModelPriceText = null;
        int viewModelActiveStatusTextColor = 0;
        String viewModelActiveStatusText = null;
        String viewModelGetPeriod = null;
        String viewModelGetProductName = null;
        boolean viewModelIsCoinPurchase = false;
        boolean viewModelGetSubTitleVisibility = false;
        String viewModelGetImageUrl = null;
        String viewModelGetFanshipName = null;
        Drawable viewModelGetFanshipGrade = null;
        String viewModelGetSubTitleText = null;
        if ((dirtyFlags & 7) != 0) {
            boolean viewModelIsPaymentAgainVisible = false;
            boolean viewModelIsUseButtonVisible = false;
            if (viewModel != null) {
                viewModelPriceText = viewModel.getPriceText(item);
                viewModelActiveStatusTextColor = viewModel.getButtonColor(item);
                viewModelActiveStatusText = viewModel.getStatusText(item);
                viewModelGetPeriod = viewModel.getPeriodText(item);
                viewModelIsPaymentAgainVisible = viewModel.isExpired(item);
                viewModelGetProductName = viewModel.getItemName(item);
                viewModelIsCoinPurchase = viewModel.isVcoinPurchase(item);
                viewModelIsUseButtonVisible = viewModel.isUpcoming(item);
                viewModelGetSubTitleVisibility = viewModel.isSubscribed(item);
                viewModelGetImageUrl = viewModel.getImageUrl(item);
                viewModelGetFanshipName = viewModel.getTitle(item);
                viewModelGetFanshipGrade = viewModel.getIcon(item);
            }
            if ((dirtyFlags & 7) != 0) {
                // Bits 16 and 8 only record which branch was taken; nothing later reads them.
                if (viewModelIsUseButtonVisible) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // The status is disabled when the payment-again state is reported.
            activeStatusEnabled = !viewModelIsPaymentAgainVisible;
            if (viewModelIsUseButtonVisible) {
                // 4 is View.INVISIBLE, so the status keeps its space in the layout; otherwise it
                // stays VISIBLE (0).
                activeStatusVisibility = 4;
            }
            // getPriceUnit takes no item, so the subtitle text is recomputed only for viewModel or full
            // changes (mask 6), not when item alone changes.
            if ((dirtyFlags & 6) != 0 && viewModel != null) {
                viewModelGetSubTitleText = viewModel.getPriceUnit();
            }
        }
        if ((dirtyFlags & 7) != 0) {
            this.activeStatus.setEnabled(activeStatusEnabled);
            TextViewBindingAdapter.setText(this.activeStatus, viewModelActiveStatusText);
            this.activeStatus.setTextColor(viewModelActiveStatusTextColor);
            this.activeStatus.setVisibility(activeStatusVisibility);
            BindingAdapters.setVisible(this.coinBadge, viewModelIsCoinPurchase);
            ViewBindingAdapter.setBackground(this.fanshipName, viewModelGetFanshipGrade);
            TextViewBindingAdapter.setText(this.fanshipName, viewModelGetFanshipName);
            TextViewBindingAdapter.setText(this.period, viewModelGetPeriod);
            TextViewBindingAdapter.setText(this.price, viewModelPriceText);
            TextViewBindingAdapter.setText(this.productName, viewModelGetProductName);
            RoundCornerImageView.bindThumbnailUrl(this.profileImage, viewModelGetImageUrl);
            BindingAdapters.setVisible(this.subtitle, viewModelGetSubTitleVisibility);
        }
        if ((4 & dirtyFlags) != 0) {
            // The listener is fixed, so it is attached once, on the full rebind after
            // construction.
            this.mboundView0.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 6) != 0) {
            // Subtitle visibility is set above under mask 7, but its text is set here under mask
            // 6.
            TextViewBindingAdapter.setText(this.subtitle, viewModelGetSubTitleText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (com.naver.vapp.BR.model == variableId) {
            // BR.model (96) is item and 142 is viewModel; any other id returns false.
            setItem((ItemPurchaseV2) variable);
        } else if (142 != variableId) {
            return false;
        } else {
            setViewModel((PurchasesFanshipViewModel) variable);
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }
}
