package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

public class ItemBottomGroupBodyHintBindingImpl extends ItemBottomGroupBodyHintBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The hint text is only located by id (slot 3), with no bound expression on it.
        sViewsWithIds.put(R.id.H10, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * All bits set until the constructor's invalidateAll marks a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ItemBottomGroupBodyHintBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemBottomGroupBodyHintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (TextView) bindings[3]
        );
        this.imgSelected.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBody.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means full rebind; 0x1 means darkMode changed.
                mDirtyFlags = 0x2L;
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
        if (com.naver.vapp.BR.darkMode == variableId) {
            setDarkMode((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDarkMode(@Nullable java.lang.Boolean DarkMode) {
        this.mDarkMode = DarkMode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.darkMode);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean darkModeBoolean = false;
        android.content.res.ColorStateList bodyTextTextColor = null;
        android.graphics.drawable.Drawable selectedImageDrawable = null;
        java.lang.Boolean darkMode = mDarkMode;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null darkMode unboxes to false, giving the light colors and drawable.
            darkModeBoolean = androidx.databinding.ViewDataBinding.safeUnbox(darkMode);
            if((dirtyFlags & 0x3L) != 0) {
                if(darkModeBoolean) {
                        // These extra bits select the dark or light branch; nothing reads them
                        // after this method.
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

                // text color and check icon follow the dark mode flag
                bodyTextTextColor = darkModeBoolean ? androidx.appcompat.content.res.AppCompatResources.getColorStateList(tvBody.getContext(), R.color.nl) : androidx.appcompat.content.res.AppCompatResources.getColorStateList(tvBody.getContext(), R.color.pl);
                // Drawable is chosen by the same flag as the text color so both stay in step.
                selectedImageDrawable = darkModeBoolean ? androidx.appcompat.content.res.AppCompatResources.getDrawable(imgSelected.getContext(), R.drawable.u4) : androidx.appcompat.content.res.AppCompatResources.getDrawable(imgSelected.getContext(), R.drawable.t4);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgSelected, selectedImageDrawable);
            this.tvBody.setTextColor(bodyTextTextColor);
        }
    }
}
