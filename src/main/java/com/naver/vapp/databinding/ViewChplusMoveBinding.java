package com.naver.vapp.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.naver.vapp.generated.callback.OnClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import tv.vlive.ui.home.channelplus.ChannelplusDetailFragment;

/**
 * Routes a click on the move layout to openChannelHome on the bound fragment. Dirty bits: 1 means
 * the fragment changed and 4 means a full rebind.
 */
public class ViewChplusMoveBinding extends ViewDataBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViews = null;
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final LinearLayout moveLayout;
    @Nullable
    private ChannelplusDetailFragment.Move move;
    @Nullable
    private ChannelplusDetailFragment fragment;
    @Nullable
    private final View.OnClickListener clickListener;

    public ViewChplusMoveBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 is the root layout and 1 the clickable move layout.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViews);
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.moveLayout = (LinearLayout)bindings[1];
        this.moveLayout.setTag(null);
        this.setRootTag(root);
        this.clickListener = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 25 sets the fragment and id 36 the move. Any other id returns false.
        if (25 == variableId) {
            this.setFragment((ChannelplusDetailFragment) variable);
        } else {
            if (36 != variableId) {
                return false;
            }

            this.setMove((ChannelplusDetailFragment.Move) variable);
        }

        return true;
    }

    public void setFragment(@Nullable ChannelplusDetailFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        super.notifyPropertyChanged(25);
        super.requestRebind();
    }

    public void setMove(@Nullable ChannelplusDetailFragment.Move move) {
        this.move = move;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ChannelplusDetailFragment tempFragment = this.fragment;

        // The listener is installed once, on a full rebind. It reads the fragment at click time,
        // so a later setFragment needs no reinstall.
        if ((dirtyFlags & 4L) != 0L) {
            this.moveLayout.setOnClickListener(this.clickListener);
        }

    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View view) {
        // A null fragment makes the click do nothing.
        ChannelplusDetailFragment fragment = this.fragment;
        boolean flag = (fragment != null);
        if (flag) {
            fragment.openChannelHome();
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
