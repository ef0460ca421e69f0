package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.base.widget.ProfileImageView;
import com.naver.vapp.ui.playback.component.liveend.LiveEndOverlayViewModel;

public abstract class FragmentLiveEndOverlayBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final ImageView imageLikeIcon;
    @NonNull
    public final ImageView imagePlayIcon;
    @Nullable
    public final androidx.coordinatorlayout.widget.CoordinatorLayout layoutCoordinator;
    @Nullable
    public final com.google.android.material.appbar.CollapsingToolbarLayout layoutHeaderContainer;
    @NonNull
    public final ProfileImageView profileImage;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textLikeCount;
    @NonNull
    public final TextView textMessage;
    @NonNull
    public final TextView textPlayCount;
    @NonNull
    public final TextView textPlaylist;
    @NonNull
    public final TextView textTitle;
    @Bindable
    public LiveEndOverlayViewModel viewModel;
    /**
     * _localFieldCount is the number of observable slots the subclass may register, and the
     * overlay implementation passes 5.
     */
    public FragmentLiveEndOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView btnClose, ImageView imageLikeIcon, ImageView imagePlayIcon,
        androidx.coordinatorlayout.widget.CoordinatorLayout layoutCoordinator,
        com.google.android.material.appbar.CollapsingToolbarLayout layoutHeaderContainer,
        ProfileImageView profileImage, RecyclerView recyclerView, TextView textLikeCount,
        TextView textMessage, TextView textPlayCount, TextView textPlaylist, TextView textTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.imageLikeIcon = imageLikeIcon;
        this.imagePlayIcon = imagePlayIcon;
        this.layoutCoordinator = layoutCoordinator;
        this.layoutHeaderContainer = layoutHeaderContainer;
        this.profileImage = profileImage;
        this.recyclerView = recyclerView;
        this.textLikeCount = textLikeCount;
        this.textMessage = textMessage;
        this.textPlayCount = textPlayCount;
        this.textPlaylist = textPlaylist;
        this.textTitle = textTitle;
    }

    @NonNull
    public static FragmentLiveEndOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        // The default component is used, so any binding adapters resolve through the global
        // DataBindingUtil component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLiveEndOverlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        // A null parent with attachToRoot false gives a detached root, and the caller must add it
        // to a hierarchy.
        return (FragmentLiveEndOverlayBinding) ViewDataBinding.inflateInternal(inflater, com.naver.vapp.R.layout.J2,
                null, false, _bindingComponent);
    }

    @NonNull
    public static FragmentLiveEndOverlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLiveEndOverlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (FragmentLiveEndOverlayBinding) ViewDataBinding.inflateInternal(inflater, com.naver.vapp.R.layout.J2, root, attachToRoot, _bindingComponent);
    }

    public static FragmentLiveEndOverlayBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLiveEndOverlayBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The result is cast without a check, so the view must be a root inflated from this
        // layout.
        return (FragmentLiveEndOverlayBinding)bind(_bindingComponent, view, com.naver.vapp.R.layout.J2);
    }

    @Nullable
    public LiveEndOverlayViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Implementations must store the value and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable LiveEndOverlayViewModel viewModel);
}
