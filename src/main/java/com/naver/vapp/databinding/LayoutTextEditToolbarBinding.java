package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedFrameLayout;
import com.naver.vapp.ui.channeltab.writing.textstyle.ToolbarViewModel;

/**
 * Data binding base for the text-edit toolbar layout; the concrete subclass supplies setViewModel
 * and the binding logic, while this class only holds view references and inflate/bind entry
 * points.
 */
public abstract class LayoutTextEditToolbarBinding extends ViewDataBinding {
    @Bindable
    public ToolbarViewModel mViewModel;
    public final AlphaPressedFrameLayout boldButton;
    public final AlphaPressedFrameLayout cancelButton;
    public final AlphaPressedFrameLayout closeButton;
    public final AlphaPressedFrameLayout colorButton;
    public final RadioButton color01Button;
    public final RadioButton color02Button;
    public final RadioButton color03Button;
    public final RadioButton color04Button;
    public final RadioButton color05Button;
    public final RadioButton color06Button;
    public final RadioButton color07Button;
    public final RadioButton color08Button;
    public final RadioButton color09Button;
    public final RadioButton color10Button;
    public final RadioButton color11Button;
    public final RadioButton color12Button;
    public final ConstraintLayout colorLayout;
    public final AlphaPressedFrameLayout hyperlinkButton;
    public final AlphaPressedFrameLayout italicButton;
    public final AlphaPressedFrameLayout sizeButton;
    public final RadioButton sizeContentButton;
    public final ConstraintLayout sizeLayout;
    public final RadioButton sizeTitleButton;
    public final RadioButton sizeTitleLargeButton;
    public final HorizontalScrollView toolbarLayout;
    public final AlphaPressedFrameLayout underlineButton;

    /**
     * Constructor parameter order differs from field declaration order (the eight frame-layout
     * buttons come first), so callers must pass views positionally in this exact sequence or
     * references get swapped silently.
     */
    public LayoutTextEditToolbarBinding(Object bindingComponent, View root, int localFieldCount, AlphaPressedFrameLayout boldButton, AlphaPressedFrameLayout cancelButton, AlphaPressedFrameLayout closeButton, AlphaPressedFrameLayout colorButton, AlphaPressedFrameLayout hyperlinkButton, AlphaPressedFrameLayout italicButton, AlphaPressedFrameLayout sizeButton, AlphaPressedFrameLayout underlineButton, RadioButton color01Button, RadioButton color02Button, RadioButton color03Button, RadioButton color04Button, RadioButton color05Button, RadioButton color06Button, RadioButton color07Button, RadioButton color08Button, RadioButton color09Button, RadioButton color10Button, RadioButton color11Button, RadioButton color12Button, ConstraintLayout colorLayout, RadioButton sizeContentButton, ConstraintLayout sizeLayout, RadioButton sizeTitleButton, RadioButton sizeTitleLargeButton, HorizontalScrollView toolbarLayout) {
        super(bindingComponent, root, localFieldCount);
        this.boldButton = boldButton;
        this.cancelButton = cancelButton;
        this.closeButton = closeButton;
        this.colorButton = colorButton;
        this.hyperlinkButton = hyperlinkButton;
        this.italicButton = italicButton;
        this.sizeButton = sizeButton;
        this.underlineButton = underlineButton;
        this.color01Button = color01Button;
        this.color02Button = color02Button;
        this.color03Button = color03Button;
        this.color04Button = color04Button;
        this.color05Button = color05Button;
        this.color06Button = color06Button;
        this.color07Button = color07Button;
        this.color08Button = color08Button;
        this.color09Button = color09Button;
        this.color10Button = color10Button;
        this.color11Button = color11Button;
        this.color12Button = color12Button;
        this.colorLayout = colorLayout;
        this.sizeContentButton = sizeContentButton;
        this.sizeLayout = sizeLayout;
        this.sizeTitleButton = sizeTitleButton;
        this.sizeTitleLargeButton = sizeTitleLargeButton;
        this.toolbarLayout = toolbarLayout;
    }

    @Deprecated
    @NonNull
    public static LayoutTextEditToolbarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Inflates without a parent and never attaches, so the returned root has no layout params
        // from a container until the caller adds it somewhere.
        return (LayoutTextEditToolbarBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.R9, null, false, component);
    }

    public static LayoutTextEditToolbarBinding bind(@NonNull View view) {
        // Uses the process-wide default binding component, which is null unless one has been set
        // through DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutTextEditToolbarBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view against layout R9; the view must come from that layout or
        // the framework cannot match it.
        return (LayoutTextEditToolbarBinding) ViewDataBinding.bind(component, view, R.layout.R9);
    }

    @NonNull
    public static LayoutTextEditToolbarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTextEditToolbarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutTextEditToolbarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to viewGroup, so viewGroup must be
        // non-null in that case.
        return (LayoutTextEditToolbarBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.R9, viewGroup, attachToRoot, component);
    }

    @Nullable
    public ToolbarViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Implementations are expected to store the model in mViewModel and schedule a rebind;
     * getViewModel only reads that field.
     */
    public abstract void setViewModel(@Nullable ToolbarViewModel toolbarViewModel);
}
