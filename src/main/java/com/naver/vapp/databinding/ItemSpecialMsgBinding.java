package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.ProfileImageView;
import com.naver.vapp.base.widget.RatioCardView;
import com.naver.vapp.ui.channeltab.my.specialmessage.SpecialMessageItemViewModel;

/**
 * Abstract binding for a special message list item: profile, nickname, title, times and thumbnail
 * views.
 */
public abstract class ItemSpecialMsgBinding extends ViewDataBinding {
    @NonNull
    public final View leftLine;
    @NonNull
    public final ImageView nickNameIv;
    @NonNull
    public final TextView nickNameTv;
    /**
     * A constraint barrier that aligns views next to the play time; it is held as a field but not
     * read here.
     */
    @NonNull
    public final Barrier playTimeBarrier;
    @NonNull
    public final TextView playTimeTv;
    @NonNull
    public final TextView postingTimeTv;
    @NonNull
    public final ProfileImageView profileIv;
    @NonNull
    public final ImageView thumbnailIv;
    /**
     * A card view that holds the thumbnail.
     */
    @NonNull
    public final RatioCardView thumbnailLayout;
    @NonNull
    public final TextView titleTv;

    /**
     * Bindable so setting it can notify observers; it is null until a view model is set.
     */
    @Bindable
    public SpecialMessageItemViewModel mViewModel;

    /**
     * Argument order must match the casts in the Impl constructor; swapping two views of the same
     * type compiles but binds the wrong view.
     */
    public ItemSpecialMsgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View leftLine
        , ImageView nickNameIv
        , TextView nickNameTv
        , Barrier playTimeBarrier
        , TextView playTimeTv
        , TextView postingTimeTv
        , ProfileImageView profileIv
        , ImageView thumbnailIv
        , RatioCardView thumbnailLayout
        , TextView titleTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftLine = leftLine;
        this.nickNameIv = nickNameIv;
        this.nickNameTv = nickNameTv;
        this.playTimeBarrier = playTimeBarrier;
        this.playTimeTv = playTimeTv;
        this.postingTimeTv = postingTimeTv;
        this.profileIv = profileIv;
        this.thumbnailIv = thumbnailIv;
        this.thumbnailLayout = thumbnailLayout;
        this.titleTv = titleTv;
    }
    public abstract void setViewModel(@Nullable SpecialMessageItemViewModel viewModel);

    @Nullable
    public SpecialMessageItemViewModel getViewModel() {
        return mViewModel;
    }

    @Deprecated
    @NonNull
    public static ItemSpecialMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates unattached with no parent.
        return ViewDataBinding.<ItemSpecialMsgBinding>inflateInternal(inflater, R.layout.G8, null, false, component);
    }

    @Deprecated
    public static ItemSpecialMsgBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast fails or misbinds if the view is not from this layout.
        return (ItemSpecialMsgBinding)bind(component, view, R.layout.G8);
    }

    @NonNull
    public static ItemSpecialMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSpecialMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSpecialMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSpecialMsgBinding>inflateInternal(inflater, R.layout.G8, root, attachToRoot, component);
    }
    /**
     * Binds with the default component.
     */
    public static ItemSpecialMsgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
