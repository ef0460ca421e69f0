package com.naver.vapp.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.naver.vapp.generated.callback.OnClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tv.vlive.model.Channelplus;
import tv.vlive.ui.home.channelplus.ChannelplusCountriesFragment;

/**
 * Binding for a country row that is not selected; tapping it passes the row's product to the
 * fragment.
 */
public class ViewChannelplusCountryOffBinding extends ViewDataBinding implements OnClickListener.Listener {
    @NonNull
    public final TextView regionNameView;
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private Channelplus.Product mProduct;
    @Nullable
    private ChannelplusCountriesFragment mFragment;
    /**
     * -1 marks everything dirty before invalidateAll sets bit 4.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final View.OnClickListener mOnClickCallback;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because only tagged views are bound, no plain ids.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ViewChannelplusCountryOffBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, ViewChannelplusCountryOffBinding.sIncludes, ViewChannelplusCountryOffBinding.sViewsWithIds);
        this.regionNameView = (TextView)bindings[1];
        this.regionNameView.setTag((Object)null);
        this.mboundView0 = (RelativeLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.setRootTag(root);
        // Source id 1 identifies this click in _internalCallbackOnClick; the listener is created
        // before invalidateAll so the first pass attaches a non-null callback.
        this.mOnClickCallback = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full-rebind flag; bits 1 and 2 are product and fragment.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (36 == variableId) {
            this.setProduct((Channelplus.Product)variable);
        }
        else if (23 == variableId) {
            this.setFragment((ChannelplusCountriesFragment)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setProduct(@Nullable final Channelplus.Product Product) {
        this.mProduct = Product;
        synchronized (this) {
            // Bit 1 re-runs the region-name text; fragment changes (bit 2) need no view update
            // because the click reads the field at tap time.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(36);
        super.requestRebind();
    }

    public void setFragment(@Nullable final ChannelplusCountriesFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        String productRegionName = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Channelplus.Product mProduct = this.mProduct;
        final ChannelplusCountriesFragment mFragment = this.mFragment;
        // Mask 5 is product or full rebind; a null product leaves the text null, which clears the
        // view.
        if ((dirtyFlags & 0x5L) != 0x0L && mProduct != null) {
            productRegionName = mProduct.regionName;
        }
        if ((dirtyFlags & 0x5L) != 0x0L) {
            TextViewBindingAdapter.setText(this.regionNameView, productRegionName);
        }
        if ((dirtyFlags & 0x4L) != 0x0L) {
            // The listener is attached once, on a full rebind, since it never changes.
            this.mboundView0.setOnClickListener(this.mOnClickCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        // Fields are read at click time, so the latest product is passed even if set after
        // binding; a null product is passed through as is.
        final Channelplus.Product mProduct = this.mProduct;
        final ChannelplusCountriesFragment mFragment = this.mFragment;
        final boolean fragmentNotNull = mFragment != null;
        // Taps before a fragment is set do nothing.
        if (fragmentNotNull) {
            mFragment.onProductSelected(mProduct);
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
