package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows an UpcomingTag's text in theme colors; no fields are observed, so only setViewModel
 * triggers a rebind.
 */
public class ViewUpcomingTagBindingImpl extends ViewUpcomingTagBinding  {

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
    private final android.widget.LinearLayout tagLayout;

    public ViewUpcomingTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the layout root and 1 the tag text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewUpcomingTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.tagText.setTag(null);
        this.tagLayout = (android.widget.LinearLayout) bindings[0];
        this.tagLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means all views need binding; executeBindings treats it like a model change.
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
        // BR.viewModel is the generated id for this layout's viewModel variable; any other id is rejected
        // and false is returned.
        if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((tv.vlive.ui.model.UpcomingTag) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable tv.vlive.ui.model.UpcomingTag ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock so a concurrent change schedules another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tv.vlive.ui.model.UpcomingTag viewModel = mViewModel;
        int viewModelColorThemeBgColor2 = 0;
        java.lang.String viewModelText = null;
        int viewModelColorThemeUpcomingTagColor = 0;
        tv.vlive.ui.fanship.FanshipColorTheme viewModelColorTheme = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model or null theme leaves empty text and color 0, transparent text on a
                // transparent background.
                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.text;
                    // read viewModel.colorTheme
                    viewModelColorTheme = viewModel.colorTheme;
                }


                if (viewModelColorTheme != null) {
                    // read viewModel.colorTheme.bgColor2
                    viewModelColorThemeBgColor2 = viewModelColorTheme.getBgColor2();
                    // read viewModel.colorTheme.upcomingTagColor
                    viewModelColorThemeUpcomingTagColor = viewModelColorTheme.getUpcomingTagColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.tagText.setTextColor(viewModelColorThemeUpcomingTagColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, viewModelText);
            // The integer color is turned into a ColorDrawable before being set as the background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tagLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelColorThemeBgColor2));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
