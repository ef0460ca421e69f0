package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.naver.vapp.R;
import com.naver.vapp.ui.channeltab.fanshipplus.uke.FanshipWelcomeKitViewModel;

/**
 * Binding for R.layout.view_fanship_welcome_kit; each final view field is set once in the
 * constructor and never reassigned, so the references stay valid for the binding's life.
 */
public abstract class ViewFanshipWelcomeKitBinding extends ViewDataBinding {

    @NonNull
    public final TextView applyGuide;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final TextView complete;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView dateCategory;

    @NonNull
    public final TextView delivering;

    @NonNull
    public final ImageView iconHelp;

    @NonNull
    public final TextView kitDetail;

    @NonNull
    public final TextView kitName;

    @NonNull
    public final TextView logisticsDetail;

    @NonNull
    public final TextView making;

    @NonNull
    public final TextView schedule;

    @NonNull
    public final LinearLayout scheduleCategory;

    @NonNull
    public final LinearLayout stateContainer;

    @NonNull
    public final MaterialCardView tooltip;

    /**
     * Holds whatever was last passed to setViewModel; it may be null before the first call or
     * after clearing.
     */
    @Bindable
    public FanshipWelcomeKitViewModel mViewModel;

    public ViewFanshipWelcomeKitBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView applyGuide, ImageView arrow, TextView complete, TextView date, TextView dateCategory,
        TextView delivering, ImageView iconHelp, TextView kitDetail, TextView kitName, TextView logisticsDetail,
        TextView making, TextView schedule, LinearLayout scheduleCategory, LinearLayout stateContainer,
        MaterialCardView tooltip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyGuide = applyGuide;
        this.arrow = arrow;
        this.complete = complete;
        this.date = date;
        this.dateCategory = dateCategory;
        this.delivering = delivering;
        this.iconHelp = iconHelp;
        this.kitDetail = kitDetail;
        this.kitName = kitName;
        this.logisticsDetail = logisticsDetail;
        this.making = making;
        this.schedule = schedule;
        this.scheduleCategory = scheduleCategory;
        this.stateContainer = stateContainer;
        this.tooltip = tooltip;
    }

    /**
     * Implemented by the concrete binding subclass; a null model is accepted.
     */
    public abstract void setViewModel(@Nullable FanshipWelcomeKitViewModel viewModel);

    @Nullable
    public FanshipWelcomeKitViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewFanshipWelcomeKitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, so it behaves like the deprecated overload
        // called with that component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewFanshipWelcomeKitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root (if given)
        // only supplies layout params.
        return (ViewFanshipWelcomeKitBinding) ViewDataBinding.inflateInternal(
            inflater,
            R.layout.view_fanship_welcome_kit,
            root,
            attachToRoot,
            component
        );
    }

    @NonNull
    public static ViewFanshipWelcomeKitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewFanshipWelcomeKitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and never attaches, so the caller must add the returned root
        // view to a hierarchy itself.
        return (ViewFanshipWelcomeKitBinding) ViewDataBinding.inflateInternal(
            inflater,
            R.layout.view_fanship_welcome_kit,
            null,
            false,
            component
        );
    }

    public static ViewFanshipWelcomeKitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewFanshipWelcomeKitBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a view_fanship_welcome_kit layout; the cast fails if bind
        // returns a binding for another layout.
        return (ViewFanshipWelcomeKitBinding)bind(component, view, R.layout.view_fanship_welcome_kit);
    }
}
