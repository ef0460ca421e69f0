package com.naver.vapp.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.naver.vapp.R;

/**
 * Binds a product's region name. A click calls onCountryClick on the detail fragment. Bits: 0x1
 * detail fragment, 0x2 product, 0x4 full invalidate.
 */
public class ViewChplusCountryBindingImpl extends ViewChplusCountryBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The arrow has no expression and takes slot 2, which is why mapBindings gets 3.
        sViewsWithIds.put(R.id.arrow_image_view, 2);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final com.naver.vapp.ui.widget.AlphaPressedLinearLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public ViewChplusCountryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewChplusCountryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.regionNameView.setTag(null);
        this.rootLayout = (com.naver.vapp.ui.widget.AlphaPressedLinearLayout) bindings[0];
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
                // 0x4 is in the text mask 0x6 and also gates the listener.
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
        // Here id BR.detailFragment is the detail fragment and BR.product is product. Other ids return false.
        if (com.naver.vapp.BR.detailFragment == variableId) {
            setDetailFragment((tv.vlive.ui.home.channelplus.ChannelplusDetailFragment) variable);
        }
        else if (com.naver.vapp.BR.product == variableId) {
            setProduct((tv.vlive.model.Channelplus.Product) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * 0x1 is not in any mask tested by executeBindings. The fragment is used only when clicked.
     */
    public void setDetailFragment(@Nullable tv.vlive.ui.home.channelplus.ChannelplusDetailFragment DetailFragment) {
        this.mDetailFragment = DetailFragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.detailFragment);
        super.requestRebind();
    }
    public void setProduct(@Nullable tv.vlive.model.Channelplus.Product Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.product);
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
        tv.vlive.ui.home.channelplus.ChannelplusDetailFragment detailFragment = null;
        tv.vlive.model.Channelplus.Product product = null;
        java.lang.String productRegionName = null;

                detailFragment = this.mDetailFragment;
                product = this.mProduct;
            // 0x6 means a new product or a full invalidate. A null product clears the text.
            if ((dirtyFlags & 0x6L) != 0) {

                        if (product != null) {
                            // read product.regionName
                            productRegionName = product.regionName;
                        }
            }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regionNameView, productRegionName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackView) {
        // DetailFragment != null
        boolean detailFragmentJavaLangObjectNull = false;
        // DetailFragment
        tv.vlive.ui.home.channelplus.ChannelplusDetailFragment detailFragment = this.mDetailFragment;



        // DetailFragment != null
        detailFragmentJavaLangObjectNull = (detailFragment) != (null);
        // A click with no fragment set is ignored.
        if (detailFragmentJavaLangObjectNull) {


            detailFragment.showCountrySelection();
        }
    }
}
