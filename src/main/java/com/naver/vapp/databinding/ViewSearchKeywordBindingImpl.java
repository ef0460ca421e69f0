package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a search keyword row: the keyword text goes into the single TextView, and taps on it are
 * forwarded to the listener with the current keyword.
 */
public class ViewSearchKeywordBindingImpl extends ViewSearchKeywordBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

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
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback38;

    public ViewSearchKeywordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of bound views mapped from the layout (root and the TextView), and
        // it must match the bindings indexes read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewSearchKeywordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets only the invalidateAll bit, not the variable bits, and executeBindings
                // treats that bit as "rebind everything", including the one-time click listener
                // setup.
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
        // The variable ids BR.searchKeyword and BR.listener must match the ids passed to notifyPropertyChanged in the
        // setters. An unknown id returns false so the caller can tell that this layout has no such
        // variable.
        if (com.naver.vapp.BR.searchKeyword == variableId) {
            setSearchKeyword((com.naver.vapp.ui.home.search.history.SearchKeyword) variable);
        }
        else if (com.naver.vapp.BR.listener == variableId) {
            setListener((com.naver.vapp.ui.home.search.history.SearchKeyword.SearchKeywordListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchKeyword(@Nullable com.naver.vapp.ui.home.search.history.SearchKeyword Model) {
        this.mSearchKeyword = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.searchKeyword);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.naver.vapp.ui.home.search.history.SearchKeyword.SearchKeywordListener Handler) {
        this.mListener = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.listener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Both fields are read at click time, not at bind time, so a keyword or listener set after
        // the last rebind is still used.
        com.naver.vapp.ui.home.search.history.SearchKeyword searchKeyword = mSearchKeyword;
        boolean listenerJavaLangObjectNull = false;
        com.naver.vapp.ui.home.search.history.SearchKeyword.SearchKeywordListener listener = mListener;

        listenerJavaLangObjectNull = (listener) != (null);
        // A tap with no listener set is ignored. A null keyword is passed through to the listener
        // unchanged.
        if (listenerJavaLangObjectNull) {

            listener.onKeywordClicked(searchKeyword);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during the
            // rebind marks a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.vapp.ui.home.search.history.SearchKeyword searchKeyword = mSearchKeyword;
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            java.lang.String searchKeywordKeyword = null;
            if (searchKeyword != null) {
                // read searchKeyword.keyword
                searchKeywordKeyword = searchKeyword.getKeyword();
            }

            // The click listener is attached only on a full invalidation, because mCallback38
            // never changes after construction.
            if ((dirtyFlags & 0x4L) != 0) {

                this.mboundView1.setOnClickListener(mCallback38);
            }

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, searchKeywordKeyword);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchKeyword
        flag 1 (0x2L): listener
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
