package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.generated.callback.OnClickListener;

/**
 * Binds a selector row whose check mark and title style both follow item.selected.
 */
public class ViewFanshipSelectorItemWithCheckBindingImpl extends ViewFanshipSelectorItemWithCheckBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.naver.vapp.base.widget.AlphaPressedConstraintLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Bit 0x1 is the handler, 0x2 the item and 0x4 a full rebind. The constructor replaces the
     * all-bits start value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ViewFanshipSelectorItemWithCheckBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewFanshipSelectorItemWithCheckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the icon-and-text row: here the title is slot 2 and the check
        // mark is slot 3.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[3], (android.widget.TextView) bindings[2]);
        this.checkView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.naver.vapp.base.widget.AlphaPressedConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match the ones the setters pass to notifyPropertyChanged. Unknown ids return
        // false and change nothing.
        if (com.naver.vapp.BR.handler == variableId) {
            setHandler((com.naver.vapp.base.widget.selector.SelectorFragment) variable);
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
    public void setHandler(@Nullable com.naver.vapp.base.widget.selector.SelectorFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // A handler change alone leaves the views untouched, because only 0x6 triggers view
            // updates.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.handler);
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
            // Copy-and-clear under the lock, so a change made during binding schedules a new pass
            // instead of being lost.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        com.naver.vapp.base.widget.selector.SelectorFragment.Item item = mItem;
        java.lang.CharSequence itemText = null;
        boolean itemSelected = false;
        int itemTextResId = 0;

        // With a null item, selected is false, the text is null and the resource id is 0.
        if ((dirtyFlags & 0x6L) != 0) {
                if (item != null) {
                    // read item.textResId
                    itemTextResId = item.textResId;
                    // read item.text
                    itemText = item.text;
                    // read item.selected
                    itemSelected = item.selected;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.naver.vapp.base.bindingadapter.ViewBindingAdapters.setVisibility(this.checkView, itemSelected);
            // The title style and the check mark are driven by the same selected value, so they
            // always agree.
            com.naver.vapp.base.widget.selector.SelectorFragment.setTextFanshipStyle(this.titleView, itemSelected, true);
            com.naver.vapp.base.bindingadapter.Converter.bindTextOrResId(this.titleView, itemText, itemTextResId);
        }
        // Attached only on a full rebind. The listener looks up the handler and item at click
        // time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.naver.vapp.base.widget.selector.SelectorFragment handler = mHandler;
        // item
        com.naver.vapp.base.widget.selector.SelectorFragment.Item item = mItem;


        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        // With no handler set, a click is ignored. A null item is still passed to onItemSelected.
        if (handlerJavaLangObjectNull) {



            handler.onItemSelected(item);
        }
    }
}
