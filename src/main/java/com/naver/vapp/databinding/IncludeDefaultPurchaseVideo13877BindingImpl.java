package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout j5; the view model is queried with the current product for each visible state.
 */
public class IncludeDefaultPurchaseVideo13877BindingImpl extends IncludeDefaultPurchaseVideo13877Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final com.naver.vapp.base.widget.RoundedRectangleLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView7;

    /**
     * All bits set until the first executeBindings; invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public IncludeDefaultPurchaseVideo13877BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight views are mapped, indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private IncludeDefaultPurchaseVideo13877BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices must match the layout tags: thumbnail is 1, badge 2, duration 3, progress 4,
        // rental 5, coming soon 6.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (com.naver.vapp.base.widget.BadgeView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (com.naver.vapp.base.widget.RoundCornerImageView) bindings[1]
            , (com.naver.vapp.base.widget.WatchedProgressView) bindings[4]
            );
        this.comingSoonHolder.setTag(null);
        this.durationTime.setTag(null);
        this.liveBadge.setTag(null);
        this.mboundView0 = (com.naver.vapp.base.widget.RoundedRectangleLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.rentalBadge.setTag(null);
        this.thumbnail.setTag(null);
        this.watchedProgress.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        // Ids BR.product and 142 must match the setters; unknown ids return false.
        if (com.naver.vapp.BR.product == variableId) {
            setProduct((com.naver.vapp.ui.globaltab.more.purchased.model.WrapProduct) variable);
        } else if (142 == variableId) {
            setViewModel((com.naver.vapp.ui.globaltab.more.purchased.vliveplus.PurchasesVlivePlusViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProduct(@Nullable com.naver.vapp.ui.globaltab.more.purchased.model.WrapProduct Product) {
        this.mProduct = Product;
        synchronized (this) {
            // Bit 0x1 is the product; it alone drives the thumbnail and video seq via mask 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.product);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.globaltab.more.purchased.vliveplus.PurchasesVlivePlusViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 is the view model; with the product it feeds mask 0x7.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 forces a full rebind and also runs the one-time badge and description setup.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock so changes during this pass wait for the next one.
            mDirtyFlags = 0;
        }
        com.naver.vapp.ui.globaltab.more.purchased.model.WrapProduct product = mProduct;
        com.naver.vapp.ui.globaltab.more.purchased.vliveplus.PurchasesVlivePlusViewModel viewModel = mViewModel;

        java.lang.String productProductImage = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsComingSoonViewModelProduct = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsNotPlayableViewModelProduct = false;
        java.lang.String playTimeText = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLiveOnAirViewModelProduct = false;
        long productProductVideoSeq = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsRentalViewModelProduct = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelProductIsDownloadableViewModelProduct = false;
        int visibilityViewModelIsNotPlayableViewModelProduct = 0;
        com.naver.vapp.model.store.ItemPurchaseV2 productProduct = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                // A null product leaves the inner product null, and the video seq is still
                // computed from that null.
                if (product != null) {
                    productProduct = product.product;
                }
                productProductVideoSeq = com.naver.vapp.model.store.ItemPurchaseV2Kt.getVideoSeq(productProduct);
                if (productProduct != null) {
                    productProductImage = productProduct.getImage();
                }
            }

            // Without a view model every flag stays false and the duration text stays null, hiding
            // those views.
            if (viewModel != null) {
                playTimeText = viewModel.getPlayTimeText(product);
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsComingSoonViewModelProduct = viewModel.shouldShowComingSoon(product);
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsLiveOnAirViewModelProduct = viewModel.isLiveOnAir(product);
                androidxDatabindingViewDataBindingSafeUnboxViewModelProductIsDownloadableViewModelProduct = viewModel.isDownloadableVideo(product);
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsNotPlayableViewModelProduct = !viewModel.isPlayableVideo(product);
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsRentalViewModelProduct = viewModel.isRentalProduct(product);
            }
            // 0x10 / 0x8 record which way the watched progress visibility went
            if ((dirtyFlags & 0x7L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelIsNotPlayableViewModelProduct) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // Watched progress shows only when the product is not playable, otherwise it is gone.
            visibilityViewModelIsNotPlayableViewModelProduct = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsNotPlayableViewModelProduct) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.comingSoonHolder, androidxDatabindingViewDataBindingSafeUnboxViewModelIsComingSoonViewModelProduct);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationTime, playTimeText);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.durationTime, androidxDatabindingViewDataBindingSafeUnboxViewModelProductIsDownloadableViewModelProduct);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.liveBadge, androidxDatabindingViewDataBindingSafeUnboxViewModelIsLiveOnAirViewModelProduct);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.rentalBadge, androidxDatabindingViewDataBindingSafeUnboxViewModelIsRentalViewModelProduct);
            this.watchedProgress.setVisibility(visibilityViewModelIsNotPlayableViewModelProduct);
        }
        // Runs only on a full rebind, since these values never change.
        if ((dirtyFlags & 0x4L) != 0) {
            com.naver.vapp.base.widget.BadgeView.bindBadgeTypeRound(this.liveBadge, 1, true);
            // Always true on any supported device; content descriptions are cleared on both
            // images.
            if (getBuildSdkInt() >= 4) {
                this.mboundView7.setContentDescription(null);
                this.rentalBadge.setContentDescription(null);
            }
        }
        // Product change or full rebind only; a view model change alone leaves the thumbnail and
        // seq untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            com.naver.vapp.base.widget.RoundCornerImageView.bindThumbnailUrl(this.thumbnail, productProductImage);
            this.watchedProgress.setVideoSeq(productProductVideoSeq);
        }
    }
}
