package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

public class ViewMyMomentItemBindingImpl extends ViewMyMomentItemBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The included moment layout sits in slot 2 of the bindings array, so the cast at
        // construction and every setter on mboundView2 depend on that index.
        sIncludes.setIncludes(0, 
            new String[] {"include_default_moment_119_159"},
            new int[] {2},
            new int[] {R.layout.f5});
        sViewsWithIds = new android.util.SparseIntArray();
        // This view has an id but no binding expressions; it lands in slot 3 and becomes the
        // ImageView passed to the superclass.
        sViewsWithIds.put(R.id.Dw, 3);
    }
    // views
    @Nullable
    private final com.naver.vapp.databinding.IncludeDefaultMoment119159Binding mboundView2;
    @NonNull
    private final com.naver.vapp.base.widget.RatioFrameLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ViewMyMomentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root frame, 1 the like count text, 2 the included binding, 3 the
        // id-only view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewMyMomentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.likeCount.setTag(null);
        this.mboundView2 = (com.naver.vapp.databinding.IncludeDefaultMoment119159Binding) bindings[2];
        setContainedBinding(this.mboundView2);
        this.mboundView0 = (com.naver.vapp.base.widget.RatioFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks the one-time static bindings (text shadow, click listener); the
                // grid item bit 0x2 is not set here, yet executeBindings still runs the item block
                // because it tests the combined mask 0x6.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so a full refresh also redraws the thumbnail
        // view.
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending for this binding as well.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.naver.vapp.BR.pageFragment == variableId) {
            setPageFragment((com.naver.vapp.ui.globaltab.more.mymoment.MyMomentPageFragment) variable);
        }
        else if (com.naver.vapp.BR.gridItem == variableId) {
            setGridItem((com.naver.vapp.ui.globaltab.more.mymoment.item.MyMomentGridItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setPageFragment(@Nullable com.naver.vapp.ui.globaltab.more.mymoment.MyMomentPageFragment Handler) {
        // The page fragment is stored without setting a dirty bit or requesting a rebind, and no
        // binding expression here reads it, so changing it never redraws anything.
        this.mPageFragment = Handler;
    }
    @Override
    public void setGridItem(@Nullable com.naver.vapp.ui.globaltab.more.mymoment.item.MyMomentGridItem Item) {
        this.mGridItem = Item;
        synchronized(this) {
            // Bit 0x2 gates all reads from the grid item in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.gridItem);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // gridItem
        com.naver.vapp.ui.globaltab.more.mymoment.item.MyMomentGridItem gridItem = mGridItem;
        // gridItem != null
        boolean gridItemJavaLangObjectNull = false;



        // A click that arrives before an item is set, or after it is cleared to null, does
        // nothing.
        gridItemJavaLangObjectNull = (gridItem) != (null);
        if (gridItemJavaLangObjectNull) {




            gridItem.performClick();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter that runs during binding
            // sets bits again and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String gridItemGetThumbUrl = null;
        int gridItemGetPlaceholderRes = 0;
        long gridItemGetLikeCount = 0L;
        int gridItemGetFrontResId = 0;
        // gridItem
        com.naver.vapp.ui.globaltab.more.mymoment.item.MyMomentGridItem gridItem = mGridItem;
        int gridItemGetLikeIconRes = 0;

        // When the item is null, the defaults below (null url, zero ids, zero likes) are pushed
        // into the views, clearing the previous item's contents.
        if ((dirtyFlags & 0x6L) != 0) {



                if (gridItem != null) {
                    // read gridItem.thumbUrl
                    gridItemGetThumbUrl = gridItem.getThumbUrl();
                    // read gridItem.placeholderRes
                    gridItemGetPlaceholderRes = gridItem.getPlaceholderRes();
                    // read gridItem.likeCount
                    gridItemGetLikeCount = gridItem.getLikeCount();
                    // read gridItem.frontResId
                    gridItemGetFrontResId = gridItem.getEmptyRes();
                    // read gridItem.likeIconRes
                    gridItemGetLikeIconRes = gridItem.getLikeIconRes();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.naver.vapp.base.bindingadapter.Converter.bindShortenNumberLong(this.likeCount, gridItemGetLikeCount);
            this.mboundView2.setBackResId(gridItemGetLikeIconRes);
            this.mboundView2.setBorderId(gridItemGetPlaceholderRes);
            this.mboundView2.setFrontResId(gridItemGetFrontResId);
            this.mboundView2.setUrl(gridItemGetThumbUrl);
        }
        // This block runs only on full invalidation, because no setter sets bit 0x4.
        if ((dirtyFlags & 0x4L) != 0) {

            com.naver.vapp.base.bindingadapter.Converter.bindTextShadow(this.likeCount, true);
            this.mboundView0.setOnClickListener(mCallback2);
        }
        // The included binding must run its own pending bindings after the values above are set on
        // it.
        executeBindingsOn(mboundView2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
