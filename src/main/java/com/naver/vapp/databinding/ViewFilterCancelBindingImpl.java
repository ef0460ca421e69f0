package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Root view is clickable and forwards clicks to viewModel.cancelFilter(liveContext); no view
 * content depends on the variables.
 */
public class ViewFilterCancelBindingImpl extends ViewFilterCancelBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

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
    private final com.naver.vapp.base.widget.AlphaPressedRelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ViewFilterCancelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of bound view slots, so only bindings[0], the root, exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewFilterCancelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (com.naver.vapp.base.widget.AlphaPressedRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind flag so the click listener is attached on the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, so earlier variable flags are dropped; 0x4 alone still
                // runs every binding here.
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
        // 142 and BR.liveContext are the generated ids for viewModel and liveContext; any other id returns
        // false so the caller can try elsewhere.
        if (142 == variableId) {
            setViewModel((com.naver.vapp.ui.live.filter.viewmodel.FilterCancelViewModel) variable);
        }
        else if (com.naver.vapp.BR.liveContext == variableId) {
            setLiveContext((com.naver.vapp.ui.live.LiveContext) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.live.filter.viewmodel.FilterCancelViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks only the viewModel bit; executeBindings acts on 0x4 alone, so this schedules a
            // pass that changes no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }
    @Override
    public void setLiveContext(@Nullable com.naver.vapp.ui.live.LiveContext LiveContext) {
        this.mLiveContext = LiveContext;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.liveContext);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared together under the lock so a setter running concurrently is
        // not lost between read and reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both fields are read at click time, so the latest set values are used, not those of the
        // last rebind.
        com.naver.vapp.ui.live.filter.viewmodel.FilterCancelViewModel viewModel = mViewModel;
        com.naver.vapp.ui.live.LiveContext liveContext = mLiveContext;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click before a view model is set does nothing; a null liveContext is still passed
        // through.
        if (viewModelJavaLangObjectNull) {




            viewModel.cancelFilter(liveContext);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): liveContext
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
