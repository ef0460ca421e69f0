package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.generated.callback.OnClickListener;

/**
 * Binds one selector row that shows an icon and a title. A click on the row is forwarded to the
 * selector fragment.
 */
public class ViewFanshipSelectorItemIconAndTextBindingImpl extends ViewFanshipSelectorItemIconAndTextBinding implements OnClickListener.Listener {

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
    private final android.view.View.OnClickListener mCallback2;

    /**
     * Bit 0x1 is the selector fragment, 0x2 the selected item and 0x4 a full rebind. The field
     * starts with every bit set, and the constructor narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ViewFanshipSelectorItemIconAndTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout yields four views: slot 0 is the root, 1 the clickable row, 2 the icon and 3
        // the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewFanshipSelectorItemIconAndTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[3]);
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.naver.vapp.base.widget.AlphaPressedConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        // Forces the first binding pass, which fills the row and attaches the click listener.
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
        // These ids must match the ones the setters pass to notifyPropertyChanged. Any other id
        // changes nothing and returns false.
        if (com.naver.vapp.BR.selectorFragment == variableId) {
            setSelectorFragment((com.naver.vapp.base.widget.selector.SelectorFragment) variable);
        }
        else if (com.naver.vapp.BR.selectedItem == variableId) {
            setSelectedItem((com.naver.vapp.base.widget.selector.SelectorFragment.Item) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectorFragment(@Nullable com.naver.vapp.base.widget.selector.SelectorFragment SelectorFragment) {
        this.mSelectorFragment = SelectorFragment;
        synchronized(this) {
            // This bit alone never updates views, because executeBindings masks with 0x6. The
            // fragment is only read when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.selectorFragment);
        super.requestRebind();
    }
    @Override
    public void setSelectedItem(@Nullable com.naver.vapp.base.widget.selector.SelectorFragment.Item SelectedItem) {
        this.mSelectedItem = SelectedItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.selectedItem);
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
            // Flags are copied and cleared under the lock. A setter that runs during binding then
            // sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        int javaLangStringSelectedItemTextResId = 0;
        java.lang.CharSequence selectedItemText = null;
        int selectedItemImageResId = 0;
        com.naver.vapp.base.widget.selector.SelectorFragment.Item selectedItem = mSelectedItem;

        // 0x6 means the selected item changed or a full rebind is due. With a null item, the icon
        // gets resource id 0 and the title gets null text with id 0.
        if ((dirtyFlags & 0x6L) != 0) {
                if (selectedItem != null) {
                    // read selectedItem.textResId
                    javaLangStringSelectedItemTextResId = selectedItem.textResId;
                    // read selectedItem.imageResId
                    selectedItemImageResId = selectedItem.imageResId;
                    // read selectedItem.text
                    selectedItemText = selectedItem.text;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.naver.vapp.base.bindingadapter.Converter.bindImageResId(this.icon, selectedItemImageResId);
            com.naver.vapp.base.bindingadapter.Converter.bindTextOrResId(this.title, selectedItemText, javaLangStringSelectedItemTextResId);
        }
        // The listener is attached only on a full rebind. It reads the current fields on every
        // click, so later setter calls need no reattach.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // selectorFragment
        com.naver.vapp.base.widget.selector.SelectorFragment selectorFragment = mSelectorFragment;
        // selectedItem
        com.naver.vapp.base.widget.selector.SelectorFragment.Item selectedItem = mSelectedItem;


        boolean selectorFragmentJavaLangObjectNull = false;



        // With no fragment set, a click does nothing. A null selected item is still passed on.
        selectorFragmentJavaLangObjectNull = (selectorFragment) != (null);
        if (selectorFragmentJavaLangObjectNull) {



            selectorFragment.onItemSelected(selectedItem);
        }
    }
}
