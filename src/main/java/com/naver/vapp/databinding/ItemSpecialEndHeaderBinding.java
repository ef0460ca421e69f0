package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.ProfileImageView;
import com.naver.vapp.base.widget.RoundedRectangleLayout;
import com.naver.vapp.ui.channeltab.my.specialmessage.end.items.SpecialMessageHeaderViewModel;

/**
 * Binding base for the special message header item. It exposes the header's child views and holds
 * the header view model.
 */
public abstract class ItemSpecialEndHeaderBinding extends ViewDataBinding {
    @NonNull
    public final View bottomCoverView;
    @NonNull
    public final TextView tvCreatedTime;
    @NonNull
    public final ImageView fromImage;
    @NonNull
    public final RoundedRectangleLayout layoutContainer;
    @NonNull
    public final ProfileImageView profileImage;
    @NonNull
    public final Barrier playTimeBarrier;
    @NonNull
    public final RelativeLayout topBorder;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvWriter;

    /**
     * Set through setViewModel in the implementation so a rebind is scheduled. Writing the field
     * directly does not update the views.
     */
    @Bindable
    public SpecialMessageHeaderViewModel mViewModel;

    /**
     * The parameters arrive in generated order, which differs from the field order. The field
     * names differ from the parameter names too, so matching by position or by name would assign
     * the wrong view.
     */
    public ItemSpecialEndHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       ProfileImageView imgProfile, ImageView ivFrom,
                                       RoundedRectangleLayout layoutContainer,
                                       Barrier playTimeBarrier, RelativeLayout topBoarder, TextView tvCreatedTime,
                                       TextView tvTitle, TextView tvWriter, View viewBottomCover) {
        super(_bindingComponent, _root, _localFieldCount);
        this.profileImage = imgProfile;
        this.fromImage = ivFrom;
        this.layoutContainer = layoutContainer;
        this.playTimeBarrier = playTimeBarrier;
        // The topBoarder parameter is stored in topBorder.
        this.topBorder = topBoarder;
        this.tvCreatedTime = tvCreatedTime;
        this.tvTitle = tvTitle;
        this.tvWriter = tvWriter;
        this.bottomCoverView = viewBottomCover;
    }

    /**
     * Null is accepted. The implementation decides which views change when the model is absent.
     */
    public abstract void setViewModel(@Nullable SpecialMessageHeaderViewModel viewModel);

    @Nullable
    public SpecialMessageHeaderViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemSpecialEndHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates using the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSpecialEndHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSpecialEndHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attachToRoot,
                                                      @Nullable Object component) {
        // The cast relies on item_special_end_header being generated as this binding type.
        return (ItemSpecialEndHeaderBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_special_end_header, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemSpecialEndHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
        // No parent is given, so the root is returned detached and its XML layout params are not
        // resolved.
        return (ItemSpecialEndHeaderBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_special_end_header, null, false, component);
    }

    /**
     * The view must be the root of item_special_end_header, or the cast fails.
     */
    public static ItemSpecialEndHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSpecialEndHeaderBinding bind(@NonNull View view,
                                                   @Nullable Object component) {
        return (ItemSpecialEndHeaderBinding) ViewDataBinding.bind(component, view,
                R.layout.item_special_end_header);
    }
}
