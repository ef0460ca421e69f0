package com.naver.vapp.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.naver.vapp.R;

/**
 * Same bit layout as the off-state row, but the click calls closeScreen with no argument: the
 * product is already the selected one.
 */
public class ViewChannelplusCountryOnBindingImpl extends ViewChannelplusCountryOnBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // check_image_view has no expression and takes slot 2, so mapBindings needs 3 slots.
        sViewsWithIds.put(R.id.check_image_view, 2);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public ViewChannelplusCountryOnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewChannelplusCountryOnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.regionNameView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        // Installs the click listener on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in the text mask 0x5 and also gates the listener.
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
        // BR.product is product and BR.fragment is fragment. Other ids return false.
        if (com.naver.vapp.BR.product == variableId) {
            setProduct((tv.vlive.model.Channelplus.Product) variable);
        }
        else if (com.naver.vapp.BR.fragment == variableId) {
            setFragment((tv.vlive.ui.home.channelplus.ChannelplusCountriesFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProduct(@Nullable tv.vlive.model.Channelplus.Product Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.product);
        super.requestRebind();
    }
    /**
     * 0x2 never reaches executeBindings, because the fragment is read only when clicked.
     */
    public void setFragment(@Nullable tv.vlive.ui.home.channelplus.ChannelplusCountriesFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tv.vlive.model.Channelplus.Product product = null;
        java.lang.String productRegionName = null;
        tv.vlive.ui.home.channelplus.ChannelplusCountriesFragment fragment = null;

        product = this.mProduct;
        fragment = this.mFragment;
        // A null product clears the region name.
        if ((dirtyFlags & 0x5L) != 0) {

                if (product != null) {
                    // read product.regionName
                    productRegionName = product.regionName;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regionNameView, productRegionName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackView) {
        // fragment
        tv.vlive.ui.home.channelplus.ChannelplusCountriesFragment fragment = this.mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // fragment != null
        fragmentJavaLangObjectNull = (fragment) != (null);
        // A click with no fragment set does nothing.
        if (fragmentJavaLangObjectNull) {


            fragment.closeScreen();
        }
    }
}
