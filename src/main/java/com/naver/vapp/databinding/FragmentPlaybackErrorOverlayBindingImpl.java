package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.naver.vapp.R;
import com.naver.vapp.ui.playback.component.error.ErrorOverlayViewModel;

public class FragmentPlaybackErrorOverlayBindingImpl extends FragmentPlaybackErrorOverlayBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 3 are views addressed through binding expressions rather than plain ids;
        // these two extra ids take slots 4 and 5.
        sViewsWithIds.put(R.id.lz, 4);
        sViewsWithIds.put(R.id.a2, 5);
        sViewsWithIds.put(R.id.resize_icon, 6);
        sViewsWithIds.put(R.id.resize_button, 7);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentPlaybackErrorOverlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root, three expression-bound views, and the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPlaybackErrorOverlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.naver.vapp.base.widget.RoundedRectangleLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[7]
            );
        this.actionButton.setTag(null);
        this.dropShadow.setTag(null);
        this.errorOverlay.setTag(null);
        this.message.setTag(null);
        setRootTag(root);
        // Built once and reused, so re-binding never adds another listener object; id 1 comes back
        // as sourceId in the click callback.
        mCallback1 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the all-views bit, beyond the variable bits 0x1 and 0x2; it is used so
                // the click listener gets attached once.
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
        // BR.isMaximized and 142 are the generated BR ids for isMaximized and viewModel; any other id returns
        // false so callers know it was not handled.
        if (com.naver.vapp.BR.isMaximized == variableId) {
            setIsMaximized((Boolean) variable);
        }
        else if (142 == variableId) {
            setViewModel((ErrorOverlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsMaximized(@Nullable Boolean IsMaximized) {
        this.mIsMaximized = IsMaximized;
        synchronized(this) {
            // 0x1 marks isMaximized, which feeds the background color and shadow visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.isMaximized);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ErrorOverlayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks viewModel, which feeds the message text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(142);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isMaximized = mIsMaximized;
        String viewModelGetErrorText = null;
        ErrorOverlayViewModel viewModel = mViewModel;
        int dropShadowVisibility = 0;
        int errorOverlayBackgroundColor;

        // 0x5 means isMaximized changed or a full invalidate; both need the color and visibility
        // recomputed.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null isMaximized counts as false, giving color fj and a visible shadow.
            boolean isMaximizedUnboxed = ViewDataBinding.safeUnbox(isMaximized);
            if ((dirtyFlags & 0x5L) != 0) {
                if (isMaximizedUnboxed) {
                    // Flags 0x8 to 0x40 track which branch of the conditional was taken; nothing
                    // reads them later in this method.
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }
            errorOverlayBackgroundColor = ViewDataBinding.getColorFromResource(this.errorOverlay, isMaximizedUnboxed ? R.color.C8 : R.color.fj);
            if (isMaximizedUnboxed) {
                // Otherwise the shadow stays 0, which is View.VISIBLE.
                dropShadowVisibility = View.GONE;
            }
        } else {
            errorOverlayBackgroundColor = 0;
        }
        // 0x6 covers a viewModel change or a full invalidate; with a null viewModel the text binds
        // as null.
        if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    viewModelGetErrorText = viewModel.getErrorText(getRoot().getContext());
                }
        }
        // The listener is constant, so it is attached only on a full invalidate.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.dropShadow.setVisibility(dropShadowVisibility);
            ViewBindingAdapter.setBackground(this.errorOverlay, Converters.convertColorToDrawable(errorOverlayBackgroundColor));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.message, viewModelGetErrorText);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the current field at click time, so the listener works with whichever view model
        // is set at that moment.
        ErrorOverlayViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onActionClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
