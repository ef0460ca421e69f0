package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Icon row binding; its flag order is the reverse of the caption row, with fragment on 0x1 and
 * item on 0x2.
 */
public class ViewSelectorItemIconAndTextBindingImpl extends ViewSelectorItemIconAndTextBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.naver.vapp.base.widget.AlphaPressedConstraintLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ViewSelectorItemIconAndTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: root, clickable container, icon and title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings({"unchecked", "this-escape"})
    private ViewSelectorItemIconAndTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local observers, so edits inside an Item show only after setItem is called again.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.naver.vapp.base.widget.AlphaPressedConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Invalidation sets only 0x4, which attaches the listener and, through mask 0x6,
                // rebinds the item views.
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
        // Here the item uses BR id BR.item, unlike the 96 used by the caption row.
        if (com.naver.vapp.BR.fragment == variableId) {
            setFragment((com.naver.vapp.base.widget.selector.SelectorFragment) variable);
        }
        else if (com.naver.vapp.BR.item == variableId) {
            setItem((com.naver.vapp.base.widget.selector.SelectorFragment.Item) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.naver.vapp.base.widget.selector.SelectorFragment Handler) {
        this.mFragment = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.naver.vapp.base.widget.selector.SelectorFragment.Item Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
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
            mDirtyFlags = 0;
        }
        int itemImageResId = 0;
        int itemTextResId = 0;
        java.lang.CharSequence itemText = null;
        com.naver.vapp.base.widget.selector.SelectorFragment.Item item = mItem;

        // The mask 0x6 combines item (0x2) and full invalidation (0x4); a fragment change (0x1)
        // skips it.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null item both resource ids stay 0 and the text stays null before being
                // passed to the converters.
                if (item != null) {
                    // read item.imageResId
                    itemImageResId = item.imageResId;
                    // read item.textResId
                    itemTextResId = item.textResId;
                    // read item.text
                    itemText = item.text;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.naver.vapp.base.bindingadapter.Converter.bindImageResId(this.icon, itemImageResId);
            // The converter gets both the text and a resource id; which wins is decided inside
            // Converter.
            com.naver.vapp.base.bindingadapter.Converter.bindTextOrResId(this.title, itemText, itemTextResId);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback3);
        }
    }
    /**
     * Clicks with no fragment are dropped; a non-null fragment may be passed a null item.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // fragment
        com.naver.vapp.base.widget.selector.SelectorFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // item
        com.naver.vapp.base.widget.selector.SelectorFragment.Item item = mItem;



        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {




            fragment.onItemSelected(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
