package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedLinearLayout;
import com.naver.vapp.base.widget.AlphaPressedRelativeLayout;
import com.naver.vapp.base.widget.UnderlineTextView;
import com.naver.vapp.ui.live.fragments.LiveTypeViewModel;

/**
 * Binding for the live-type screen's layout, exposing its id'd views and a bindable view model.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentLiveTypeBinding extends ViewDataBinding {
    @NonNull
    public final AlphaPressedLinearLayout closeButton;
    @NonNull
    public final AlphaPressedLinearLayout newLiveButton;
    @NonNull
    public final AlphaPressedRelativeLayout prismButton;
    @NonNull
    public final AlphaPressedLinearLayout rehearsalButton;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final FrameLayout frontLayout;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ConstraintLayout loadingLayout;
    @NonNull
    public final ConstraintLayout midLayout;
    @NonNull
    public final ImageView prismImageView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout reservedLayout;
    @NonNull
    public final UnderlineTextView titleView;
    /**
     * Written by the subclass's setViewModel; assign it through the setter so the loading observer
     * is re-registered.
     */
    @Bindable
    public LiveTypeViewModel mViewModel;

    /**
     * Views are taken by position. btnClose, btnNewLive, btnPrism, btnRehearsal and tvTitle are
     * stored as closeButton, newLiveButton, prismButton, rehearsalButton and titleView. Parameter
     * order must stay aligned with the subclass call.
     */
    public FragmentLiveTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, AlphaPressedLinearLayout btnClose, AlphaPressedLinearLayout btnNewLive, AlphaPressedRelativeLayout btnPrism, AlphaPressedLinearLayout btnRehearsal, RelativeLayout contentLayout, FrameLayout frontLayout, ConstraintLayout headerLayout, ConstraintLayout loadingLayout, ConstraintLayout midLayout, ImageView prismImageView, RecyclerView recyclerView, RelativeLayout reservedLayout, UnderlineTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = btnClose;
        this.newLiveButton = btnNewLive;
        this.prismButton = btnPrism;
        this.rehearsalButton = btnRehearsal;
        this.contentLayout = contentLayout;
        this.frontLayout = frontLayout;
        this.headerLayout = headerLayout;
        this.loadingLayout = loadingLayout;
        this.midLayout = midLayout;
        this.prismImageView = prismImageView;
        this.recyclerView = recyclerView;
        this.reservedLayout = reservedLayout;
        this.titleView = tvTitle;
    }

    public abstract void setViewModel(@Nullable LiveTypeViewModel viewModel);

    @Nullable
    public LiveTypeViewModel getViewModel() {
        return mViewModel;
    }

    @Deprecated
    @NonNull
    public static FragmentLiveTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the root is returned unattached; the caller adds it to a
        // container.
        return inflateInternal(inflater, R.layout.V2, null, false, component);
    }

    @NonNull
    public static FragmentLiveTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLiveTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLiveTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate paths use the same layout resource as bind, so both must name the same
        // layout.
        return inflateInternal(inflater, R.layout.V2, root, attachToRoot, component);
    }

    public static FragmentLiveTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLiveTypeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from this class's layout.
        return (FragmentLiveTypeBinding) bind(component, view, R.layout.V2);
    }
}
