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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.naver.vapp.R;

import tv.vlive.model.Channelplus;
import tv.vlive.ui.home.channelplus.ChannelplusCountriesFragment;

/**
 * Binding for the selected country row, with a check image; tapping it closes the screen instead
 * of selecting.
 */
public class ViewChannelplusCountryOnBinding extends ViewDataBinding implements OnClickListener.Listener {
    @NonNull
    public final ImageView checkImageView;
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
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public ViewChannelplusCountryOnBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Three slots: root 0, tagged region name 1, and check image 2 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, ViewChannelplusCountryOnBinding.sIncludes, ViewChannelplusCountryOnBinding.sViewsWithIds);
        this.checkImageView = (ImageView)bindings[2];
        this.regionNameView = (TextView)bindings[1];
        this.regionNameView.setTag((Object)null);
        this.mboundView0 = (RelativeLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.setRootTag(root);
        // Source id 1 must match the sole callback handled below.
        this.mOnClickCallback = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is full rebind; bit 1 is product and bit 2 fragment.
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
            // Only bit 1 feeds the text binding; fragment changes matter only at tap time.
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
        // Mask 5 covers product or full rebind; a null product sets null text.
        if ((dirtyFlags & 0x5L) != 0x0L && mProduct != null) {
            productRegionName = mProduct.regionName;
        }
        if ((dirtyFlags & 0x5L) != 0x0L) {
            TextViewBindingAdapter.setText(this.regionNameView, productRegionName);
        }
        if ((dirtyFlags & 0x4L) != 0x0L) {
            // The click listener is set only on a full rebind.
            this.mboundView0.setOnClickListener(this.mOnClickCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        // The product is not used here; the tap only calls closeScreen.
        final ChannelplusCountriesFragment mFragment = this.mFragment;
        final boolean fragmentNotNull = mFragment != null;
        // A tap before the fragment is bound is ignored.
        if (fragmentNotNull) {
            mFragment.closeScreen();
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    static {
        // Index 2 must match the slot read for checkImageView.
        ViewChannelplusCountryOnBinding.sViewsWithIds.put(R.id.check_image_view, 2);
    }
}
