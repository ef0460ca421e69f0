package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.TitleBarView;

/**
 * Binding for layout R.layout.d2; each public view field is fixed once in the constructor and
 * never reassigned.
 */
public abstract class FragmentEditNameProfileBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final TextView desc;
    @NonNull
    public final IncludeEditTextLayoutBinding editLayout;
    @NonNull
    public final ProgressBar loadingView;
    @NonNull
    public final TitleBarView titleBar;
    @NonNull
    public final LinearLayout verifyView;

    /**
     * Argument order must match the order the Impl passes entries from its bindings array;
     * swapping two views of the same type compiles but binds the wrong view.
     */
    public FragmentEditNameProfileBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout relativeLayout, TextView textView, IncludeEditTextLayoutBinding includeEditTextLayoutBinding, ProgressBar progressBar, TitleBarView titleBarView, LinearLayout linearLayout) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = relativeLayout;
        this.desc = textView;
        this.editLayout = includeEditTextLayoutBinding;
        this.loadingView = progressBar;
        this.titleBar = titleBarView;
        this.verifyView = linearLayout;
    }

    /**
     * Uses the default component; the view must come from layout d2 or the cast in
     * bindViewWithComponent fails.
     */
    public static FragmentEditNameProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEditNameProfileBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes ViewDataBinding.bind returns a binding for d2; a view inflated from
        // another layout breaks this.
        return (FragmentEditNameProfileBinding) ViewDataBinding.bind(component, view, R.layout.d2);
    }

    @NonNull
    public static FragmentEditNameProfileBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated view is added to viewGroup; with a null viewGroup there
     * is no parent to attach to.
     */
    @NonNull
    public static FragmentEditNameProfileBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentEditNameProfileBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        return (FragmentEditNameProfileBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.d2, viewGroup, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentEditNameProfileBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the caller must add the root view to a
        // hierarchy itself.
        return (FragmentEditNameProfileBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.d2, null, false, component);
    }
}
