package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;

/**
 * Binding for the reminder screen: a header with close button and title over a notification list.
 */
public abstract class FragmentReminderBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout closeButton;
    @NonNull
    public final ConstraintLayout pageHeader;
    @NonNull
    public final RecyclerView notificationList;
    @NonNull
    public final TextView titleText;

    /**
     * Parameters follow alphabetical view-id order, not screen order; the subclass passes slots 2,
     * 1, 4 and 3 to match.
     */
    public FragmentReminderBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout btnClose, ConstraintLayout pageHeader, RecyclerView rvNotiList, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = btnClose;
        this.pageHeader = pageHeader;
        this.notificationList = rvNotiList;
        this.titleText = tvTitle;
    }

    /**
     * Delegates to the default component; the result cast holds only for views built from layout
     * c4.
     */
    public static FragmentReminderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentReminderBinding bind(@NonNull View view, @Nullable Object component) {
        // Cast fails for a view whose layout tag belongs to a different layout.
        return (FragmentReminderBinding) bind(component, view, R.layout.c4);
    }

    @NonNull
    public static FragmentReminderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentReminderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // Passing attachToRoot true with a null viewGroup has nothing to attach to.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentReminderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        return (FragmentReminderBinding) inflateInternal(layoutInflater, R.layout.c4, viewGroup, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentReminderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Root is returned unattached, with no parent layout params applied.
        return (FragmentReminderBinding) inflateInternal(layoutInflater, R.layout.c4, null, false, component);
    }
}
