package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for the minimized comment widget; it exposes its views only and declares no data
 * variables.
 */
public abstract class WidgetCommentMinimizedBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView commentText;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    @NonNull
    public final android.widget.TextView timeText;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout profileLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout stickerLayout;

    @NonNull
    public final android.widget.TextView nameText;

    @NonNull
    public final android.widget.ImageView profileImage;

    @NonNull
    public final android.widget.LinearLayout actionBar;

    @NonNull
    public final android.widget.ImageView badgeImage;

    @NonNull
    public final android.widget.TextView likeCountText;

    @NonNull
    public final android.widget.ImageView likeIcon;

    @NonNull
    public final android.widget.FrameLayout mediaFrame;

    @NonNull
    public final android.widget.TextView replyCountText;

    @NonNull
    public final android.widget.LinearLayout footer;

    /**
     * All fourteen views come resolved from the layout, so every field is non-null once
     * constructed.
     */
    public WidgetCommentMinimizedBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView commentText, androidx.constraintlayout.widget.ConstraintLayout contentLayout,
        android.widget.TextView timeText, androidx.constraintlayout.widget.ConstraintLayout profileLayout,
        androidx.constraintlayout.widget.ConstraintLayout stickerLayout, android.widget.TextView nameText,
        android.widget.ImageView profileImage, android.widget.LinearLayout actionBar, android.widget.ImageView badgeImage,
        android.widget.TextView likeCountText, android.widget.ImageView likeIcon, android.widget.FrameLayout mediaFrame,
        android.widget.TextView replyCountText, android.widget.LinearLayout footer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentText = commentText;
        this.contentLayout = contentLayout;
        this.timeText = timeText;
        this.profileLayout = profileLayout;
        this.stickerLayout = stickerLayout;
        this.nameText = nameText;
        this.profileImage = profileImage;
        this.actionBar = actionBar;
        this.badgeImage = badgeImage;
        this.likeCountText = likeCountText;
        this.likeIcon = likeIcon;
        this.mediaFrame = mediaFrame;
        this.replyCountText = replyCountText;
        this.footer = footer;
    }

    /**
     * The view must be the root of R.layout.widget_comment_minimized for the bind to yield this binding type.
     */
    public static WidgetCommentMinimizedBinding bind(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WidgetCommentMinimizedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WidgetCommentMinimizedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WidgetCommentMinimizedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.widget_comment_minimized, null, false, component);
    }

    @Deprecated
    @NonNull
    public static WidgetCommentMinimizedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast is needed because inflateInternal returns a generic binding; it holds only
        // while R.layout.widget_comment_minimized maps to this class.
        return (WidgetCommentMinimizedBinding) inflateInternal(inflater, R.layout.widget_comment_minimized, root, attachToRoot, component);
    }

    @Deprecated
    public static com.naver.vapp.databinding.WidgetCommentMinimizedBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        return (WidgetCommentMinimizedBinding) bind(component, view, R.layout.widget_comment_minimized);
    }

}
