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
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.flexbox.FlexboxLayout;
import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.BindingAdapters;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.model.store.ItemPurchaseV2;
import com.naver.vapp.ui.globaltab.more.purchased.model.WrapProduct;
import com.naver.vapp.ui.globaltab.more.purchased.vliveplus.PurchasesVlivePlusViewModel;

/**
 * Binds one purchased-product row. Everything shown comes from view-model queries on the product.
 * Local field 0 is the included thumbnail binding.
 */
public class ViewPurchasesVliveplusProductItemBindingImpl extends ViewPurchasesVliveplusProductItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(10);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    static {
        // The purchase thumbnail is included in the root view (index 0) and is stored at binding
        // index 9.
        sIncludes.setIncludes(0, new String[]{"include_default_purchase_video_138_77"}, new int[]{9}, new int[]{R.layout.include_default_purchase_video_138_77});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.delete_button, 10);
        sViewsWithIds.put(R.id.stop_button, 11);
        sViewsWithIds.put(R.id.download_layout, 12);
        sViewsWithIds.put(R.id.downloaded_layout, 13);
        sViewsWithIds.put(R.id.event_button, 14);
        sViewsWithIds.put(R.id.gradation, 15);
        sViewsWithIds.put(R.id.item_background, 16);
        sViewsWithIds.put(R.id.lock_icon, 17);
        sViewsWithIds.put(R.id.preparing_icon, 18);
        sViewsWithIds.put(R.id.progress_view, 19);
        sViewsWithIds.put(R.id.resolution, 20);
        sViewsWithIds.put(R.id.status_text, 21);
        sViewsWithIds.put(R.id.rental_end_icon, 22);
    }

    public ViewPurchasesVliveplusProductItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private ViewPurchasesVliveplusProductItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // There is one local observable field, the included thumbLayout. The cast order must match
        // the indices from mapBindings.
        super(bindingComponent, root, 1
                , (ImageView) bindings[8]
                , (TextView) bindings[2]
                , (TextView) bindings[7]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[6]
                , (FlexboxLayout) bindings[4]
                , (TextView) bindings[5]
                , (IncludeDefaultPurchaseVideo13877Binding) bindings[9]
                , (TextView) bindings[1]
                , (TextView) bindings[3], (android.widget.ImageView) bindings[10], (android.widget.ImageView) bindings[11], (android.view.View) bindings[12], (android.view.View) bindings[13], (android.view.View) bindings[14], (android.view.View) bindings[15], (android.view.View) bindings[16], (android.widget.ImageView) bindings[17], (android.widget.ImageView) bindings[18], (com.naver.vapp.base.widget.DownloadProgress) bindings[19], (android.widget.TextView) bindings[20], (android.widget.TextView) bindings[21], (android.widget.ImageView) bindings[22]);
        this.controlButton.setTag(null);
        this.channelName.setTag(null);
        this.downloadProgressText.setTag(null);
        this.productLayout.setTag(null);
        this.rentalExpireDate.setTag(null);
        this.rentalInfo.setTag(null);
        this.rentalStatus.setTag(null);
        setContainedBinding(this.thumbLayout);
        this.title.setTag(null);
        this.videoInfoText.setTag(null);
        setRootTag(root);
        mCallback4 = new OnClickListener(this, 1);
        mCallback5 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is the full-rebind bit. Every block mask in executeBindings contains it.
            mDirtyFlags = 0x8L;
        }
        thumbLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (thumbLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.product and 142 must match the generated BR ids for product and viewModel.
        if (com.naver.vapp.BR.product == variableId) {
            setProduct((WrapProduct) variable);
        } else if (142 == variableId) {
            setViewModel((PurchasesVlivePlusViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProduct(@Nullable WrapProduct Product) {
        this.mProduct = Product;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.product);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable PurchasesVlivePlusViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        thumbLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onThumbLayoutChanged((IncludeDefaultPurchaseVideo13877Binding) object, fieldId);
        }
        return false;
    }

    private boolean onThumbLayoutChanged(IncludeDefaultPurchaseVideo13877Binding ThumbLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and then cleared under the lock, so changes made during binding
        // schedule a new pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGetRentalTextProduct = null;
        WrapProduct product = this.mProduct;
        boolean viewModelIsDownloadRelatedProduct = false;
        java.lang.String viewModelGetStatusMessageProduct = null;
        PurchasesVlivePlusViewModel viewModel = this.mViewModel;
        boolean viewModelCanShowDownloadActionProduct = false;
        java.lang.String productProductName = null;
        boolean viewModelIsRentalBeforeOpenPeriodProduct = false;
        int viewModelGetDownloadColorProduct = 0;
        float viewModelGetDownloadAlphaProductFloat0 = 0;
        int viewModelGetStatusTextColorProduct = 0;
        java.lang.String viewModelGetStatusTextProduct = null;
        Drawable viewModelGetStatusDrawableProduct = null;
        java.lang.String viewModelGetChannelNameProduct = null;
        boolean viewModelIsRentalProductProduct = false;
        java.lang.String viewModelGetRemainingTimeTextProduct = null;
        boolean viewModelIsUnavailableForDownloadProduct = false;
        boolean viewModelHasChannelNameProduct = false;

        // 0xe means product, viewModel or full rebind. Every status value is asked of the view
        // model with the product, and the product may be null.
        if ((dirtyFlags & 0xeL) != 0) {

            if ((dirtyFlags & 0xaL) != 0) {
                // read product.product
                ItemPurchaseV2 productProduct = null;
                // A null wrapper or a null inner product leaves the title text null.
                if (product != null) {
                    productProduct = product.product;
                }
                if (productProduct != null) {
                    productProductName = productProduct.getName();
                }
            }

            // When the view model is null, every value keeps its default: null text, false
            // visibility, color 0, and alpha 0, which makes the button fully transparent.
            if (viewModel != null) {
                // read viewModel.getRentalText(product)
                viewModelGetRentalTextProduct = viewModel.getRentalText(product);
                // read viewModel.isDownloadRelated(product)
                viewModelIsDownloadRelatedProduct = viewModel.isDownloadRelated(product);
                // read viewModel.getStatusMessage(product)
                viewModelGetStatusMessageProduct = viewModel.getStatusMessage(product);
                // read viewModel.canShowDownloadAction(product)
                viewModelCanShowDownloadActionProduct = viewModel.canShowDownloadAction(product);
                // read viewModel.isRentalBeforeOpenPeriod(product)
                viewModelIsRentalBeforeOpenPeriodProduct = viewModel.isRentalBeforeOpenPeriod(product);
                // read viewModel.getDownloadColor(product)
                viewModelGetDownloadColorProduct = viewModel.getDownloadColor(product);
                // read viewModel.getDownloadAlpha(product)
                viewModelGetDownloadAlphaProductFloat0 = viewModel.getDownloadAlpha(product);
                // read viewModel.getStatusText(product)
                viewModelGetStatusTextProduct = viewModel.getStatusText(product);
                // read viewModel.getStatusDrawable(product)
                viewModelGetStatusDrawableProduct = viewModel.getStatusDrawable(product);
                // read viewModel.getChannelName(product)
                viewModelGetChannelNameProduct = viewModel.getChannelName(product);
                // read viewModel.isRentalProduct(product)
                viewModelIsRentalProductProduct = viewModel.isRentalProduct(product);
                // read viewModel.getStatusTextColor(product)
                viewModelGetStatusTextColorProduct = viewModel.getStatusTextColor(product);
                // read viewModel.isUnavailableForDownload(product)
                viewModelIsUnavailableForDownloadProduct = viewModel.isUnavailableForDownload(product);
                // read viewModel.getRemainingTimeText(product)
                viewModelGetRemainingTimeTextProduct = viewModel.getRemainingTimeText(product);
                // read viewModel.hasChannelName(product)
                viewModelHasChannelNameProduct = viewModel.hasChannelName(product);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The SDK checks are always true on supported levels.
            if (getBuildSdkInt() >= 11) {
                this.controlButton.setAlpha(viewModelGetDownloadAlphaProductFloat0);
            }
            ImageViewBindingAdapter.setImageDrawable(this.controlButton, viewModelGetStatusDrawableProduct);
            BindingAdapters.setVisible(this.controlButton, viewModelCanShowDownloadActionProduct);
            TextViewBindingAdapter.setText(this.channelName, viewModelGetChannelNameProduct);
            BindingAdapters.setVisible(this.channelName, viewModelHasChannelNameProduct);
            TextViewBindingAdapter.setText(this.downloadProgressText, viewModelGetStatusTextProduct);
            this.downloadProgressText.setTextColor(viewModelGetDownloadColorProduct);
            BindingAdapters.setVisible(this.downloadProgressText, viewModelIsDownloadRelatedProduct);
            // A color of 0 turns into a transparent background drawable.
            ViewBindingAdapter.setBackground(this.productLayout, Converters.convertColorToDrawable(viewModelGetStatusTextColorProduct));
            TextViewBindingAdapter.setText(this.rentalExpireDate, viewModelGetRemainingTimeTextProduct);
            BindingAdapters.setVisible(this.rentalExpireDate, viewModelIsRentalBeforeOpenPeriodProduct);
            BindingAdapters.setVisible(this.rentalInfo, viewModelIsRentalProductProduct);
            TextViewBindingAdapter.setText(this.rentalStatus, viewModelGetRentalTextProduct);
            TextViewBindingAdapter.setText(this.videoInfoText, viewModelGetStatusMessageProduct);
            BindingAdapters.setVisible(this.videoInfoText, viewModelIsUnavailableForDownloadProduct);
        }
        // Click listeners are fixed objects and are attached only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.controlButton.setContentDescription(null);
            }
            this.controlButton.setOnClickListener(mCallback5);
            this.productLayout.setOnClickListener(mCallback4);
        }
        // Only a product change or a full rebind (0xa) updates the title and the product of the
        // included binding.
        if ((dirtyFlags & 0xaL) != 0) {

            this.thumbLayout.setProduct(product);
            TextViewBindingAdapter.setText(this.title, productProductName);
        }
        // A view-model change updates the included binding without touching the product-only
        // views.
        if ((dirtyFlags & 0xcL) != 0) {

            this.thumbLayout.setViewModel(viewModel);
        }
        // The included binding is flushed after its variables are set above.
        executeBindingsOn(thumbLayout);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            // Source 1 is a click on the row and source 2 is the control button. Clicks are
            // ignored while the view model is null.
            case 1: {
                // localize variables for thread safety
                PurchasesVlivePlusViewModel viewModel = this.mViewModel;
                WrapProduct product = this.mProduct;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.postProductClick(product);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                PurchasesVlivePlusViewModel viewModel = this.mViewModel;
                WrapProduct product = this.mProduct;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.handleButtonClick(product);
                }
                break;
            }
        }
    }

    // dirty flags: 0x1 thumbLayout, 0x2 product, 0x4 viewModel, 0x8 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
