package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.channeltab.my.items.ChannelMyCommentViewModel;

/**
 * Base binding for one of the user's own comments in the channel "my" tab. It exposes seven child
 * views and a single view model variable.
 */
public abstract class ItemChannelMyCommentBinding extends ViewDataBinding {

    @NonNull
    public final ImageView arrowIv;
    @NonNull
    public final ImageView blindPostIv;
    @NonNull
    public final TextView boardTv;
    @NonNull
    public final TextView commentTv;
    @NonNull
    public final ImageView lockIv;
    @NonNull
    public final ImageView moreIv;
    @NonNull
    public final TextView postTitleTv;

    /**
     * The view model is nullable. It is read through getViewModel, and setViewModel is left to the
     * generated implementation.
     */
    @Bindable
    public ChannelMyCommentViewModel mViewModel;

    /**
     * The seven views arrive in the order listed and are stored as they are. The subclass is
     * responsible for pulling them from the mapped bindings array.
     */
    public ItemChannelMyCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView arrowIv, ImageView blindPostIv, TextView boardTv, TextView commentTv, ImageView lockIv, ImageView moreIv, TextView postTitleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowIv = arrowIv;
        this.blindPostIv = blindPostIv;
        this.boardTv = boardTv;
        this.commentTv = commentTv;
        this.lockIv = lockIv;
        this.moreIv = moreIv;
        this.postTitleTv = postTitleTv;
    }

    public abstract void setViewModel(@Nullable ChannelMyCommentViewModel viewModel);

    @Nullable
    public ChannelMyCommentViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemChannelMyCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChannelMyCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemChannelMyCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemChannelMyCommentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_channel_my_comment, null, false, component);
    }

    /**
     * Passing attachToRoot true adds the inflated view to root. The binding is returned either
     * way.
     */
    @Deprecated
    @NonNull
    public static ItemChannelMyCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemChannelMyCommentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_channel_my_comment, root, attachToRoot, component);
    }

    public static ItemChannelMyCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemChannelMyCommentBinding bind(@NonNull View view, @Nullable Object component) {
        // Fails to produce this binding unless the view was inflated from item_channel_my_comment.
        return (ItemChannelMyCommentBinding) ViewDataBinding.bind(component, view, R.layout.item_channel_my_comment);
    }
}
