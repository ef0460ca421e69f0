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
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.ui.channeltab.channelhome.board.option.move.PostMoveOptionViewModel;

/**
 * Base binding for R.layout.fragment_post_move_option. The view fields are fixed at construction,
 * and the subclass supplies setViewModel and the binding logic.
 */
public abstract class FragmentPostMoveOptionBinding extends ViewDataBinding {
    @NonNull
    public final ImageView moveOptionIcon;
    @NonNull
    public final RecyclerView moveOptionList;
    @NonNull
    public final ConstraintLayout moveOptionRoot;
    @NonNull
    public final TextView channelNameText;
    @NonNull
    public final TextView moveButton;
    @NonNull
    public final TextView titleText;
    /**
     * Set this through setViewModel. Assigning the field directly marks nothing dirty, so the
     * views are not refreshed.
     */
    @Bindable
    public PostMoveOptionViewModel viewModel;

    public FragmentPostMoveOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView moveOptionIcon, RecyclerView moveOptionList, ConstraintLayout moveOptionRoot,
            TextView channelNameText, TextView moveButton, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moveOptionIcon = moveOptionIcon;
        this.moveOptionList = moveOptionList;
        this.moveOptionRoot = moveOptionRoot;
        this.channelNameText = channelNameText;
        this.moveButton = moveButton;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable PostMoveOptionViewModel viewModel);

    @Nullable
    public PostMoveOptionViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Uses the default component with no parent view, so the inflated layout is never attached.
     */
    @NonNull
    public static FragmentPostMoveOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPostMoveOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The deprecated overloads take an explicit binding component. Every inflate path ends in
     * inflateInternal with this layout id.
     */
    @NonNull
    @Deprecated
    public static FragmentPostMoveOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentPostMoveOptionBinding>inflateInternal(inflater, R.layout.fragment_post_move_option, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentPostMoveOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentPostMoveOptionBinding>inflateInternal(inflater, R.layout.fragment_post_move_option, null, false, component);
    }

    /**
     * The view must come from fragment_post_move_option, because bind checks it against that
     * layout id.
     */
    public static FragmentPostMoveOptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPostMoveOptionBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentPostMoveOptionBinding)bind(component, view, R.layout.fragment_post_move_option);
    }
}
