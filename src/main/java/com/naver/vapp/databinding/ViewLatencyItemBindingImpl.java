package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.base.bindingadapter.ViewBindingAdapters;
import tv.vlive.ui.dialog.SelectorFragment;
import tv.vlive.ui.dialog.WrapSelectorFragment;
import com.naver.vapp.generated.callback.OnClickListener;

/**
 * Dirty bits: 0x1 is wrapSelector, 0x2 is item, 0x4 is a full invalidate. Row clicks arrive
 * through _internalCallbackOnClick with source id 1.
 */
public class ViewLatencyItemBindingImpl extends ViewLatencyItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback3;

    public ViewLatencyItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewLatencyItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.check.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 forces the text bindings and the listener wiring.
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
        // BR.wrapSelector is wrapSelector and BR.item is item. Any other id returns false so the caller can detect
        // unknown variables.
        if (com.naver.vapp.BR.wrapSelector == variableId) {
            setWrapSelector((WrapSelectorFragment) variable);
        }
        else if (com.naver.vapp.BR.item == variableId) {
            setItem((SelectorFragment.Item) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWrapSelector(@Nullable WrapSelectorFragment WrapSelector) {
        this.wrapSelector = WrapSelector;
        synchronized(this) {
            // Setting wrapSelector alone updates no views, since 0x1 is not in any mask in
            // executeBindings. The click handler reads the field at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.wrapSelector);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable SelectorFragment.Item Item) {
        this.item = Item;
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
        boolean itemSelected = false;
        CharSequence itemText = null;
        CharSequence itemText2 = null;
        SelectorFragment.Item item = this.item;

        // 0x6 is the item bit plus the invalidate bit. A null item gives empty texts and an
        // unselected style.
        if ((dirtyFlags & 0x6L) != 0) {



                if (item != null) {
                    // read item.text2
                    itemText2 = item.text2;
                    // read item.text
                    itemText = item.text;
                    // read item.selected
                    itemSelected = item.selected;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Selection both shows the check mark and restyles both texts, so all three must stay
            // driven by the same flag.
            ViewBindingAdapters.setVisibility(this.check, itemSelected);
            TextViewBindingAdapter.setText(this.primaryText, itemText);
            SelectorFragment.setTextStyle(this.primaryText, itemSelected);
            TextViewBindingAdapter.setText(this.secondaryText, itemText2);
            SelectorFragment.setTextStyle(this.secondaryText, itemSelected);
        }
        // The listener is attached only on a full invalidate. It does not depend on either
        // variable.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(mCallback3);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        WrapSelectorFragment wrapSelector = this.wrapSelector;
        // Both fields are read once into locals, so a concurrent setter cannot swap them partway
        // through the click. Clicks are dropped while wrapSelector is null, and item may still be
        // null when passed on.
        SelectorFragment.Item item = this.item;

        if (wrapSelector != null) {


            wrapSelector.onItemSelected(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
