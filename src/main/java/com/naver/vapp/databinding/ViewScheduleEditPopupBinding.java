package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.channeltab.schedule.post.PostScheduleViewModel;

/**
 * Holds six ID-tagged children and an optional view model; none of the views is driven by the
 * model in the shown bindings.
 */
public abstract class ViewScheduleEditPopupBinding extends ViewDataBinding {
    @NonNull
    public final TextView body1;
    @NonNull
    public final TextView body2;
    @NonNull
    public final Group bodyGroup;
    @NonNull
    public final LinearLayout selector;
    @NonNull
    public final ImageView selectorBtn;
    @NonNull
    public final TextView selectorText;
    @Bindable
    public PostScheduleViewModel mViewModel;

    /**
     * Implementations decide whether setting the model schedules a rebind.
     */
    public abstract void setViewModel(@Nullable PostScheduleViewModel postScheduleViewModel);

    /**
     * Views arrive already resolved from the mapped bindings array; the subclass fixes which array
     * slot feeds each field.
     */
    public ViewScheduleEditPopupBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView body12, TextView body22, Group bodyGroup2, LinearLayout selector2, ImageView selectorBtn2, TextView selectorText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.body1 = body12;
        this.body2 = body22;
        this.bodyGroup = bodyGroup2;
        this.selector = selector2;
        this.selectorBtn = selectorBtn2;
        this.selectorText = selectorText2;
    }

    @Nullable
    public PostScheduleViewModel getViewModel() {
        return this.mViewModel;
    }

    @NonNull
    public static ViewScheduleEditPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewScheduleEditPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates with the default or given component; the cast fails if the layout resolves to a
        // different binding class.
        return (ViewScheduleEditPopupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.di, root, attachToRoot, component);
    }

    @NonNull
    public static ViewScheduleEditPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewScheduleEditPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Never attaches to a parent, so the inflated root has no parent layout params.
        return (ViewScheduleEditPopupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.di, null, false, component);
    }

    public static ViewScheduleEditPopupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewScheduleEditPopupBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast fails if the view was not inflated from this layout.
        return (ViewScheduleEditPopupBinding) ViewDataBinding.bind(component, view, R.layout.di);
    }
}
