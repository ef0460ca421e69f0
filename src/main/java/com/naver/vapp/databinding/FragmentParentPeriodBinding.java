package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedLinearLayout;
import com.naver.vapp.ui.widget.AlphaPressedTextView;
import tv.vlive.ui.widget.AutoResizeTextView;
import com.naver.vapp.ui.successive.essential.parent.EssentialParentPeriodFragment;

/**
 * Binding for R.layout.z3 with one variable: the EssentialParentPeriodFragment that owns it.
 */
public abstract class FragmentParentPeriodBinding extends ViewDataBinding {
    @NonNull
    public final AlphaPressedTextView actionTextView;
    @NonNull
    public final ImageView backImageView;
    @NonNull
    public final TextView line2TextView;
    /**
     * Each period option (three months, six months, one year and three years) has a layout, a
     * label and a check image. Changing one option means changing all three fields and the
     * constructor together.
     */
    @NonNull
    public final ImageView oneYearCheckImageView;
    @NonNull
    public final AlphaPressedLinearLayout oneYearLayout;
    @NonNull
    public final TextView oneYearTextView;
    @NonNull
    public final ImageView sixMonthsCheckImageView;
    @NonNull
    public final AlphaPressedLinearLayout sixMonthsLayout;
    @NonNull
    public final TextView sixMonthsTextView;
    @NonNull
    public final ImageView threeMonthsCheckImageView;
    @NonNull
    public final AlphaPressedLinearLayout threeMonthsLayout;
    @NonNull
    public final TextView threeMonthsTextView;
    @NonNull
    public final ImageView threeYearsCheckImageView;
    @NonNull
    public final AlphaPressedLinearLayout threeYearsLayout;
    @NonNull
    public final TextView threeYearsTextView;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final AutoResizeTextView titleTextView;
    /**
     * Set only through the abstract setFragment; getFragment returns null until that call is made.
     */
    @Bindable
    public EssentialParentPeriodFragment mFragment;

    /**
     * Argument order follows the field order, and the generated subclass passes views by position.
     * A reordered parameter list therefore assigns the wrong views, or fails when a type does not
     * match.
     */
    public FragmentParentPeriodBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AlphaPressedTextView actionTextView, ImageView backImageView, TextView line2TextView,
            ImageView oneYearCheckImageView, AlphaPressedLinearLayout oneYearLayout, TextView oneYearTextView,
            ImageView sixMonthsCheckImageView, AlphaPressedLinearLayout sixMonthsLayout, TextView sixMonthsTextView,
            ImageView threeMonthsCheckImageView, AlphaPressedLinearLayout threeMonthsLayout,
            TextView threeMonthsTextView, ImageView threeYearsCheckImageView, AlphaPressedLinearLayout threeYearsLayout,
            TextView threeYearsTextView, RelativeLayout titleLayout, AutoResizeTextView titleTextView) {
        // The local field count is passed through to size the base class's watched-field table.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionTextView = actionTextView;
        this.backImageView = backImageView;
        this.line2TextView = line2TextView;
        this.oneYearCheckImageView = oneYearCheckImageView;
        this.oneYearLayout = oneYearLayout;
        this.oneYearTextView = oneYearTextView;
        this.sixMonthsCheckImageView = sixMonthsCheckImageView;
        this.sixMonthsLayout = sixMonthsLayout;
        this.sixMonthsTextView = sixMonthsTextView;
        this.threeMonthsCheckImageView = threeMonthsCheckImageView;
        this.threeMonthsLayout = threeMonthsLayout;
        this.threeMonthsTextView = threeMonthsTextView;
        this.threeYearsCheckImageView = threeYearsCheckImageView;
        this.threeYearsLayout = threeYearsLayout;
        this.threeYearsTextView = threeYearsTextView;
        this.titleLayout = titleLayout;
        this.titleTextView = titleTextView;
    }

    @Nullable
    public EssentialParentPeriodFragment getFragment() {
        return mFragment;
    }

    public abstract void setFragment(@Nullable EssentialParentPeriodFragment fragment);

    @NonNull
    public static FragmentParentPeriodBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and the default component, and never attaches the view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentParentPeriodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentParentPeriodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The layout id has to agree with the seventeen fields, because views are matched by fixed
        // index.
        return ViewDataBinding.<FragmentParentPeriodBinding>inflateInternal(inflater, R.layout.z3, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentParentPeriodBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentParentPeriodBinding>inflateInternal(inflater, R.layout.z3, null, false, component);
    }

    public static FragmentParentPeriodBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentParentPeriodBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an R.layout.z3 inflation, or the cast fails.
        return (FragmentParentPeriodBinding) ViewDataBinding.bind(component, view, R.layout.z3);
    }
}
