package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.ProfileImageView;
import com.naver.vapp.model.comment.CommentModel;
import com.naver.vapp.ui.channeltab.channelhome.chat.ChannelChatViewModel;

/**
 * Binding for the layout R.layout.G7 with nine view fields. The comment and view model are
 * bindable variables that concrete subclasses set and rebind.
 */
public abstract class ItemPhotoChatOtherBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView downloadButton;

    @NonNull
    public final ImageView gifBadge;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ConstraintLayout infoLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final View overlay;

    @NonNull
    public final ProfileImageView profileImage;

    @NonNull
    public final TextView timestampText;

    /**
     * Holds whatever setComment last stored. It may be null, and the click handlers and bindings
     * accept a null comment.
     */
    @Bindable
    public CommentModel mComment;

    @Bindable
    public ChannelChatViewModel mViewModel;

    /**
     * The view arguments are stored as final fields here, so each one must be supplied in the
     * order the subclass maps them.
     */
    public ItemPhotoChatOtherBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout contentLayout, ImageView downloadButton, ImageView gifBadge, ImageView image, ConstraintLayout infoLayout, TextView nameText, View overlay, ProfileImageView profileImage, TextView timestampText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.downloadButton = downloadButton;
        this.gifBadge = gifBadge;
        this.image = image;
        this.infoLayout = infoLayout;
        this.nameText = nameText;
        this.overlay = overlay;
        this.profileImage = profileImage;
        this.timestampText = timestampText;
    }

    /**
     * Implementations must store the value, mark it dirty and request a rebind, so the views
     * refresh on the next bindings pass.
     */
    public abstract void setComment(@Nullable CommentModel comment);

    @Nullable
    public CommentModel getComment() {
        return mComment;
    }

    public abstract void setViewModel(@Nullable ChannelChatViewModel viewModel);

    @Nullable
    public ChannelChatViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates R.layout.G7 with an explicit binding component. When attachToRoot is false, root
     * only supplies layout params.
     */
    @Deprecated
    @NonNull
    public static ItemPhotoChatOtherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemPhotoChatOtherBinding>inflateInternal(inflater, R.layout.G7, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemPhotoChatOtherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemPhotoChatOtherBinding>inflateInternal(inflater, R.layout.G7, null, false, component);
    }

    /**
     * Binds a view already inflated from R.layout.G7, using the default binding component.
     */
    public static ItemPhotoChatOtherBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPhotoChatOtherBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemPhotoChatOtherBinding)bind(component, view, R.layout.G7);
    }

    /**
     * Inflates without a parent and without attaching, using the default binding component.
     */
    @NonNull
    public static ItemPhotoChatOtherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPhotoChatOtherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
