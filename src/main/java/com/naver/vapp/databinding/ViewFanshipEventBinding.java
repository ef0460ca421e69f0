package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.channeltab.fanshipplus.uke.FanshipEventViewModel;

/**
 * Binding for a fanship event row. The drawing date and event date rows each pair a label and a
 * value under a ConstraintLayout Group, so hiding the group hides both together.
 */
public abstract class ViewFanshipEventBinding extends ViewDataBinding {
    @NonNull
    public final ImageView detailButton;

    @NonNull
    public final TextView drawingDate;

    @NonNull
    public final TextView drawingDateField;

    @NonNull
    public final Group drawingDateGroup;

    @NonNull
    public final TextView eventDate;

    @NonNull
    public final TextView eventDateField;

    @NonNull
    public final Group eventDateGroup;

    @NonNull
    public final TextView eventStatus;

    @NonNull
    public final TextView title;

    /**
     * Null until setViewModel is called, and then the holder of the bound event data; changing it
     * directly skips the rebind that the setter schedules.
     */
    @Bindable
    public FanshipEventViewModel mViewModel;

    /**
     * The parameter order follows the view ids in alphabetical order and must stay in step with
     * the subclass that calls it.
     */
    public ViewFanshipEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ImageView detailButton, TextView drawingDate, TextView drawingDateField, Group drawingDateGroup,
                                      TextView eventDate, TextView eventDateField, Group eventDateGroup, TextView eventStatus,
                                      TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailButton = detailButton;
        this.drawingDate = drawingDate;
        this.drawingDateField = drawingDateField;
        this.drawingDateGroup = drawingDateGroup;
        this.eventDate = eventDate;
        this.eventDateField = eventDateField;
        this.eventDateGroup = eventDateGroup;
        this.eventStatus = eventStatus;
        this.title = title;
    }

    /**
     * Implemented by the concrete binding class, which stores the model and requests a rebind of
     * the dependent views.
     */
    public abstract void setViewModel(@Nullable FanshipEventViewModel viewModel);

    @Nullable
    public FanshipEventViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewFanshipEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewFanshipEventBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewFanshipEventBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id fixes which concrete subclass comes back; inflating with another id would
        // give a different binding type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_fanship_event, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewFanshipEventBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_fanship_event, null, false, component);
    }

    /**
     * The view must be the root of an inflated view_fanship_event; a view from another layout
     * fails the cast in the overload below.
     */
    public static ViewFanshipEventBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewFanshipEventBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewFanshipEventBinding)ViewDataBinding.bind(component, view, R.layout.view_fanship_event);
    }
}
