package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.Converter;
import com.naver.vapp.model.channelhome.RecommendedMembershipProduct;

/**
 * Dirty flag bits: 1 means the product changed, and 2 is set by invalidateAll to force a full
 * rebind.
 */
public class ItemChannelhomeProductBannerBindingImpl extends ItemChannelhomeProductBannerBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the bindings array; slots 0 to 2 carry binding tags instead
     * and are not listed here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.AM, 3);
        sViewsWithIds.put(R.id.y4, 4);
        sViewsWithIds.put(R.id.tg, 5);
        sViewsWithIds.put(R.id.K3, 6);
    }

    public ItemChannelhomeProductBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are needed because the highest index used is 6.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void setProduct(@Nullable RecommendedMembershipProduct option) {
        this.product = option;
        synchronized (this) {
            // The flag is set under the lock because executeBindings reads and clears it under the
            // same lock.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(com.naver.vapp.BR.banner);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RecommendedMembershipProduct recommendedMembershipProduct = this.product;
        String url = null;
        // A mask of 3 covers both the product bit and the invalidate bit, so a fresh binding with
        // no product still clears the cover image and title.
        long dirtyFlags2 = dirtyFlags & 3;
        String title;
        // With a null product the url and title stay null, so the views are reset rather than left
        // showing stale data.
        if (dirtyFlags2 != 0 && recommendedMembershipProduct != null) {
            url = recommendedMembershipProduct.getCoverImg();
            title = recommendedMembershipProduct.getName();
        } else {
            title = null;
        }
        if (dirtyFlags2 != 0) {
            Converter.bindImageUrlType(this.coverImage, url, "w720");
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        if (com.naver.vapp.BR.banner == variableId) {
            setProduct((RecommendedMembershipProduct) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private ItemChannelhomeProductBannerBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Array index to field: 6 is the arrow, 4 the background, 1 the cover, 5 the description,
        // 3 the card and 2 the title.
        super(bindingComponent, root, 0, (ImageView) bindings[6], (View) bindings[4], (ImageView) bindings[1],
                (TextView) bindings[5], (CardView) bindings[3], (TextView) bindings[2]);
        this.coverImage.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view even if no variable
        // is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
