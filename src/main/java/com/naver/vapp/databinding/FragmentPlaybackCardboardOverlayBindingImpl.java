package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.base.widget.AlphaPressedLinearLayout;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.ui.playback.component.cardboard.CardboardViewModel;

/**
 * Binds the cardboard overlay; dirty bits: 0x1 view model, 0x2 full rebind.
 */
public class FragmentPlaybackCardboardOverlayBindingImpl extends FragmentPlaybackCardboardOverlayBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdToIndex;

    static {
        includedLayouts = null;
        // A null map means only the views with ids bound directly, indexes 0 and 1, are collected.
        viewIdToIndex = null;
    }
    private long dirtyFlags;
    @Nullable
    private final View.OnClickListener clickHandler;

    public FragmentPlaybackCardboardOverlayBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 2, includedLayouts, viewIdToIndex));
    }

    private FragmentPlaybackCardboardOverlayBindingImpl(DataBindingComponent component, View root, Object[] objects) {
        super(component, root, 0,
                (AlphaPressedLinearLayout) objects[1],
                (ConstraintLayout) objects[0]
        );
        dirtyFlags = -1;
        backButton.setTag(null);
        cardboardOverlay.setTag(null);
        setRootTag(root);
        // One shared listener with source id 1 routes back button clicks to
        // _internalCallbackOnClick.
        clickHandler = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if (142 == variableId) {
            setViewModel((CardboardViewModel) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setViewModel(@Nullable CardboardViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The listener is set once on a full rebind; swapping the view model later needs no new
        // listener.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(this.clickHandler);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Reads the field at click time; a click made before a view model is set is ignored rather
        // than throwing.
        CardboardViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onBackButtonClick();
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
