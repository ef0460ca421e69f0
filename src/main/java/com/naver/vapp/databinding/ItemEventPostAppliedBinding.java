package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.ProfileImageView;
import com.naver.vapp.ui.post.event.FanshipEventPostAppliedItem;

/**
 * Base binding for the applied-entry row layout R.layout.s7; the subclass supplies the view wiring
 * and setViewModel.
 */
public abstract class ItemEventPostAppliedBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView btnApplyCancel;
    @NonNull
    public final ProfileImageView imgProfile;
    @NonNull
    public final TextView tvAppliedTime;
    @NonNull
    public final TextView tvBody;
    @NonNull
    public final TextView tvName;
    // variables
    @Bindable
    public FanshipEventPostAppliedItem mViewModel;

    public ItemEventPostAppliedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnApplyCancel, ProfileImageView imgProfile, TextView tvAppliedTime, TextView tvBody
        , TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnApplyCancel = btnApplyCancel;
        this.imgProfile = imgProfile;
        this.tvAppliedTime = tvAppliedTime;
        this.tvBody = tvBody;
        this.tvName = tvName;
    }

    /**
     * Implementations store the model and schedule a rebind; a null model clears all bound text.
     */
    public abstract void setViewModel(@Nullable FanshipEventPostAppliedItem ViewModel);

    @Nullable
    public FanshipEventPostAppliedItem getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ItemEventPostAppliedBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component and neither attaches to a parent nor receives one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEventPostAppliedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent
        , boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemEventPostAppliedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent
        , boolean attachToParent, @Nullable Object bindingComponent) {
        // All inflate overloads end up here, so the layout id has to match the binding class.
        return (ItemEventPostAppliedBinding) inflateInternal(inflater, R.layout.s7, parent, attachToParent,
            bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ItemEventPostAppliedBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable Object bindingComponent) {
        return (ItemEventPostAppliedBinding) inflateInternal(inflater, R.layout.s7, null, false, bindingComponent
        );
    }

    /**
     * The view has to be the root of an R.layout.s7 layout; any other layout makes the cast fail.
     */
    public static ItemEventPostAppliedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemEventPostAppliedBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Casting the result relies on the view having been inflated from R.layout.s7.
        return (ItemEventPostAppliedBinding)bind(bindingComponent, view, R.layout.s7);
    }
}
