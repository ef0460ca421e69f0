package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds one MomentMorePopupFragment.Item to a popup row. A click on the root row is passed to
 * item.onClick, but only while an item is set.
 */
public class ViewMomentPlaybackMoreItemBindingImpl extends ViewMomentPlaybackMoreItemBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.naver.vapp.ui.widget.AlphaPressedConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public ViewMomentPlaybackMoreItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of views mapped from the layout. It must cover every bindings[]
        // index cast below, which are 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewMomentPlaybackMoreItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed slots. Slot 0 is item.title and slot 1 is item.selected,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.descriptionView.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (com.naver.vapp.ui.widget.AlphaPressedConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.dividerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 3 is in every mask in executeBindings (0xf,
                // 0xd, 0xe, 0xc, 0x8), so this single flag rebinds every view and the click
                // listener.
                mDirtyFlags = 0x8L;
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
        // BR.item is the item variable id. Any other id returns false, so the caller knows the variable
        // does not belong to this binding.
        if (com.naver.vapp.BR.item == variableId) {
            setItem((tv.vlive.ui.moment.MomentMorePopupFragment.Item) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable tv.vlive.ui.moment.MomentMorePopupFragment.Item Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 2 is in masks 0xd, 0xe and 0xc, so a new item re-reads the title, the selected
            // state, the icon and the text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemTitle(androidx.databinding.ObservableField<java.lang.String> ItemTitle, int fieldId) {
        // Only fieldId 0, meaning the whole observable value changed, marks the row dirty. Any
        // other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSelected(androidx.databinding.ObservableBoolean ItemSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock. A change that arrives while views
            // are being set raises fresh flags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemTextRes = 0;
        int itemIconRes = 0;
        boolean itemSelectedGet = false;
        java.lang.String itemTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> itemTitle = null;
        androidx.databinding.ObservableBoolean itemSelected = null;
        tv.vlive.ui.moment.MomentMorePopupFragment.Item item = mItem;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (item != null) {
                        // read item.title
                        itemTitle = item.caption;
                    }
                    // This runs even when itemTitle is null, so the listener on the previous
                    // item's title is dropped. With a null item, the title text becomes null.
                    updateRegistration(0, itemTitle);


                    if (itemTitle != null) {
                        // read item.title.get()
                        itemTitleGet = itemTitle.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (item != null) {
                        // read item.selected
                        itemSelected = item.selected;
                    }
                    updateRegistration(1, itemSelected);


                    if (itemSelected != null) {
                        // read item.selected.get()
                        itemSelectedGet = itemSelected.get();
                    }
            }
            // iconRes and textRes are plain fields, not observables. Changing them on a live item
            // does nothing until setItem or invalidateAll runs again.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (item != null) {
                        // read item.iconRes
                        itemIconRes = item.iconRes;
                        // read item.textRes
                        itemTextRes = item.textRes;
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // With no item, both resource ids stay 0 and are passed to the converters as is.
            tv.vlive.ui.binding.Converter.bindImageResource(this.imageView, itemIconRes);
            tv.vlive.ui.binding.Converter.bindTextResource(this.descriptionView, itemTextRes);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.dividerView.setSelected(itemSelectedGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemTitleGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Item
        tv.vlive.ui.moment.MomentMorePopupFragment.Item item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // mItem was copied to a local once, so a concurrent setItem cannot null it between this
        // check and the call.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            item.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.title
        flag 1 (0x2L): item.selected
        flag 2 (0x4L): item
        flag 3 (0x8L): null
    flag mapping end*/
}
