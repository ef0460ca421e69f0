package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.ui.widget.AlphaPressedConstraintLayout;

import tv.vlive.ui.binding.Converter;
import tv.vlive.ui.home.account.MyFragment;

/**
 * Binds one item row and sends clicks on the whole row to the fragment through a generated
 * callback.
 */
public class ViewMyItemBindingImpl extends ViewMyItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The arrow is bound by id into slot 3. The icon and title come from tagged slots 1 and 2.
        sViewsWithIds.put(R.id.arrow, 3);
    }
    // views
    @NonNull
    private final AlphaPressedConstraintLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public ViewMyItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewMyItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no local observable fields, so onFieldChange never reports a change.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.iconView.setTag(null);
        this.mboundView0 = (AlphaPressedConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. 0x1 marks the item and 0x2 marks the fragment.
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
        // Id BR.item is the item and id BR.fragment is the fragment. Any other id returns false.
        if (com.naver.vapp.BR.item == variableId) {
            setItem((MyFragment.Item) variable);
        }
        else if (com.naver.vapp.BR.fragment == variableId) {
            setFragment((MyFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable MyFragment.Item Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.item);
        super.requestRebind();
    }
    public void setFragment(@Nullable MyFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.fragment);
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
            mDirtyFlags = 0;
        }
        MyFragment.Item item = this.item;
        MyFragment fragment = this.fragment;
        CharSequence title = null;
        int icon = 0;

        // 0x5 is the item bit or the full rebind. A fragment change alone (0x2) redraws nothing,
        // because the click callback reads the fragment when the click happens.
        if ((dirtyFlags & 0x5L) != 0) {
            if (item != null) {
                title = item.title;
                // A null item leaves the title null and the icon at 0. That value 0 is passed on
                // to Converter unchanged.
                icon = item.icon;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            Converter.bindImageResource(this.iconView, icon);
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    /**
     * The fields are read at click time, so the latest item and fragment are used. With no
     * fragment the click does nothing, and a null item is still passed on when a fragment is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        MyFragment.Item item = this.item;
        MyFragment fragment = this.fragment;
        if (fragment != null) {
            fragment.handleItemClick(item);
        }
    }
}
