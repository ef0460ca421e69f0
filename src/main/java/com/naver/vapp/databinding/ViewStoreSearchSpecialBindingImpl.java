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
 * Binds a special search row. It works the same way as the package row, but has no rental icon and
 * calls handler.onProductClick with the special.
 */
public class ViewStoreSearchSpecialBindingImpl extends ViewStoreSearchSpecialBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Id-only view placed at slot 7, which is passed as dotImage.
        sViewsWithIds.put(R.id.Zs, 7);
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

    public ViewStoreSearchSpecialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: indexes 0 to 6 are tagged views, and 7 is dotImage.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludedLayouts, sViewsWithIds));
    }

    private ViewStoreSearchSpecialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
        );
        this.vlivePlusImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[1];
        this.cardView.setTag(null);
        this.moreVlivePlusText.setTag(null);
        this.seasonText.setTag(null);
        this.specialChannelText.setTag(null);
        this.specialTitleText.setTag(null);
        setRootTag(root);
        // listeners
        onClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x4 is set. The 0x5 mask still rebinds the special data on a full invalidate.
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
        // Variable ids BR.special and BR.handler here mean special and handler, the same ids as package and
        // fragment in the package row.
        if (com.naver.vapp.BR.special == variableId) {
            setSpecial((com.naver.vapp.ui.globaltab.more.store.search.v2.StoreSearchPageBaseFragment.Special) variable);
        }
        else if (com.naver.vapp.BR.handler == variableId) {
            setHandler((com.naver.vapp.ui.globaltab.more.store.search.v2.StoreSearchPageBaseFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSpecial(@Nullable com.naver.vapp.ui.globaltab.more.store.search.v2.StoreSearchPageBaseFragment.Special Special) {
        this.special = Special;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.special);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable com.naver.vapp.ui.globaltab.more.store.search.v2.StoreSearchPageBaseFragment handler) {
        this.handler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.handler);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared atomically, so setters that run during binding are
            // deferred to the next pass and not lost.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // special
        com.naver.vapp.ui.globaltab.more.store.search.v2.StoreSearchPageBaseFragment.Special special = this.special;
        // product.videoCount
        int productVideoCount = 0;
        // product.image
        java.lang.String productImage = null;
        // product.videoCount == 0
        boolean productVideoCountInt0 = false;
        // product.videoCount == 0 ? View.GONE : View.VISIBLE
        int productVideoCountInt0ViewGONEViewVISIBLE = 0;
        // product.storeName
        java.lang.String productStoreName = null;
        // product.name
        java.lang.String productName = null;
        // special != null ? special.getProduct() : null
        com.naver.vapp.model.store.main.StoreSearchProduct specialProduct = null;
        // special.seasonLabel
        java.lang.String specialSeasonLabel = null;

        // A null special or product leaves the texts empty, shows a count of 0 and hides the
        // more-videos text.
        if ((dirtyFlags & 0x5L) != 0) {

                if (special != null) {
                    // read special.getProduct()
                    specialProduct = special.getProduct();
                    // read special.seasonLabel
                    specialSeasonLabel = special.getSeasonLabel();
                }


                if (specialProduct != null) {
                    // read special.getProduct().videoCount
                    productVideoCount = specialProduct.videoCount;
                    // read special.getProduct().image
                    productImage = specialProduct.image;
                    // read special.getProduct().storeName
                    productStoreName = specialProduct.storeName;
                    // read special.getProduct().name
                    productName = specialProduct.name;
                }


                // read special.getProduct().videoCount == 0
                productVideoCountInt0 = (productVideoCount) == (0);
                if((dirtyFlags & 0x5L) != 0) {
                    if(productVideoCountInt0) {
                            // Branch-tracking bits that nothing reads later.
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read special.getProduct().videoCount == 0 ? View.GONE : View.VISIBLE
                productVideoCountInt0ViewGONEViewVISIBLE = ((productVideoCountInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            com.naver.vapp.base.bindingadapter.Converter.bindImageUrlWithPlaceHolder(this.vlivePlusImage, productImage, "f640_362", com.naver.vapp.base.ImageTransform.None, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.vlivePlusImage.getContext(), com.naver.vapp.R.drawable.Hv));
            this.moreVlivePlusText.setVisibility(productVideoCountInt0ViewGONEViewVISIBLE);
            com.naver.vapp.base.bindingadapter.Converter.bindBroadcastCount(this.moreVlivePlusText, productVideoCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seasonText, specialSeasonLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.specialChannelText, productStoreName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.specialTitleText, productName);
        }
        // The click listener and elevation are set only on a full invalidate.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(this.onClickListener);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setCardElevationCompat(this.cardView, this.cardView.getResources().getDimension(com.naver.vapp.R.dimen.N0));
        }
    }
    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // special
        com.naver.vapp.ui.globaltab.more.store.search.v2.StoreSearchPageBaseFragment.Special special = this.special;
        // handler
        com.naver.vapp.ui.globaltab.more.store.search.v2.StoreSearchPageBaseFragment handler = this.handler;
        // handler != null
        boolean handlerJavaLangObjectNull = (handler) != (null);



        // A null handler makes the click do nothing. A null special is still passed on.
        if (handlerJavaLangObjectNull) {


            handler.onProductClick(special);
        }
    }
}
