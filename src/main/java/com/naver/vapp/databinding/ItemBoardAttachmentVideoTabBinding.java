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
import com.naver.vapp.model.vfan.post.Video;

/**
 * Binding for the video attachment tab layout; the Impl subclass fills in setVideo and redraws the
 * thumbnail.
 */
public abstract class ItemBoardAttachmentVideoTabBinding extends ViewDataBinding {
    @NonNull
    public final ImageView likeImage;
    @NonNull
    public final TextView likeCountText;
    @NonNull
    public final TextView titleText;
    /**
     * Annotated as Bindable so setVideo can raise a property change for this variable.
     */
    @Bindable
    public Video mVideo;

    public ItemBoardAttachmentVideoTabBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView likeImage, TextView likeCountText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.likeImage = likeImage;
        this.likeCountText = likeCountText;
        this.titleText = titleText;
    }
    public abstract void setVideo(@Nullable Video Video);
    @Nullable
    public Video getVideo() {
        return mVideo;
    }
    @NonNull
    public static ItemBoardAttachmentVideoTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default DataBindingComponent; the overloads that take a component directly are
        // deprecated.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemBoardAttachmentVideoTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent and not attached, so layout params from a parent are not
        // applied.
        return (ItemBoardAttachmentVideoTabBinding) ViewDataBinding.inflateInternal(inflater, R.layout.D5, null, false, component);
    }
    @NonNull
    public static ItemBoardAttachmentVideoTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemBoardAttachmentVideoTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemBoardAttachmentVideoTabBinding) ViewDataBinding.inflateInternal(inflater, R.layout.D5, root, attachToRoot, component);
    }
    public static ItemBoardAttachmentVideoTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemBoardAttachmentVideoTabBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; the view must come from layout D5 or the cast fails.
        return (ItemBoardAttachmentVideoTabBinding) ViewDataBinding.bind(component, view, R.layout.D5);
    }
}
