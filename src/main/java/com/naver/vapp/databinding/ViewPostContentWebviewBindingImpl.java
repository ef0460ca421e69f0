package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binds a layout whose root is a PostContentWebViewHolder with one WebView child; the model and
 * listener are pushed to the holder, never to the WebView itself.
 */
public class ViewPostContentWebviewBindingImpl extends ViewPostContentWebviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The WebView has an id but no binding expression, so it is found by id and lands in slot
        // 1 of the bindings array.
        sViewsWithIds.put(R.id.Ce, 1);
    }

    public ViewPostContentWebviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root holder, index 1 the WebView mapped by id above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewPostContentWebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.naver.vapp.base.widget.vfan.PostContentWebView) bindings[1]
            , (com.naver.vapp.base.widget.vfan.PostContentWebViewHolder) bindings[0]
            );
        this.webviewHolder.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass sets both model and listener, even while they
        // are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; it is also part of the 0x5 and 0x6 masks, so one
                // full pass refreshes both the model and the listener.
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
        // Variable ids are generated constants; BR.contentModel and BR.webViewListener must match the ids used in
        // notifyPropertyChanged below.
        if (com.naver.vapp.BR.contentModel == variableId) {
            setContentModel((com.naver.vapp.ui.post.common.model.PostContentModel) variable);
        }
        else if (com.naver.vapp.BR.webViewListener == variableId) {
            setWebViewListener((com.naver.vapp.base.widget.vfan.PostContentWebViewHolder.PostContentWebViewListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContentModel(@Nullable com.naver.vapp.ui.post.common.model.PostContentModel Model) {
        this.mContentModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.contentModel);
        // requestRebind coalesces calls, so setting the model and the listener together causes a
        // single executeBindings pass.
        super.requestRebind();
    }
    @Override
    public void setWebViewListener(@Nullable com.naver.vapp.base.widget.vfan.PostContentWebViewHolder.PostContentWebViewListener Listener) {
        this.mWebViewListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.webViewListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter that runs during binding
        // re-marks its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.vapp.ui.post.common.model.PostContentModel contentModel = mContentModel;
        com.naver.vapp.base.widget.vfan.PostContentWebViewHolder.PostContentWebViewListener webViewListener = mWebViewListener;

        // 0x5 = model bit 0x1 plus invalidate-all 0x4; a listener-only change leaves the model
        // untouched.
        if ((dirtyFlags & 0x5L) != 0) {
                this.webviewHolder.setModel(contentModel);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                this.webviewHolder.setListener(webViewListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contentModel
        flag 1 (0x2L): webViewListener
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
