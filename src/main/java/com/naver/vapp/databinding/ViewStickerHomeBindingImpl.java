package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.naver.vapp.R;

import java.util.List;

import tv.vlive.model.vstore.Sticker;
import tv.vlive.ui.binding.Converter;

/**
 * Here the included face binding is watched as local field 0 and refreshed after this binding.
 */
public class ViewStickerHomeBindingImpl extends ViewStickerHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: root 0, title 1, price 2, include 3, coin layout 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include sits under the root, index 0, and fills slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"include_default_face_64_64"},
            new int[] {3},
            new int[] {R.layout.include_default_face_64_64});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coin_layout, 4);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ViewStickerHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewStickerHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the included face binding, watched as field 0.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (IncludeDefaultFace6464Binding) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleTextView.setTag(null);
        this.priceTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full invalidate flag; it hits the 0x6 mask so the sticker fields are
                // reapplied.
                mDirtyFlags = 0x4L;
        }
        // The include must be invalidated too, since it holds its own dirty state.
        includeDefaultFace.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here as well.
        if (includeDefaultFace.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.naver.vapp.BR.sticker == variableId) {
            setSticker((Sticker) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSticker(@Nullable Sticker Sticker) {
        this.sticker = Sticker;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.sticker);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeDefaultFace((IncludeDefaultFace6464Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeDefaultFace(IncludeDefaultFace6464Binding IncludeDefaultFace, int fieldId) {
        // Only field id 0, a change to the whole include, marks it dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the include observes the same lifecycle.
        includeDefaultFace.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String stickerRepresentedImageUrl = null;
        String stickerPackTitle = null;
        int javaLangIntegerStickerPricePoliciesGetPolicyPrice = 0;
        List<Sticker.PricePolicy> stickerPricePolicies0 = null;
        Sticker sticker = this.sticker;
        Sticker.PricePolicy stickerPricePolicies1 = null;
        long stickerPricePolicies0PolicyPrice = 0;

        if ((dirtyFlags & 0x6L) != 0) {



                if (sticker != null) {
                    // read sticker.representedImageUrl
                    stickerRepresentedImageUrl = sticker.representedImageUrl;
                    // read sticker.packTitle
                    stickerPackTitle = sticker.packTitle;
                    // read sticker.pricePolicies
                    stickerPricePolicies0 = sticker.pricePolicies;
                }


                // get(0) is called only when the list is non-null and non-empty.
                if (stickerPricePolicies0 != null && !stickerPricePolicies0.isEmpty()) {
                    // read sticker.pricePolicies.get(0)
                    stickerPricePolicies1 = stickerPricePolicies0.get(0);
                }


                if (stickerPricePolicies1 != null) {
                    // read sticker.pricePolicies.get(0).policyPrice
                    stickerPricePolicies0PolicyPrice = stickerPricePolicies1.policyPrice;
                }


                // read (int)sticker.pricePolicies.get(0).policyPrice
                javaLangIntegerStickerPricePoliciesGetPolicyPrice = (int) stickerPricePolicies0PolicyPrice;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.titleTextView, stickerPackTitle);
            Converter.bindCommaSeparatedDouble(this.priceTextView, (double) javaLangIntegerStickerPricePoliciesGetPolicyPrice);
            this.includeDefaultFace.setImageUrl(stickerRepresentedImageUrl);
        }
        // Always runs so the include applies its own pending changes even when the sticker is
        // unchanged.
        executeBindingsOn(includeDefaultFace);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeDefaultFace
        flag 1 (0x2L): sticker
    flag mapping end*/
}
