package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.vfan.UrlImageView;
import com.naver.vapp.ui.channeltab.my.specialmessage.end.items.SpecialMessageVideoViewModel;

/**
 * Abstract binding for the video item layout, with a play button and a thumbnail image.
 */
public abstract class ItemSpecialEndVideoBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout playButton;
    @NonNull
    public final UrlImageView thumbnailImageView;

    @Bindable
    public SpecialMessageVideoViewModel mViewModel;

    public ItemSpecialEndVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout playButton
        , UrlImageView thumbnailImageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The play button comes from an id-mapped slot; the thumbnail comes from a tagged slot.
        this.playButton = playButton;
        this.thumbnailImageView = thumbnailImageView;
    }
    public abstract void setViewModel(@Nullable SpecialMessageVideoViewModel viewModel);

    @Nullable
    public SpecialMessageVideoViewModel getViewModel() {
        return mViewModel;
    }

    @Deprecated
    @NonNull
    public static ItemSpecialEndVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so nothing is attached to a parent.
        return ViewDataBinding.<ItemSpecialEndVideoBinding>inflateInternal(inflater, R.layout.F8, null, false, component);
    }

    @Deprecated
    public static ItemSpecialEndVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires the view to come from this same layout.
        return (ItemSpecialEndVideoBinding)bind(component, view, R.layout.F8);
    }

    @NonNull
    public static ItemSpecialEndVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls back to the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSpecialEndVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSpecialEndVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSpecialEndVideoBinding>inflateInternal(inflater, R.layout.F8, root, attachToRoot, component);
    }
    /**
     * Binds an existing view with the default component.
     */
    public static ItemSpecialEndVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
