package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Item row binding; every view write happens in executeBindings, driven by bits in mDirtyFlags.
 */
public class ViewSelectorCaptionItemBindingImpl extends ViewSelectorCaptionItemBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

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
    private final android.view.View.OnClickListener mCallback2;

    public ViewSelectorCaptionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped; indices 0 to 4 in the bindings array feed the fields set below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings({"unchecked", "this-escape"})
    private ViewSelectorCaptionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: Item members are plain values, so changes inside an Item are not
        // observed and need setItem again.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags drops the layout markers so later lookups do not mistake these views
        // for binding roots.
        this.check.setTag(null);
        this.fanName.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.naver.vapp.base.widget.AlphaPressedConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x4 bit is set, which attaches the click listener; item views refresh
                // only after setItem raises 0x1.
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
        // The ids BR.item and BR.fragment must match the BR ids used in the layout; other ids return false so
        // callers can try elsewhere.
        if (com.naver.vapp.BR.item == variableId) {
            setItem((com.naver.vapp.base.widget.selector.SelectorFragment.Item) variable);
        }
        else if (com.naver.vapp.BR.fragment == variableId) {
            setFragment((com.naver.vapp.base.widget.selector.SelectorFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.naver.vapp.base.widget.selector.SelectorFragment.Item Model) {
        this.mItem = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.item);
        // Setting the fragment alone changes no view, because only the click callback reads it.
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.naver.vapp.base.widget.selector.SelectorFragment Handler) {
        this.mFragment = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.fragment);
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
            // The flags are copied and cleared under the lock so a setter racing this pass queues
            // another rebind instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.CharSequence itemText2 = null;
        java.lang.CharSequence itemText = null;
        boolean itemSelected = false;
        com.naver.vapp.base.widget.selector.SelectorFragment.Item item = mItem;

        // The mask 0x5 covers item (0x1) and full invalidation (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves the texts null and selected false, so the row shows blank
                // text and a hidden check.
                if (item != null) {
                    // read item.text2
                    itemText2 = item.text2;
                    // read item.text
                    itemText = item.text;
                    // read item.selected
                    itemSelected = item.selected;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.naver.vapp.base.bindingadapter.ViewBindingAdapters.setVisibility(this.check, itemSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fanName, itemText2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemText);
            // The title style follows the same selected flag as the check mark so the two stay in
            // step.
            com.naver.vapp.base.widget.selector.SelectorFragment.setTextStyle(this.title, itemSelected);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback2);
        }
    }
    /**
     * Clicks with no fragment set are dropped; a null item is still passed on when a fragment
     * exists.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // item
        com.naver.vapp.base.widget.selector.SelectorFragment.Item item = mItem;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.naver.vapp.base.widget.selector.SelectorFragment fragment = mFragment;



        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {




            fragment.onItemSelected(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
}
