package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.R;
import com.naver.vapp.base.ImageTransform;
import com.naver.vapp.base.bindingadapter.BindingAdapters;
import com.naver.vapp.base.bindingadapter.Converter;
import com.naver.vapp.model.store.common.CelebStoreChannelBundle;

public class CelebStoreFanshipSoloBindingImpl extends CelebStoreFanshipSoloBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids without expressions get slots 4 to 10. Slots 0 to 3 are the root, the card and the
        // tagged image and title views, so 11 slots are mapped.
        sViewsWithIds.put(R.id.Cv, 4);
        sViewsWithIds.put(R.id.Dt, 5);
        sViewsWithIds.put(R.id.LZ, 6);
        sViewsWithIds.put(R.id.tv, 7);
        sViewsWithIds.put(R.id.vt, 8);
        sViewsWithIds.put(R.id.NZ, 9);
        sViewsWithIds.put(R.id.MZ, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final CardView mboundView1;

    public CelebStoreFanshipSoloBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CelebStoreFanshipSoloBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must match the super constructor's parameters. For example,
        // slot 8 becomes newBadgeImage and slot 5 becomes placeholderImage.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[8]
            , (ImageView) bindings[5]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            );
        // Tags are cleared on the views that carry bindings, so bind does not treat them as
        // already bound.
        this.fanshipItemImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.fanshipTitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-all flag. Bit 0x1 is kept for item changes, so a full
                // rebind sets both through the 0x3 checks.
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
        // Id BR.item is the item variable. Any other id returns false so the caller knows it was not
        // applied.
        if (com.naver.vapp.BR.item == variableId) {
            setItem((CelebStoreChannelBundle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable CelebStoreChannelBundle Item) {
        // The field is written before the flag, so the next executeBindings reads the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding's item property see the change.
        notifyPropertyChanged(com.naver.vapp.BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so changes made during binding schedule
            // another pass instead of being lost.
            mDirtyFlags = 0;
        }
        CelebStoreChannelBundle item = mItem;
        String stringItemName = null;
        String stringItemCoverImgF750376 = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves name and cover URL null, which clears the title and shows
                // only the placeholder color.
                if (item != null) {
                    // read item.name
                    stringItemName = item.getName();
                    // read item.coverImg
                    stringItemCoverImgF750376 = item.getCoverImg();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The image is loaded in the "f750_376" variant, with the R.color.jl color as a
            // drawable placeholder.
            Converter.bindImageUrlWithPlaceHolder(this.fanshipItemImage, stringItemCoverImgF750376, "f750_376", ImageTransform.None, Converters.convertColorToDrawable(getColorFromResource(fanshipItemImage, R.color.jl)));
            TextViewBindingAdapter.setText(this.fanshipTitleText, stringItemName);
        }
        // Elevation depends on no variable, so it is only applied on invalidate-all, not on each
        // item change.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setCardElevationCompat(this.mboundView1, this.mboundView1.getResources().getDimension(R.dimen.P0));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
