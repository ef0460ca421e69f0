package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.playback.component.info.item.CommentsItemData;

/**
 * Data-binding base for the comments row; holds the views found in the layout and the bound item,
 * while the subclass does the actual binding.
 */
public abstract class ViewCommentsItemBinding extends ViewDataBinding {
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final ImageView btnArrow;
    @NonNull
    public final Space guide;
    @NonNull
    public final ImageView imageRedDot;
    @NonNull
    public final ConstraintLayout layoutComment;
    @NonNull
    public final LayoutPlaybackInfoCommentBinding layoutComment1st;
    @NonNull
    public final LayoutPlaybackInfoCommentBinding layoutComment2nd;
    @NonNull
    public final TextView textCommentCount;
    @Bindable
    public CommentsItemData item;

    /**
     * Each view argument is stored as given, in the order the subclass passes them; the subclass
     * decides which slot of its bindings array feeds which field.
     */
    public ViewCommentsItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View bottomDivider, ImageView btnArrow, Space guide, ImageView imageRedDot, ConstraintLayout layoutComment, LayoutPlaybackInfoCommentBinding layoutComment1st, LayoutPlaybackInfoCommentBinding layoutComment2nd, TextView textCommentCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomDivider = bottomDivider;
        this.btnArrow = btnArrow;
        this.guide = guide;
        this.imageRedDot = imageRedDot;
        this.layoutComment = layoutComment;
        this.layoutComment1st = layoutComment1st;
        this.layoutComment2nd = layoutComment2nd;
        this.textCommentCount = textCommentCount;
    }

    public static ViewCommentsItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewCommentsItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only if the view was inflated from this layout; a view from another
        // layout yields a different binding class.
        return (ViewCommentsItemBinding) ViewDataBinding.bind(component, view, R.layout.We);
    }

    @NonNull
    public static ViewCommentsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewCommentsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false means the returned root has no parent and no layout
        // params from one.
        return inflate(inflater, null, false, component);
    }

    @NonNull
    public static ViewCommentsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewCommentsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewCommentsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.We, root, attachToRoot, component);
    }

    @Nullable
    public CommentsItemData getItem() {
        return item;
    }

    /**
     * Setting the item marks it dirty and schedules a rebind, so views update on the next frame
     * rather than at once.
     */
    public abstract void setItem(@Nullable CommentsItemData item);
}
