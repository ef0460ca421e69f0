package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;

/**
 * Binds a store search package row: the product image, rental icon, video count, store name, title
 * and season label, and routes clicks on the root to the fragment.
 */
public class ViewStoreSearchPackageBindingImpl extends ViewStoreSearchPackageBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The view with this id has no binding expression, so it is registered here to land at
        // slot 8 of the bindings array, which the constructor passes on as the first ImageView.
        sViewsWithIds.put(R.id.Zs, 8);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final CardView cardView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener onClickListener;

    // State of this instance.
    private long mDirtyFlags = -1L;

    public ViewStoreSearchPackageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: indexes 0 to 7 are tagged views from the layout, and 8 is the id-only view
        // registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludedLayouts, sViewsWithIds));
    }

    private ViewStoreSearchPackageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
        );
        // Tags are cleared after mapping so the binding tags used to find views do not stay on
        // them.
        this.rentalIcon.setTag(null);
        this.vlivePlusIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[1];
        this.cardView.setTag(null);
        this.moreVlivePlusText.setTag(null);
        this.channelText.setTag(null);
        this.packageTitleText.setTag(null);
        this.seasonText.setTag(null);
        setRootTag(root);
        // listeners
        onClickListener = new OnClickListener(this, 1);
        // Marks everything dirty so the click listener and card elevation are set on the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x4, the one-time bit, is set here. Bits 0x1 and 0x2 are not, but every
            // check on package data also tests 0x4 through the 0x5 mask, so that data is rebound
            // anyway.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids BR._package and BR.fragment must match what setPackage and setFragment pass to
        // notifyPropertyChanged. Any other id returns false.
        if (com.naver.vapp.BR._package == variableId) {
            setPackage((com.naver.vapp.ui.globaltab.more.store.search.v2.StoreSearchPageBaseFragment.Package) variable);
        }
        else if (com.naver.vapp.BR.fragment == variableId) {
            setFragment((com.naver.vapp.ui.globaltab.more.store.search.v2.StoreSearchPageBaseFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPackage(@Nullable com.naver.vapp.ui.globaltab.more.store.search.v2.StoreSearchPageBaseFragment.Package Package) {
        this.mPackage = Package;
        synchronized(this) {
            // Bit 0x1 marks the package item; the 0x5 mask in executeBindings picks it up.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR._package);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable com.naver.vapp.ui.globaltab.more.store.search.v2.StoreSearchPageBaseFragment fragment) {
        this.mFragment = fragment;
        synchronized(this) {
            // Bit 0x2 marks the fragment. It is read only when a click happens, so no view in
            // executeBindings depends on it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.fragment);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so there is never a field change to handle.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are swapped out under the lock, so a setter that runs during binding sets
            // its bit for the next pass and is not lost.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // packageItem
        com.naver.vapp.ui.globaltab.more.store.search.v2.StoreSearchPageBaseFragment.Package packageItem = this.mPackage;
        // product.videoCount
        int productVideoCount = 0;
        // packageItem != null ? packageItem.getProduct() : null
        com.naver.vapp.model.store.main.StoreSearchProduct packageItemProduct = null;
        // packageItem.seasonLabel
        java.lang.String packageItemSeasonLabel = null;
        // product.image
        java.lang.String productImage = null;
        // product.videoCount == 0
        boolean productVideoCountInt0 = false;
        // product.storeName
        java.lang.String productStoreName = null;
        // product.name
        java.lang.String productName = null;
        // product.containsRental
        boolean productContainsRental = false;
        // product.videoCount == 0 ? View.GONE : View.VISIBLE
        int productVideoCountInt0ViewGONEViewVISIBLE = 0;
        // product.containsRental ? View.VISIBLE : View.GONE
        int productContainsRentalViewVISIBLEViewGONE = 0;

        // With a null package, or a null product, the defaults hold: empty texts, rental icon
        // GONE, and a count of 0 that hides the more-videos text.
        if ((dirtyFlags & 0x5L) != 0) {

                if (packageItem != null) {
                    // read packageItem.getProduct()
                    packageItemProduct = packageItem.getProduct();
                    // read packageItem.seasonLabel
                    packageItemSeasonLabel = packageItem.getSeasonLabel();
                }


                if (packageItemProduct != null) {
                    // read packageItem.getProduct().videoCount
                    productVideoCount = packageItemProduct.videoCount;
                    // read packageItem.getProduct().image
                    productImage = packageItemProduct.image;
                    // read packageItem.getProduct().storeName
                    productStoreName = packageItemProduct.storeName;
                    // read packageItem.getProduct().name
                    productName = packageItemProduct.name;
                    // read packageItem.getProduct().containsRental
                    productContainsRental = packageItemProduct.containsRental;
                }


                if ((dirtyFlags & 0x5L) != 0) {
                    if(productContainsRental) {
                            // The branch bits 0x8 and 0x10 only record which ternary arm was
                            // taken. Nothing reads them after this.
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // read packageItem.getProduct().videoCount == 0
                productVideoCountInt0 = (productVideoCount) == (0);
                // read packageItem.getProduct().containsRental ? View.VISIBLE : View.GONE
                productContainsRentalViewVISIBLEViewGONE = ((productContainsRental) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if((dirtyFlags & 0x5L) != 0) {
                    if(productVideoCountInt0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read (packageItem.getProduct().videoCount == 0) ? View.GONE : View.VISIBLE
                productVideoCountInt0ViewGONEViewVISIBLE = ((productVideoCountInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            this.rentalIcon.setVisibility(productContainsRentalViewVISIBLEViewGONE);
            // A null image URL is passed through to the converter, which gets the placeholder
            // drawable as a fallback.
            com.naver.vapp.base.bindingadapter.Converter.bindImageUrlWithPlaceHolder(this.vlivePlusIcon, productImage, "f640_362", com.naver.vapp.base.ImageTransform.None, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.vlivePlusIcon.getContext(), com.naver.vapp.R.drawable.Hv));
            this.moreVlivePlusText.setVisibility(productVideoCountInt0ViewGONEViewVISIBLE);
            com.naver.vapp.base.bindingadapter.Converter.bindBroadcastCount(this.moreVlivePlusText, productVideoCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.channelText, productStoreName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.packageTitleText, productName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seasonText, packageItemSeasonLabel);
        }
        // The listener and card elevation depend on no variable, so they are applied only on a
        // full invalidate.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(this.onClickListener);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setCardElevationCompat(this.cardView, this.cardView.getResources().getDimension(com.naver.vapp.R.dimen.N0));
        }
    }
    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // packageItem
        com.naver.vapp.ui.globaltab.more.store.search.v2.StoreSearchPageBaseFragment.Package packageItem = this.mPackage;
        // fragment
        com.naver.vapp.ui.globaltab.more.store.search.v2.StoreSearchPageBaseFragment fragment = this.mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = (fragment) != (null);



        // With no fragment the click is dropped. A null package is still passed to onProductClick.
        if (fragmentJavaLangObjectNull) {


            fragment.onProductClick(packageItem);
        }
    }
}
