package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.naver.vapp.ui.widget.AlphaPressedLinearLayout;

import tv.vlive.ui.channelhome.tab.common.BoardLanguageSelect;
import tv.vlive.ui.fanship.FanshipColorTheme;

/**
 * Binds a sort header: theme colors, total count, subtitle and a click listener supplied by the
 * view model.
 */
public class ViewFantabSortBindingImpl extends ViewFantabSortBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * All bits start set (-1), so the first executeBindings applies every value.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final AlphaPressedLinearLayout clickableLayout;
    @NonNull
    private final TextView subtitleView;
    @NonNull
    private final ImageView iconView;

    public ViewFantabSortBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 bound views; the indices in the private constructor must match the layout order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ViewFantabSortBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.clickableLayout = (AlphaPressedLinearLayout) bindings[2];
        this.clickableLayout.setTag(null);
        this.subtitleView = (TextView) bindings[3];
        this.subtitleView.setTag(null);
        this.iconView = (ImageView) bindings[4];
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit. The 0x3 mask in executeBindings covers it.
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
        // BR.viewModel is the viewModel variable id, the same id the post binding uses.
        if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((BoardLanguageSelect.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BoardLanguageSelect.ViewModel ViewModel) {
        this.viewModel = ViewModel;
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
        // Flags are taken and reset atomically, so changes made during binding are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelFanshipColorThemeBgColor2 = 0;
        int viewModelFanshipColorThemeTextColor2 = 0;
        int viewModelFanshipColorThemeTextColor1 = 0;
        float viewModelFanshipColorThemeIconAlpha = 0f;
        View.OnClickListener viewModelFanshipColorThemeOnClickLayout = null;
        BoardLanguageSelect.ViewModel viewModel = this.viewModel;
        String viewModelTextTotalCount = null;
        String viewModelTextSubTitle = null;
        FanshipColorTheme viewModelFanshipColorTheme = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    viewModelTextSubTitle = viewModel.getLabel();
                    viewModelTextTotalCount = viewModel.getTotalCountText();
                    // The theme may be null even when the view model is not. The three theme
                    // colors then stay 0.
                    viewModelFanshipColorTheme = viewModel.getTheme();
                    viewModelFanshipColorThemeIconAlpha = viewModel.getAlpha();
                    viewModelFanshipColorThemeOnClickLayout = viewModel.getListener();
                }


                if (viewModelFanshipColorTheme != null) {
                    viewModelFanshipColorThemeTextColor1 = viewModelFanshipColorTheme.getTextColor1();
                    viewModelFanshipColorThemeBgColor2 = viewModelFanshipColorTheme.getBgColor2();
                    viewModelFanshipColorThemeTextColor2 = viewModelFanshipColorTheme.getTextColor2();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(viewModelFanshipColorThemeBgColor2));
            this.titleView.setTextColor(viewModelFanshipColorThemeTextColor2);
            TextViewBindingAdapter.setText(this.titleView, viewModelTextTotalCount);
            // This listener comes from the view model, so it is replaced on every rebind and
            // becomes null when there is no view model.
            this.clickableLayout.setOnClickListener(viewModelFanshipColorThemeOnClickLayout);
            this.subtitleView.setTextColor(viewModelFanshipColorThemeTextColor1);
            TextViewBindingAdapter.setText(this.subtitleView, viewModelTextSubTitle);
            // setAlpha needs API 11; below that, the icon keeps its alpha.
            if(getBuildSdkInt() >= 11) {
                this.iconView.setAlpha(viewModelFanshipColorThemeIconAlpha);
            }
        }
    }
}
