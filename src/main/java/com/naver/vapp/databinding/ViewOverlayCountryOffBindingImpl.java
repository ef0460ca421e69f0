package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the overlay entry whose whole row is clickable; a tap forwards the bound language to the
 * overlay fragment.
 */
public class ViewOverlayCountryOffBindingImpl extends ViewOverlayCountryOffBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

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
    private final com.naver.vapp.ui.widget.AlphaPressedRelativeLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback8;

    public ViewOverlayCountryOffBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has two slots: index 0 is the root layout and index 1 is the title text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewOverlayCountryOffBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.titleView.setTag(null);
        this.mboundView0 = (com.naver.vapp.ui.widget.AlphaPressedRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means nothing but "rebind everything". Setting only it still refreshes
                // theme and label, because the masks 0x5 and 0x6 both contain 0x4.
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
        // Variable ids BR.overlayFragment and BR.language must match the ids passed to notifyPropertyChanged in the
        // setters. An unknown id returns false and changes nothing.
        if (com.naver.vapp.BR.overlayFragment == variableId) {
            setOverlayFragment((tv.vlive.ui.home.overlay.LanguageFilterOverlayFragment) variable);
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
    public void setOverlayFragment(@Nullable tv.vlive.ui.home.overlay.LanguageFilterOverlayFragment OverlayFragment) {
        this.mOverlayFragment = OverlayFragment;
        synchronized(this) {
            // Bit 0x1 marks the fragment as changed, so only the theme colors are recomputed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.overlayFragment);
        super.requestRebind();
    }
    @Override
    public void setLanguage(@Nullable tv.vlive.model.LanguageFilter Language) {
        this.mLanguage = Language;
        synchronized(this) {
            // Bit 0x2 marks the language as changed, so only the label text is recomputed.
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
        // The flags are copied and cleared under the lock. A setter called during the bind then
        // marks a fresh rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tv.vlive.ui.home.overlay.LanguageFilterOverlayFragment overlayFragment = mOverlayFragment;
        tv.vlive.model.LanguageFilter language = mLanguage;
        java.lang.String languageLabel = null;
        tv.vlive.ui.fanship.FanshipColorTheme overlayFragmentTheme = null;
        int fanshipColorThemeTextColor30 = 0;
        int fanshipColorThemeBgColor20 = 0;

        // Mask 0x5 is the fragment bit plus the full-rebind bit.
        if ((dirtyFlags & 0x5L) != 0) {



                if (overlayFragment != null) {
                    // read overlayFragment.theme
                    overlayFragmentTheme = overlayFragment.theme;
                }


                // With no fragment or no theme, both colors stay 0, which gives transparent text
                // and a transparent background.
                if (overlayFragmentTheme != null) {
                    // read fanshipColorTheme.textColor3
                    fanshipColorThemeTextColor30 = overlayFragmentTheme.getTextColor3();
                    // read fanshipColorTheme.bgColor2
                    fanshipColorThemeBgColor20 = overlayFragmentTheme.getBgColor2();
                }
        }
        // Mask 0x6 is the language bit plus the full-rebind bit. A null language sets the text to
        // null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (language != null) {
                    // read language.label
                    languageLabel = language.label;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.titleView.setTextColor(fanshipColorThemeTextColor30);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(fanshipColorThemeBgColor20));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, languageLabel);
        }
        // The listener is attached only on a full rebind, because it never changes after
        // construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback8);
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // overlayFragment != null
        boolean overlayFragmentJavaLangObjectNull = false;
        // overlayFragment
        tv.vlive.ui.home.overlay.LanguageFilterOverlayFragment overlayFragment = mOverlayFragment;
        // language
        tv.vlive.model.LanguageFilter language = mLanguage;



        // The fragment and language are read at tap time, not at bind time. A tap before binding,
        // or with a null fragment, does nothing, while a null language is still passed on.
        overlayFragmentJavaLangObjectNull = (overlayFragment) != (null);
        if (overlayFragmentJavaLangObjectNull) {






            overlayFragment.selectFilter(language);
        }
    }
}
