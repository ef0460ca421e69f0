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
import com.naver.vapp.ui.post.event.FanshipEventCommentItem;

/**
 * Base binding for the comment row layout R.layout.u7, with a profile image, name, time and body.
 */
public abstract class ItemEventPostCommentBinding extends ViewDataBinding {

    // views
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
    public FanshipEventCommentItem mViewModel;

    public ItemEventPostCommentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProfileImageView imgProfile, TextView tvAppliedTime, TextView tvBody, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgProfile = imgProfile;
        this.tvAppliedTime = tvAppliedTime;
        this.tvBody = tvBody;
        this.tvName = tvName;
    }

    /**
     * Implementations store the model and request a rebind; a null model clears the image, name
     * and time.
     */
    public abstract void setViewModel(@Nullable FanshipEventCommentItem ViewModel);

    @Nullable
    public FanshipEventCommentItem getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ItemEventPostCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEventPostCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent
        , boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemEventPostCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent
        , boolean attachToParent, @Nullable Object bindingComponent) {
        // All inflate overloads share the layout id R.layout.u7, which the cast depends on.
        return (ItemEventPostCommentBinding) inflateInternal(inflater, R.layout.u7, parent, attachToParent,
            bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ItemEventPostCommentBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable Object bindingComponent) {
        return (ItemEventPostCommentBinding) inflateInternal(inflater, R.layout.u7, null, false, bindingComponent
        );
    }

    /**
     * The view has to be the root of an R.layout.u7 layout.
     */
    public static ItemEventPostCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemEventPostCommentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // A view from any other layout makes the cast fail.
        return (ItemEventPostCommentBinding)bind(bindingComponent, view, R.layout.u7);
    }
}
