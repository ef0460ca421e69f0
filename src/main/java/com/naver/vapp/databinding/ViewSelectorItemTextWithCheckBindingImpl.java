package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The dirty bits are 0x1 fragment, 0x2 item and 0x4 full invalidation. The click listener is
 * attached only on a full pass.
 */
public class ViewSelectorItemTextWithCheckBindingImpl extends ViewSelectorItemTextWithCheckBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.naver.vapp.base.widget.AlphaPressedConstraintLayout mboundView1;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public ViewSelectorItemTextWithCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: root 0, pressed container 1, title 2 and check 3, matching the
        // casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewSelectorItemTextWithCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the binding tags frees the views for later setTag use by other code.
        this.check.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.naver.vapp.base.widget.AlphaPressedConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set. Every later check tests 0x6 or 0x4, so a full pass redraws
                // the item views and re-attaches the click listener.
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
        // The variable IDs are fixed: BR.fragment is fragment and BR.item is item. Any other ID returns false
        // and is ignored.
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
    public void setFragment(@Nullable com.naver.vapp.base.widget.selector.SelectorFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.fragment);
        // The fragment bit is raised, but executeBindings never tests 0x1 alone, so a fragment
        // change by itself redraws nothing.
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
            // The flags are copied and cleared under the lock, so a setter that runs during
            // binding queues another pass and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int textResId = 0;
        boolean selected = false;
        com.naver.vapp.base.widget.selector.SelectorFragment.Item Item = mItem;
        java.lang.CharSequence textItemText = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null item leaves the defaults in place: unchecked, no text, resource id 0. The
                // row still binds in a blank state.
                if (Item != null) {
                    // read item.textResId
                    textResId = Item.textResId;
                    // read item.text
                    textItemText = Item.text;
                    // read item.selected
                    selected = Item.selected;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.naver.vapp.base.bindingadapter.ViewBindingAdapters.setVisibility(this.check, selected);
            com.naver.vapp.base.widget.selector.SelectorFragment.setTextStyle(this.title, selected);
            // Given the text and the resource id together; when the item is null, both arrive as
            // null and 0.
            com.naver.vapp.base.bindingadapter.Converter.bindTextOrResId(this.title, textItemText, textResId);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached once per full invalidation. The same callback instance is reused across
            // rebinds.
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.naver.vapp.base.widget.selector.SelectorFragment Fragment = mFragment;
        // Both fields are read once into locals so a concurrent setter cannot change them partway
        // through the click.
        com.naver.vapp.base.widget.selector.SelectorFragment.Item Item = mItem;
        // fragment != null
        boolean FragmentJavaLangObjectNull = false;

        FragmentJavaLangObjectNull = (Fragment) != (null);
        if (FragmentJavaLangObjectNull) {


            // The item may be null here; only the fragment is null-checked before the call.
            Fragment.onItemSelected(Item);
        }
    }
}
