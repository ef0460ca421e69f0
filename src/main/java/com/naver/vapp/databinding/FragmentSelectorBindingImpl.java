package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

/**
 * Applies colorTheme.bgColor2 as the panel layout's background.
 */
public class FragmentSelectorBindingImpl extends FragmentSelectorBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.eh, 2);
        sViewsWithIds.put(R.id.ex, 3);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root/rootLayout 0, panelLayout 1, dimView 2, listView 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.panelLayout.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-bind bit. With 0x1 for colorTheme, it makes the 0x5 mask in
            // executeBindings.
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
        // BR.colorTheme is the colorTheme id and BR.windowInsetsInfo the windowInsetsInfo id. Unknown ids return false.
        if (com.naver.vapp.BR.colorTheme == variableId) {
            setColorTheme((com.naver.vapp.base.theme.FanshipColorTheme) variable);
        }
        else if (com.naver.vapp.BR.windowInsetsInfo == variableId) {
            setWindowInsetsInfo((com.naver.vapp.base.bindingadapter.BindingAdapters.WindowInsetsInfo) variable);
        }
        else if (com.naver.vapp.BR.lifecycle == variableId) {
            setLifecycle((com.naver.vapp.shared.RxLifecycle) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    // stored only; no view depends on it, so no rebind is requested
    @Override
    public void setWindowInsetsInfo(@Nullable com.naver.vapp.base.bindingadapter.BindingAdapters.WindowInsetsInfo windowInsetsInfo) {
        this.windowInsetsInfo = windowInsetsInfo;
    }

    // stored only; no view depends on it, so no rebind is requested
    @Override
    public void setLifecycle(@Nullable com.naver.vapp.shared.RxLifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public void setColorTheme(@Nullable com.naver.vapp.base.theme.FanshipColorTheme colorTheme) {
        this.colorTheme = colorTheme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 128 matches the colorTheme id checked in setVariable.
        notifyPropertyChanged(com.naver.vapp.BR.colorTheme);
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
            // The flags are taken and cleared under the lock so changes during binding wait for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.vapp.base.theme.FanshipColorTheme colorTheme = this.colorTheme;
        int colorThemeBgColor2 = 0;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null theme leaves the color at 0. convertColorToDrawable then gives a fully
                // transparent ColorDrawable.
                if (colorTheme != null) {
                    // read colorTheme.bgColor2
                    colorThemeBgColor2 = colorTheme.getBgColor2();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.panelLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(colorThemeBgColor2));
        }
    }
}
