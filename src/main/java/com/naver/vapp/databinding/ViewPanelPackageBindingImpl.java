package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

/**
 * Binds a package panel. Episode-price, rental and item data from the view model drive visibility,
 * text and the banner image.
 */
public class ViewPanelPackageBindingImpl extends ViewPanelPackageBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.view.View mboundView8;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback231;

    public ViewPanelPackageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are nine view slots; 0 is rootLayout, and slots 3, 7 and 8 have no public field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewPanelPackageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (tv.vlive.ui.widget.RatioImageView) bindings[1]
            );
        this.container.setTag(null);
        this.root.setTag(null);
        this.titleText.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.priceText.setTag(null);
        this.dateText.setTag(null);
        this.thumbnailImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback231 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind bit, and 0x1 is the view-model bit. Mask 0x3 covers
                // both, so either one recomputes every view.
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
        if (com.naver.vapp.BR.packageViewModel == variableId) {
            // Id BR.packageViewModel is the only variable accepted.
            setPackageViewModel((tv.vlive.ui.viewmodel.PackageViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPackageViewModel(@Nullable tv.vlive.ui.viewmodel.PackageViewModel PackageViewModel) {
        this.mPackageViewModel = PackageViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.packageViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tv.vlive.ui.viewmodel.PackageViewModel packageViewModel = mPackageViewModel;
        tv.vlive.ui.model.PanelTemplate model = null;
        tv.vlive.model.vstore.Panel.Item ModelItem = null;
        boolean viewModelHasRental = false;
        java.lang.String viewModelEpisodeCountText = null;
        java.lang.String ModelItemName = null;
        int ModelItemVideoCount = 0;
        boolean viewModelHasNoEpisodePrice = false;
        int viewModelHasNoEpisodePriceViewVISIBLEViewGONE = 0;
        java.lang.String viewModelPeriodText = null;
        int viewModelHasRentalViewVISIBLEViewGONE = 0;
        java.lang.String ModelItemImage = null;
        int viewModelHasNoEpisodePriceViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                if (packageViewModel != null) {
                    // read packageViewModel.hasRental()
                    viewModelHasRental = packageViewModel.hasRental();
                    // read packageViewModel.periodText
                    viewModelPeriodText = packageViewModel.getPeriodText();
                    // read packageViewModel.model
                    model = (tv.vlive.ui.model.PanelPackage) packageViewModel.getModel();
                    // read packageViewModel.episodeCountText
                    viewModelEpisodeCountText = packageViewModel.getEpisodeCountText();
                    // read packageViewModel.hasNoEpisodePrice
                    viewModelHasNoEpisodePrice = packageViewModel.hasNoEpisodePrice();
                }
            // Bits 0x4 through 0x80 record which branch each condition took. They are local to
            // this pass and never read afterwards.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelHasRental) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelHasNoEpisodePrice) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

                // read packageViewModel.hasRental() ? View.VISIBLE : View.GONE
                viewModelHasRentalViewVISIBLEViewGONE = ((viewModelHasRental) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read packageViewModel.hasNoEpisodePrice ? View.GONE : View.VISIBLE
                viewModelHasNoEpisodePriceViewGONEViewVISIBLE = ((viewModelHasNoEpisodePrice) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read packageViewModel.hasNoEpisodePrice ? View.VISIBLE : View.GONE
                viewModelHasNoEpisodePriceViewVISIBLEViewGONE = ((viewModelHasNoEpisodePrice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                if (model != null) {
                    // read packageViewModel.model.item
                    ModelItem = model.item;
                }


                // A missing model or item leaves the name and image null and the video count 0.
                if (ModelItem != null) {
                    // read packageViewModel.model.item.name
                    ModelItemName = ModelItem.name;
                    // read packageViewModel.model.item.videoCount
                    ModelItemVideoCount = ModelItem.videoCount;
                    // read packageViewModel.model.item.image
                    ModelItemImage = ModelItem.image;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.container.setVisibility(viewModelHasNoEpisodePriceViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, ModelItemName);
            this.mboundView3.setVisibility(viewModelHasRentalViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelEpisodeCountText);
            this.mboundView7.setVisibility(viewModelHasRentalViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(viewModelHasNoEpisodePriceViewVISIBLEViewGONE);
            tv.vlive.ui.binding.Converter.bindBroadcastCount(this.priceText, ModelItemVideoCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, viewModelPeriodText);
            // "f588_220" is passed to loadImage as is. The banner_loading drawable is shown until
            // the image loads, or when the URL is null.
            tv.vlive.ui.binding.Converter.loadImageWithTransformAndPlaceholder(this.thumbnailImage, ModelItemImage, "f588_220", com.naver.vapp.base.ImageTransform.None, getDrawableFromResource(this.thumbnailImage, R.drawable.banner_loading));
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener is set only on a full rebind, because it is the same object for the
            // life of the binding.
            this.root.setOnClickListener(mCallback231);
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // packageViewModel != null
        boolean packageViewModelJavaLangObjectNull = false;
        // packageViewModel
        tv.vlive.ui.viewmodel.PackageViewModel packageViewModel = mPackageViewModel;



        // The view model is read at tap time. A tap while it is null is ignored.
        packageViewModelJavaLangObjectNull = (packageViewModel) != (null);
        if (packageViewModelJavaLangObjectNull) {


            packageViewModel.onProductClick();
        }
    }
}
