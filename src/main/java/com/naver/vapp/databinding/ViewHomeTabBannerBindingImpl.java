package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Concrete banner binding; it loads the item's image and wires the item's link to the image view.
 */
public class ViewHomeTabBannerBindingImpl extends ViewHomeTabBannerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewHomeTabBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: the root at index 0 and the image at index 1, passed to the
        // superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewHomeTabBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 is the full refresh, covered by the 0x3 mask in executeBindings.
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
        // BR.item is the item variable id; other ids return false.
        if (com.naver.vapp.BR.item == variableId) {
            setItem((tv.vlive.ui.channelhome.tab.home.HomeTabBannerItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable tv.vlive.ui.channelhome.tab.home.HomeTabBannerItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.item);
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
            // Clearing under the lock lets a concurrent setItem trigger another pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemImageUrl = null;
        java.lang.String itemLinkUrl = null;
        tv.vlive.ui.channelhome.tab.home.HomeTabBannerItem item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item passes null for both the link and the image url.
                if (item != null) {
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                    // read item.linkUrl
                    itemLinkUrl = item.getLinkUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The link is bound before loading, so a reused view does not keep the previous item's
            // link while the new image loads.
            tv.vlive.ui.binding.BindingAdapters.setOnLoadScheme(this.image, itemLinkUrl);
            // Loads at the "w720" size with rounded corners; the color_f5f5f5 resource color,
            // turned into a drawable, is the placeholder.
            tv.vlive.ui.binding.Converter.loadImageWithTransformAndPlaceholder(this.image, itemImageUrl, "w720", com.naver.vapp.base.ImageTransform.RoundedCorner, androidx.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(this.image, R.color.color_f5f5f5)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
