package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;

/**
 * Binds the "show more" row; the only thing it binds is the root click listener.
 */
public class ViewStoreSearchMoreBindingImpl extends ViewStoreSearchMoreBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits set until invalidateAll leaves only 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices 1 to 3 are id-only views; mapBindings fills them and the constructor passes them
        // to the base.
        sViewsWithIds.put(R.id.e30, 1);
        sViewsWithIds.put(R.id.Xt, 2);
        sViewsWithIds.put(R.id.Ix, 3);
    }

    public ViewStoreSearchMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewStoreSearchMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ProgressBar) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the only bit executeBindings acts on; 0x1 and 0x2 just mark that a rebind is
            // pending.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.searchMore is the item and BR.fragment the fragment; other ids return false.
        if (com.naver.vapp.BR.searchMore == variableId) {
            setSearchMore((com.naver.vapp.ui.globaltab.more.store.search.v2.StoreSearchPageBaseFragment.SearchMore) variable);
        } else if (com.naver.vapp.BR.fragment == variableId) {
            setFragment((com.naver.vapp.ui.globaltab.more.store.search.v2.StoreSearchPageBaseFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.naver.vapp.ui.globaltab.more.store.search.v2.StoreSearchPageBaseFragment Handler) {
        this.mFragment = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setSearchMore(@Nullable com.naver.vapp.ui.globaltab.more.store.search.v2.StoreSearchPageBaseFragment.SearchMore Model) {
        this.mSearchMore = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.searchMore);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Set once; later passes leave it alone, since the callback reads the fields when
            // clicked.
            this.mboundView0.setOnClickListener(mCallback4);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // fragment
        com.naver.vapp.ui.globaltab.more.store.search.v2.StoreSearchPageBaseFragment fragment = mFragment;
        // searchMore
        com.naver.vapp.ui.globaltab.more.store.search.v2.StoreSearchPageBaseFragment.SearchMore searchMore = mSearchMore;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;

        // Both fields are read at click time, so setting them needs no rebind to take effect; a
        // null fragment ignores the click.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            // The clicked view is passed on with the item, which may be null.
            fragment.expandMore(callbackArg_0, searchMore);
        }
    }
}
