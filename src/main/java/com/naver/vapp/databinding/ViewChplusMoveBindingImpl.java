package com.naver.vapp.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

/**
 * Binds the move row; clicking moveLayout calls the fragment's onMoveClick.
 */
public class ViewChplusMoveBindingImpl extends ViewChplusMoveBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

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
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout moveLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener callback1;

    public ViewChplusMoveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewChplusMoveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.moveLayout = (android.widget.LinearLayout) bindings[1];
        this.moveLayout.setTag(null);
        setRootTag(root);
        // listeners
        callback1 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Here the fragment uses variable id BR.fragment and Move uses BR.move, unlike the instruction title
        // binding where the fragment is 65.
        if (com.naver.vapp.BR.fragment == variableId) {
            setFragment((tv.vlive.ui.home.channelplus.ChannelplusDetailFragment) variable);
        }
        else if (com.naver.vapp.BR.move == variableId) {
            setMove((tv.vlive.ui.home.channelplus.ChannelplusDetailFragment.Move) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable tv.vlive.ui.home.channelplus.ChannelplusDetailFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.fragment);
        super.requestRebind();
    }
    /**
     * Move is stored without a dirty flag or rebind, as nothing in executeBindings reads it.
     */
    public void setMove(@Nullable tv.vlive.ui.home.channelplus.ChannelplusDetailFragment.Move Move) {
        this.move = Move;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tv.vlive.ui.home.channelplus.ChannelplusDetailFragment fragment = this.fragment;

        // Only the full-invalidate bit attaches the listener; setFragment sets 0x1, which changes
        // nothing here, since onClick reads the field at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.moveLayout.setOnClickListener(callback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        tv.vlive.ui.home.channelplus.ChannelplusDetailFragment fragment = this.fragment;



        fragmentJavaLangObjectNull = (fragment) != (null);
        // A click with no fragment bound does nothing.
        if (fragmentJavaLangObjectNull) {



            fragment.openChannelHome();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
}
