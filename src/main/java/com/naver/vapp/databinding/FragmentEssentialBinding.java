package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedRelativeLayout;
import com.naver.vapp.ui.widget.AlphaPressedTextView;
import com.naver.vapp.ui.successive.essential.EssentialDataBinder;
import com.naver.vapp.ui.successive.essential.EssentialFragment;

/**
 * Binding for layout R.layout.p2 with two bindable variables, dataBinder and fragment, whose
 * setters are left to the subclass.
 */
public abstract class FragmentEssentialBinding extends ViewDataBinding {
    @NonNull
    public final ImageView birthActionImageView;
    @NonNull
    public final RelativeLayout birthArea;
    @NonNull
    public final ImageView birthImageView;
    @NonNull
    public final TextView birthTextView;
    @NonNull
    public final TextView birthdayDescLayout;
    @NonNull
    public final View birthdayDot;
    @NonNull
    public final AlphaPressedRelativeLayout birthdayLayout;
    @NonNull
    public final AlphaPressedTextView continueTextView;
    @NonNull
    public final View dot;
    /**
     * Public and not final, so writing it directly bypasses the setter and any rebind it triggers.
     */
    @Bindable
    public EssentialDataBinder dataBinder;
    @NonNull
    public final ImageView emailActionImageView;
    @NonNull
    public final RelativeLayout emailArea;
    @NonNull
    public final RelativeLayout emailConfirmLayout;
    @NonNull
    public final TextView emailDescLayout;
    @NonNull
    public final View emailDot;
    @NonNull
    public final ImageView emailImageView;
    @NonNull
    public final AlphaPressedRelativeLayout emailLayout;
    @NonNull
    public final TextView emailTextView;
    @NonNull
    public final LinearLayout emailVerifiedLayout;
    @NonNull
    public final ImageView emailWarnImageView;
    /**
     * Also writable directly; use setFragment so the layout sees the change.
     */
    @Bindable
    public EssentialFragment fragment;
    @NonNull
    public final TextView guideTextView;
    @NonNull
    public final ProgressBar loadingView;
    @NonNull
    public final RelativeLayout requiredMandatory;
    @NonNull
    public final RelativeLayout titleLayout;

    /**
     * Every view argument is assigned to the field with the same name, so argument order must
     * match the subclass call exactly.
     */
    public FragmentEssentialBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView birthActionImageView, RelativeLayout birthArea, ImageView birthImageView, TextView birthTextView, TextView birthdayDescLayout, View birthdayDot, AlphaPressedRelativeLayout birthdayLayout, AlphaPressedTextView continueTextView, View dot, ImageView emailActionImageView, RelativeLayout emailArea, RelativeLayout emailConfirmLayout, TextView emailDescLayout, View emailDot, ImageView emailImageView, AlphaPressedRelativeLayout emailLayout, TextView emailTextView, LinearLayout emailVerifiedLayout, ImageView emailWarnImageView, TextView guideTextView, ProgressBar loadingView, RelativeLayout requiredMandatory, RelativeLayout titleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.birthActionImageView = birthActionImageView;
        this.birthArea = birthArea;
        this.birthImageView = birthImageView;
        this.birthTextView = birthTextView;
        this.birthdayDescLayout = birthdayDescLayout;
        this.birthdayDot = birthdayDot;
        this.birthdayLayout = birthdayLayout;
        this.continueTextView = continueTextView;
        this.dot = dot;
        this.emailActionImageView = emailActionImageView;
        this.emailArea = emailArea;
        this.emailConfirmLayout = emailConfirmLayout;
        this.emailDescLayout = emailDescLayout;
        this.emailDot = emailDot;
        this.emailImageView = emailImageView;
        this.emailLayout = emailLayout;
        this.emailTextView = emailTextView;
        this.emailVerifiedLayout = emailVerifiedLayout;
        this.emailWarnImageView = emailWarnImageView;
        this.guideTextView = guideTextView;
        this.loadingView = loadingView;
        this.requiredMandatory = requiredMandatory;
        this.titleLayout = titleLayout;
    }

    @Nullable
    public EssentialDataBinder getDataBinder() {
        // Null until setDataBinder has been called.
        return this.dataBinder;
    }

    @Nullable
    public EssentialFragment getFragment() {
        // Null until setFragment has been called.
        return this.fragment;
    }

    @Deprecated
    @NonNull
    public static FragmentEssentialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All the other inflate overloads end here or in the two-argument form, both loading
        // R.layout.p2.
        return (FragmentEssentialBinding) ViewDataBinding.inflateInternal(inflater, R.layout.p2, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentEssentialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentEssentialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent, so root layout params are not applied.
        return (FragmentEssentialBinding) ViewDataBinding.inflateInternal(inflater, R.layout.p2, null, false, component);
    }

    @NonNull
    public static FragmentEssentialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentEssentialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEssentialBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of R.layout.p2 or binding fails.
        return (FragmentEssentialBinding) ViewDataBinding.bind(component, view, R.layout.p2);
    }

    public abstract void setDataBinder(@Nullable EssentialDataBinder dataBinder);

    public abstract void setFragment(@Nullable EssentialFragment fragment);
}
