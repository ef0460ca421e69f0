package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

import tv.vlive.ui.viewmodel.ReactionSliceViewModel;

/**
 * Base binding for view_post_reaction. It exposes the like and dislike check boxes and holds the
 * ReactionSliceViewModel that fills them.
 */
public abstract class ViewPostReactionBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox likeCheckBox;

    @NonNull
    public final CheckBox dislikeCheckBox;

    @Bindable
    protected ReactionSliceViewModel viewModel;

    protected ViewPostReactionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox likeCheckBox, CheckBox dislikeCheckBox
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.likeCheckBox = likeCheckBox;
        this.dislikeCheckBox = dislikeCheckBox;
    }
    /**
     * The subclass sets the dirty bit and requests a rebind. Passing null shows zero counts.
     */
    public abstract void setViewModel(@Nullable ReactionSliceViewModel viewModel);
    @Nullable
    public ReactionSliceViewModel getViewModel() {
        return viewModel;
    }
    @NonNull
    public static ViewPostReactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. Any custom adapters come only from that
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewPostReactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewPostReactionBinding>inflateInternal(inflater, R.layout.view_post_reaction, root, attachToRoot, component);
    }
    @NonNull
    public static ViewPostReactionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewPostReactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching. The caller must add the returned root
        // view itself.
        return ViewDataBinding.<ViewPostReactionBinding>inflateInternal(inflater, R.layout.view_post_reaction, null, false, component);
    }
    public static ViewPostReactionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewPostReactionBinding bind(@NonNull View view, @Nullable Object component) {
        // Fails if view is not the root of view_post_reaction.
        return (ViewPostReactionBinding)bind(component, view, R.layout.view_post_reaction);
    }
}
