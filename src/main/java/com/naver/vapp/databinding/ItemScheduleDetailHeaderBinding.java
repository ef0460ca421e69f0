package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.ProfileImageView;
import com.naver.vapp.model.schedule.Schedule;
import com.naver.vapp.ui.channeltab.schedule.detail.ScheduleDetailViewModel;

/**
 * Base type for the schedule detail header binding; it exposes the views and the two bindable
 * variables that the generated implementation fills.
 */
public abstract class ItemScheduleDetailHeaderBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout btnTranslateAdmin;
    @NonNull
    public final FrameLayout btnTranslateTitle;
    @NonNull
    public final View divider;
    @NonNull
    public final ProfileImageView ivProfile;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvProfileName;
    @NonNull
    public final TextView tvSubDate;
    @NonNull
    public final TextView tvTimezoneDate;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvVid;
    /**
     * Read by the implementation's executeBindings and click callback; set it only through
     * setSchedule so a rebind is requested.
     */
    @Bindable
    public Schedule schedule;
    /**
     * Set it only through setViewModel; assigning the field directly would skip the dirty flag and
     * the view would not update.
     */
    @Bindable
    public ScheduleDetailViewModel viewModel;

    public ItemScheduleDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              FrameLayout btnTranslateAdmin, FrameLayout btnTranslateTitle, View divider,
                                              ProfileImageView ivProfile, TextView tvDate,
                                              TextView tvProfileName, TextView tvSubDate,
                                              TextView tvTimezoneDate, TextView tvTitle, TextView tvVid) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnTranslateAdmin = btnTranslateAdmin;
        this.btnTranslateTitle = btnTranslateTitle;
        this.divider = divider;
        this.ivProfile = ivProfile;
        this.tvDate = tvDate;
        this.tvProfileName = tvProfileName;
        this.tvSubDate = tvSubDate;
        this.tvTimezoneDate = tvTimezoneDate;
        this.tvTitle = tvTitle;
        this.tvVid = tvVid;
    }

    @NonNull
    public static ItemScheduleDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component; the instance returned is the generated
        // implementation class for layout t8.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemScheduleDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent, so layout params from a container are not applied until the
        // root is added by the caller.
        return ViewDataBinding.inflateInternal(inflater, R.layout.t8,
                null, false, component);
    }

    @NonNull
    public static ItemScheduleDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemScheduleDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the view is added to root at once; RecyclerView item holders
        // need false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.t8, root, attachToRoot, component);
    }

    public static ItemScheduleDetailHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemScheduleDetailHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // Fails if the view was not inflated from layout t8, since the binding is looked up by
        // that layout id.
        return (ItemScheduleDetailHeaderBinding) bind(component, view, R.layout.t8);
    }

    public abstract void setSchedule(@Nullable Schedule schedule);

    @Nullable
    public Schedule getSchedule() {
        return schedule;
    }

    public abstract void setViewModel(@Nullable ScheduleDetailViewModel viewModel);

    @Nullable
    public ScheduleDetailViewModel getViewModel() {
        return viewModel;
    }
}
