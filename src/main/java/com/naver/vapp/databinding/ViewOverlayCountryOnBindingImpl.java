package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

/**
 * Like the "off" row, but it has no click handler and also maps the check image.
 */
public class ViewOverlayCountryOnBindingImpl extends ViewOverlayCountryOnBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The check image has an id but no binding expression, so it is mapped here to slot 2 and
        // never updated by executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.check_image_view, 2);
    }
    // views
    @NonNull
    private final com.naver.vapp.ui.widget.AlphaPressedRelativeLayout mboundView0;

    public ViewOverlayCountryOnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: 0 is the root, 1 is the label and 2 is the check image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewOverlayCountryOnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.label.setTag(null);
        this.mboundView0 = (com.naver.vapp.ui.widget.AlphaPressedRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. It is covered by both masks 0x5 and 0x6.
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
        // Id BR.fragment maps to the fragment here, under the setter name setFragment.
        if (com.naver.vapp.BR.fragment == variableId) {
            setFragment((tv.vlive.ui.home.overlay.LanguageFilterOverlayFragment) variable);
        }
        else if (com.naver.vapp.BR.language == variableId) {
            setLanguage((tv.vlive.model.LanguageFilter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable tv.vlive.ui.home.overlay.LanguageFilterOverlayFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setLanguage(@Nullable tv.vlive.model.LanguageFilter Language) {
        this.language = Language;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.language);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed under the lock, so concurrent setters schedule
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tv.vlive.ui.home.overlay.LanguageFilterOverlayFragment fragment = this.fragment;
        tv.vlive.model.LanguageFilter language = this.language;
        java.lang.String languageLabel = null;
        tv.vlive.ui.fanship.FanshipColorTheme fragmentTheme = null;
        int fanshipColorThemeTextColor30 = 0;
        int fanshipColorThemeBgColor20 = 0;

        if ((dirtyFlags & 0x5L) != 0) {



                if (fragment != null) {
                    // read fragment.theme
                    fragmentTheme = fragment.theme;
                }


                // A missing fragment or theme leaves both colors at 0, which is transparent.
                if (fragmentTheme != null) {
                    // read fanshipColorTheme.textColor3
                    fanshipColorThemeTextColor30 = fragmentTheme.getTextColor3();
                    // read fanshipColorTheme.bgColor2
                    fanshipColorThemeBgColor20 = fragmentTheme.getBgColor2();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // A null language clears the label to null text.
                if (language != null) {
                    // read language.label
                    languageLabel = language.label;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.label.setTextColor(fanshipColorThemeTextColor30);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(fanshipColorThemeBgColor20));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, languageLabel);
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
