package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.RoundCornerImageView;
import com.naver.vapp.ui.post.comment.CommentPostInfo;

/**
 * Binding for the post summary shown above comments; the CommentPostInfo variable drives the text,
 * theme colors, thumbnail and widths.
 */
public abstract class LayoutCommentPostInfoBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout postInfoContainer;
    @NonNull
    public final TextView postInfoBodyText;
    @NonNull
    public final RoundCornerImageView postInfoThumbnail;
    @NonNull
    public final TextView postInfoTitleText;
    @NonNull
    public final LinearLayout thumbnailContainer;
    @NonNull
    public final RelativeLayout thumbnailIconContainer;
    /**
     * Change this through setCommentPostInfo so that a rebind is scheduled.
     */
    @Bindable
    public CommentPostInfo mCommentPostInfo;
    @Deprecated
    @NonNull
    public static LayoutCommentPostInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only for the post info layout resource.
        return (LayoutCommentPostInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.x9, root,
                attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static LayoutCommentPostInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable Object component) {
        // Inflates detached; the caller attaches the root.
        return (LayoutCommentPostInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.x9, null,
                false, component);
    }
    public static LayoutCommentPostInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutCommentPostInfoBinding bind(@NonNull View view,
                                                       @Nullable Object component) {
        return (LayoutCommentPostInfoBinding)bind(component, view, R.layout.x9);
    }
    @NonNull
    public static LayoutCommentPostInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutCommentPostInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Argument order must match the bindings indexes cast in the implementation; several arguments
     * share a type, so a swap still compiles.
     */
    public LayoutCommentPostInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           RelativeLayout containerPostInfo, TextView postInfoBody,
                                           RoundCornerImageView postInfoThumbanilImage, TextView postInfoTitle,
                                           LinearLayout thumbnailContainerLayout,
                                           RelativeLayout thumbnailIconLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.postInfoContainer = containerPostInfo;
        this.postInfoBodyText = postInfoBody;
        this.postInfoThumbnail = postInfoThumbanilImage;
        this.postInfoTitleText = postInfoTitle;
        this.thumbnailContainer = thumbnailContainerLayout;
        this.thumbnailIconContainer = thumbnailIconLayout;
    }
    /**
     * The implementation schedules a rebind instead of updating views at once.
     */
    public abstract void setCommentPostInfo(@Nullable CommentPostInfo commentPostInfo);
    @Nullable
    public CommentPostInfo getCommentPostInfo() {
        return mCommentPostInfo;
    }
}
