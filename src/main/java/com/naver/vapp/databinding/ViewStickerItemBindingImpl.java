package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.vapp.R;
import com.naver.vapp.base.widget.StickerImageView;
import com.naver.vapp.ui.globaltab.more.store.sticker.StickersPresenter;
import com.naver.vapp.ui.globaltab.more.store.sticker.model.StickerItem;

/**
 * Binding for a sticker grid item; it shows the binder's sticker on stickerImage and sends taps on
 * it to the presenter's toggleZoom.
 */
public class ViewStickerItemBindingImpl extends ViewStickerItemBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public ViewStickerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root RelativeLayout, index 1 the sticker image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewStickerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.naver.vapp.base.widget.StickerImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tags marks these views as already bound, so a later rebind does not treat
        // them as unbound.
        this.mboundView0.setTag(null);
        this.stickerImageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for "no variable", so the first pass installs the click listener,
                // and it also falls under the 0x6 mask, so the image is drawn too.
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
        if (com.naver.vapp.BR.presenter == variableId) {
            setPresenter((com.naver.vapp.ui.globaltab.more.store.sticker.StickersPresenter) variable);
        }
        else if (com.naver.vapp.BR.binder == variableId) {
            setBinder((com.naver.vapp.ui.globaltab.more.store.sticker.model.StickerItemUkeBinder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.naver.vapp.ui.globaltab.more.store.sticker.StickersPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 only marks the presenter; executeBindings reads it at click time, so no view
            // is rebound for it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setBinder(@Nullable com.naver.vapp.ui.globaltab.more.store.sticker.model.StickerItemUkeBinder Binder) {
        this.mBinder = Binder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.binder);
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
            // The flags are copied and cleared under the lock, so a setter running during the
            // rebind leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String BinderLabel = null;
        boolean BinderAnimated = false;
        com.naver.vapp.ui.globaltab.more.store.sticker.model.StickerItemUkeBinder Binder = mBinder;

        // 0x6 covers a binder change or a full invalidate; with a null binder the image is bound
        // with a null label and animated false.
        if ((dirtyFlags & 0x6L) != 0) {



                if (Binder != null) {
                    // read binder.label
                    BinderLabel = Binder.getLabel();
                    // read binder.animated
                    BinderAnimated = Binder.isAnimated();
                }
        }
        // The listener is set only on a full invalidate, since it never changes after
        // construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.stickerImageView.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.naver.vapp.base.bindingadapter.Converter.bindStickerImageType(this.stickerImageView, BinderLabel, "o240_200", androidx.appcompat.content.res.AppCompatResources.getDrawable(this.stickerImageView.getContext(), R.drawable.XH), BinderAnimated, false);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        StickersPresenter presenter = mPresenter;
        ViewModel binder = mBinder;
        if (presenter != null && binder != null) {
            // The cast fails with a ClassCastException if the binder's model is not a StickerItem.
            StickerItem BinderModel = (StickerItem) binder.getModel();
            presenter.toggleZoom((StickerImageView) callbackArg_0, BinderModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): binder
        flag 2 (0x4L): null
    flag mapping end*/
}
