package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.support.zenrorex.UkeEvent;
import com.naver.vapp.R;

import tv.vlive.ui.fanship.event.FanshipEventPostApplied;
import tv.vlive.ui.widget.ProfileImageView;

/**
 * Base binding for view_fanship_event_post_applied, which has two bindable variables: the click
 * event and the view model.
 */
public abstract class ViewFanshipEventPostAppliedBinding extends ViewDataBinding {
    /**
     * Only profileImage is public; the other views in the layout stay private to the generated
     * subclass.
     */
    @NonNull
    public final ProfileImageView profileImage;

    @Bindable
    protected UkeEvent mEvent;
    @Bindable
    protected FanshipEventPostApplied.ViewModel mViewModel;

    /**
     * profileImage is passed in by the subclass from bindings[1] before the other fields are
     * assigned.
     */
    protected ViewFanshipEventPostAppliedBinding(Object _bindingComponent, View _root, int _localFieldCount, ProfileImageView profileImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.profileImage = profileImage;
    }

    public abstract void setEvent(@Nullable UkeEvent Event);

    @Nullable
    public UkeEvent getEvent() {
        return mEvent;
    }

    public abstract void setViewModel(@Nullable FanshipEventPostApplied.ViewModel ViewModel);

    @Nullable
    public FanshipEventPostApplied.ViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewFanshipEventPostAppliedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the overloads that take a component are deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewFanshipEventPostAppliedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewFanshipEventPostAppliedBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_fanship_event_post_applied, root, attachToRoot, component);
    }
    @NonNull
    public static ViewFanshipEventPostAppliedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewFanshipEventPostAppliedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached with no parent; the caller attaches the root.
        return (ViewFanshipEventPostAppliedBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_fanship_event_post_applied, null, false, component);
    }
    public static ViewFanshipEventPostAppliedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewFanshipEventPostAppliedBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from view_fanship_about_table... no, from
        // view_fanship_event_post_applied, otherwise the cast fails.
        return (ViewFanshipEventPostAppliedBinding)bind(component, view, R.layout.view_fanship_event_post_applied);
    }
}
