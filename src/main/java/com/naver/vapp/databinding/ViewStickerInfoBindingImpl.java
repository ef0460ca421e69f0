package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

/**
 * Implements the sticker info binding: fields read from the binder are pushed to views in
 * executeBindings, and the five click listeners are routed through _internalCallbackOnClick by
 * source id.
 */
public class ViewStickerInfoBindingImpl extends ViewStickerInfoBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions, stored at the given slots of the
        // bindings array; all 20 slots run from 0 to 19.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.b40, 18);
        sViewsWithIds.put(R.id.Mv, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.RelativeLayout infoLayout;
    @NonNull
    private final android.widget.TextView infoText;
    @NonNull
    private final android.widget.TextView infoSubText;
    @NonNull
    private final android.widget.LinearLayout priceSubInfoLayout;
    @NonNull
    private final android.widget.TextView totalAmountText;
    @NonNull
    private final com.naver.vapp.ui.widget.AlphaPressedTextView registerStickerButton;
    @NonNull
    private final android.widget.ImageView disappearForLockImage;
    @Nullable
    private final android.view.View.OnClickListener priceSubInfoClickListener;
    @Nullable
    private final android.view.View.OnClickListener storeNameClickListener;
    @Nullable
    private final android.view.View.OnClickListener registerButtonClickListener;
    @Nullable
    private final android.view.View.OnClickListener stickerImageClickListener;
    @Nullable
    private final android.view.View.OnClickListener storeIconClickListener;

    public ViewStickerInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 20 slots, matching the highest index 19 used in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ViewStickerInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order decides which view goes in which field; a changed layout must keep these
        // indices in step.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (com.naver.vapp.base.widget.StickerImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            );
        // Tags are cleared after mapping so that they do not stay on the live views.
        this.ivStickerAnim.setTag(null);
        this.ivStoreName.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.infoLayout = (android.widget.RelativeLayout) bindings[11];
        this.infoLayout.setTag(null);
        this.infoText = (android.widget.TextView) bindings[13];
        this.infoText.setTag(null);
        this.infoSubText = (android.widget.TextView) bindings[14];
        this.infoSubText.setTag(null);
        this.priceSubInfoLayout = (android.widget.LinearLayout) bindings[15];
        this.priceSubInfoLayout.setTag(null);
        this.totalAmountText = (android.widget.TextView) bindings[16];
        this.totalAmountText.setTag(null);
        this.registerStickerButton = (com.naver.vapp.ui.widget.AlphaPressedTextView) bindings[17];
        this.registerStickerButton.setTag(null);
        this.disappearForLockImage = (android.widget.ImageView) bindings[8];
        this.disappearForLockImage.setTag(null);
        this.priceTextView.setTag(null);
        this.stickerImageView.setTag(null);
        this.tvAvailableChannels.setTag(null);
        this.tvFree.setTag(null);
        this.tvPrice.setTag(null);
        this.tvStickerTitle.setTag(null);
        this.tvStoreName.setTag(null);
        this.tvUsePeriod.setTag(null);
        setRootTag(root);
        // listeners
        priceSubInfoClickListener = new com.naver.vapp.generated.callback.OnClickListener(this, 4);
        storeNameClickListener = new com.naver.vapp.generated.callback.OnClickListener(this, 2);
        registerButtonClickListener = new com.naver.vapp.generated.callback.OnClickListener(this, 5);
        stickerImageClickListener = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        storeIconClickListener = new com.naver.vapp.generated.callback.OnClickListener(this, 3);
        // Starts with only flag 0x4 set, so the first pass attaches the click listeners; the
        // binder fields bind again once setBinder sets 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every pending flag with 0x4 alone; a binder change still waiting is
                // dropped until setBinder runs again.
                mDirtyFlags = 0x4L;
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
        // BR.binder and 142 are the variable ids that setBinder and setViewModel pass to
        // notifyPropertyChanged; any other id is left unset and false is returned.
        if (com.naver.vapp.BR.binder == variableId) {
            setBinder((com.naver.vapp.ui.globaltab.more.store.sticker.model.StickerInfoUkeBinder) variable);
        }
        else if (142 == variableId) {
            setViewModel((com.naver.vapp.ui.globaltab.more.store.sticker.StickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBinder(@Nullable com.naver.vapp.ui.globaltab.more.store.sticker.model.StickerInfoUkeBinder Binder) {
        this.mBinder = Binder;
        synchronized(this) {
            // Flag 0x1 marks the binder fields for the next executeBindings; other flags stay as
            // they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.binder);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.globaltab.more.store.sticker.StickerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 is set for the view model, yet executeBindings tests only 0x5 and 0x4,
            // because the view model is read only when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched; changes come only through the set methods.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the listeners created in the constructor; an unknown id does
        // nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // binder
                com.naver.vapp.ui.globaltab.more.store.sticker.model.StickerInfoUkeBinder binder1 = mBinder;
                // viewModel != null and binder != null
                boolean viewModelJavaLangObjectNull1ViewModelOpenRepresentativeSticker3Bi = false;
                // binder != null
                boolean binderJavaLangObjectNull1 = false;
                // viewModel
                com.naver.vapp.ui.globaltab.more.store.sticker.StickerViewModel viewModel1 = mViewModel;
                // binder.getModel()
                com.naver.vapp.ui.globaltab.more.store.sticker.model.V2StickerInfo binderModel1 = null;


                // The fields are copied into locals once, so a change from another thread cannot
                // make a null check pass and the call then fail.
                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {

                    binderJavaLangObjectNull1 = (binder1) != (null);
                    if (binderJavaLangObjectNull1) {


                        binderModel1 = binder1.getModel();

                        viewModelJavaLangObjectNull1ViewModelOpenRepresentativeSticker3Bi = true;
                    }
                }
                // The view model is called only when both the view model and the binder are
                // present.
                if (viewModelJavaLangObjectNull1ViewModelOpenRepresentativeSticker3Bi) {
                    viewModel1.openRepresentativeSticker(binderModel1);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // binder
                com.naver.vapp.ui.globaltab.more.store.sticker.model.StickerInfoUkeBinder binder1 = mBinder;
                // binder != null
                boolean binderJavaLangObjectNull1 = false;
                binderJavaLangObjectNull1 = (binder1) != (null);
                if (binderJavaLangObjectNull1) {


                    // This listener is attached only to stickerImageView, so the view passed in
                    // can be cast to StickerImageView.
                    binder1.playAnimation(((com.naver.vapp.base.widget.StickerImageView) callbackArg_0));
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.naver.vapp.ui.globaltab.more.store.sticker.StickerViewModel viewModel1 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {


                    viewModel1.onActionClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // viewModel
                com.naver.vapp.ui.globaltab.more.store.sticker.StickerViewModel viewModel1 = mViewModel;


                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {


                    viewModel1.openStoreGuide();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // binder != null
                boolean binderJavaLangObjectNull1 = false;
                // viewModel
                com.naver.vapp.ui.globaltab.more.store.sticker.StickerViewModel viewModel1 = mViewModel;
                // binder
                com.naver.vapp.ui.globaltab.more.store.sticker.model.StickerInfoUkeBinder binder1 = mBinder;
                // binder.getModel()
                com.naver.vapp.ui.globaltab.more.store.sticker.model.V2StickerInfo binderModel1 = null;


                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {

                    binderJavaLangObjectNull1 = (binder1) != (null);
                    if (binderJavaLangObjectNull1) {


                        binderModel1 = binder1.getModel();

                        viewModel1.openRepresentativeSticker(binderModel1);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so a set call made during binding raises
            // new flags that are handled on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.vapp.ui.globaltab.more.store.sticker.model.StickerInfoUkeBinder binder = mBinder;
        java.lang.String binderRepresentativeStickerSubscriptionBannerUrl = null;
        java.lang.String binderPriceText = null;
        java.lang.String binderImageUrl = null;
        java.lang.String binderFreeText = null;
        java.lang.CharSequence binderAvailableChannels = null;
        java.lang.String binderUsePeriod = null;
        java.lang.String binderStoreName = null;
        java.lang.String binderPrice = null;
        java.lang.String binderRegisterStickerButtonText = null;
        android.text.Spanned binderTitle = null;
        int binderInfoVisibility = 0;
        int binderStickerVisibility = 0;
        int binderStoreNameVisibility = 0;
        int binderFreeVisibility = 0;
        int binderTotalAmount = 0;
        int binderRegisterStickerButtonColor = 0;
        int binderDisappearForLock = 0;
        int binderRegisterStickerButtonBackground = 0;
        int binderPriceVisibility = 0;
        int binderPriceSubInfoVisibility = 0;
        boolean binderIsAnimSticker = false;

        // Mask 0x5 covers a binder change (0x1) and a full invalidate (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null binder every value keeps its default: null text and visibility 0,
                // which is View.VISIBLE.
                if (binder != null) {
                    // read binder.getAdditionTicketVisibility()
                    binderInfoVisibility = binder.getAdditionTicketVisibility();
                    // read binder.getAnimationVisibility()
                    binderStickerVisibility = binder.getAnimationVisibility();
                    // read binder.getStickersVisibility()
                    binderStoreNameVisibility = binder.getStickersVisibility();
                    // read binder.getExpirationText()
                    binderUsePeriod = binder.getExpirationText();
                    // read binder.getFreeVisibility()
                    binderFreeVisibility = binder.getFreeVisibility();
                    // read binder.getTotalAmount()
                    binderTotalAmount = binder.getTotalAmount();
                    // read binder.getStickerName()
                    binderStoreName = binder.getStickerName();
                    // read binder.getPrice()
                    binderPrice = binder.getPriceAmountText();
                    // read binder.getPriceText()
                    binderPriceText = binder.getPriceText();
                    // read binder.getPackTitle()
                    binderTitle = binder.getPackTitle();
                    // read binder.getTextColor()
                    binderRegisterStickerButtonColor = binder.getTextColor();
                    // read binder.getExpirationVisibility()
                    binderDisappearForLock = binder.getExpirationVisibility();
                    // read binder.getBackgroundColor()
                    binderRegisterStickerButtonBackground = binder.getBackgroundColor();
                    // read binder.getImageUrl()
                    binderImageUrl = binder.getImageUrl();
                    // read binder.getPriceVisibility()
                    binderPriceVisibility = binder.getPriceVisibility();
                    // read binder.getActionLabel()
                    binderRegisterStickerButtonText = binder.getActionLabel();
                    // read binder.getPromotionLabel()
                    binderRepresentativeStickerSubscriptionBannerUrl = binder.getPromotionLabel();
                    // read binder.getPolicyVisibility()
                    binderPriceSubInfoVisibility = binder.getPolicyVisibility();
                    // read binder.getAvailabilityText()
                    binderFreeText = binder.getAvailabilityText();
                    // read binder.getAvailableChannelsText()
                    binderAvailableChannels = binder.getAvailableChannelsText();
                    // read binder.isAnimated()
                    binderIsAnimSticker = binder.isAnimated();
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {

            this.ivStickerAnim.setVisibility(binderStickerVisibility);
            this.infoLayout.setVisibility(binderInfoVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, binderRepresentativeStickerSubscriptionBannerUrl);
            this.infoText.setVisibility(binderInfoVisibility);
            this.infoSubText.setVisibility(binderInfoVisibility);
            this.priceSubInfoLayout.setVisibility(binderPriceSubInfoVisibility);
            // The total amount is an int and the converter renders it, for example 12000 as a
            // comma-separated number.
            com.naver.vapp.base.bindingadapter.Converter.bindCommaSeparatedNumber(this.totalAmountText, binderTotalAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.registerStickerButton, binderRegisterStickerButtonText);
            this.registerStickerButton.setTextColor(binderRegisterStickerButtonColor);
            this.disappearForLockImage.setVisibility(binderDisappearForLock);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceTextView, binderPriceText);
            com.naver.vapp.base.bindingadapter.Converter.bindStickerImage(this.stickerImageView, binderImageUrl, binderIsAnimSticker);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAvailableChannels, binderAvailableChannels);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFree, binderFreeText);
            this.tvFree.setVisibility(binderFreeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, binderPrice);
            this.tvPrice.setVisibility(binderPriceVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStickerTitle, binderTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreName, binderStoreName);
            this.tvStoreName.setVisibility(binderStoreNameVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsePeriod, binderUsePeriod);
            // setBackgroundTintList exists only from API 21, so older devices keep the layout's
            // own background.
            if (getBuildSdkInt() >= 21) {
                this.registerStickerButton.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(binderRegisterStickerButtonBackground));
            }
        }
        // Listeners are set only on a full invalidate because they are final and never change
        // after construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivStoreName.setOnClickListener(storeIconClickListener);
            this.priceSubInfoLayout.setOnClickListener(priceSubInfoClickListener);
            this.registerStickerButton.setOnClickListener(registerButtonClickListener);
            this.stickerImageView.setOnClickListener(stickerImageClickListener);
            this.tvStoreName.setOnClickListener(storeNameClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): binder
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
