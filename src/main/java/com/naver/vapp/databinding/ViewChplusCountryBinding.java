package com.naver.vapp.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.naver.vapp.generated.callback.OnClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.naver.vapp.R;
import com.naver.vapp.ui.widget.AlphaPressedLinearLayout;

import tv.vlive.model.Channelplus;
import tv.vlive.ui.home.channelplus.ChannelplusDetailFragment;

/**
 * Binding for the country selector row on the detail screen; tapping opens country selection.
 */
public class ViewChplusCountryBinding extends ViewDataBinding implements OnClickListener.Listener {
    @NonNull
    public final ImageView arrowImageView;
    @NonNull
    public final TextView regionNameView;
    @NonNull
    private final AlphaPressedLinearLayout mboundView0;
    @Nullable
    private ChannelplusDetailFragment mDetailFragment;
    @Nullable
    private Channelplus.Product mProduct;
    /**
     * -1 marks everything dirty before invalidateAll sets bit 4.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final View.OnClickListener mOnClickCallback;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Id 25 here means the detail fragment, while the account settings binding uses 25 for its
        // presenter, so the id meaning depends on each layout's variables.
        if (25 == variableId) {
            this.setDetailFragment((ChannelplusDetailFragment)variable);
        }
        else if (36 == variableId) {
            this.setProduct((Channelplus.Product)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDetailFragment(@Nullable final ChannelplusDetailFragment DetailFragment) {
        this.mDetailFragment = DetailFragment;
        synchronized (this) {
            // Bit 1 is the fragment, which no view expression uses; setting it still requests a
            // rebind.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(25);
        super.requestRebind();
    }

    public void setProduct(@Nullable final Channelplus.Product Product) {
        this.mProduct = Product;
        synchronized (this) {
            // Bit 2 is the product, the only variable that affects the text.
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(36);
        super.requestRebind();
    }

    public ViewChplusCountryBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, ViewChplusCountryBinding.sIncludes, ViewChplusCountryBinding.sViewsWithIds);
        this.arrowImageView = (ImageView)bindings[2];
        this.regionNameView = (TextView)bindings[1];
        this.regionNameView.setTag((Object)null);
        this.mboundView0 = (AlphaPressedLinearLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.setRootTag(root);
        this.mOnClickCallback = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is full rebind; with bit 2 it forms mask 6 for the text.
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
    protected void executeBindings() {
        long dirtyFlags = 0L;
        ChannelplusDetailFragment detailFragment = null;
        String productRegionName = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read but unused in binding; the click handler reads the field again at tap time.
        detailFragment = this.mDetailFragment;
        final Channelplus.Product mProduct = this.mProduct;
        // Mask 6 is product or full rebind; a null product clears the text.
        if ((dirtyFlags & 0x6L) != 0x0L && mProduct != null) {
            productRegionName = mProduct.regionName;
        }
        if ((dirtyFlags & 0x6L) != 0x0L) {
            TextViewBindingAdapter.setText(this.regionNameView, productRegionName);
        }
        if ((dirtyFlags & 0x4L) != 0x0L) {
            // The listener is attached only on full rebind.
            this.mboundView0.setOnClickListener(this.mOnClickCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        final ChannelplusDetailFragment detailFragment = this.mDetailFragment;
        final boolean fragmentNotNull = detailFragment != null;
        // Taps are ignored until a detail fragment is set.
        if (fragmentNotNull) {
            detailFragment.showCountrySelection();
        }
    }

    static {
        // Index 2 must match the arrowImageView slot in the constructor.
        ViewChplusCountryBinding.sViewsWithIds.put(R.id.arrow_image_view, 2);
    }
}
