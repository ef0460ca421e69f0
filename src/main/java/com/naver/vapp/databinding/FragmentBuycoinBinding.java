package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Holds the views of the buy-coin layout; it declares no variables, so the layout only supplies
 * views.
 */
public abstract class FragmentBuycoinBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView backImageView;
    @NonNull
    public final android.widget.FrameLayout buycoinErrorFragment;
    @NonNull
    public final android.widget.ImageView closeImageView;
    @NonNull
    public final android.widget.RelativeLayout containerLayout;
    @NonNull
    public final android.widget.ProgressBar loadingView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.RelativeLayout titleLayout;
    @NonNull
    public final android.widget.TextView titleTextView;

    /**
     * localFieldCount is passed to ViewDataBinding as the number of observable fields this binding
     * will watch.
     */
    public FragmentBuycoinBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView backImageView
        , android.widget.FrameLayout buycoinErrorFragment
        , android.widget.ImageView closeImageView
        , android.widget.RelativeLayout containerLayout
        , android.widget.ProgressBar loadingView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.RelativeLayout titleLayout
        , android.widget.TextView titleTextView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backImageView = backImageView;
        this.buycoinErrorFragment = buycoinErrorFragment;
        this.closeImageView = closeImageView;
        this.containerLayout = containerLayout;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.titleLayout = titleLayout;
        this.titleTextView = titleTextView;
    }

    @NonNull
    public static FragmentBuycoinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBuycoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent the root's layout params are not resolved against a container, and it
        // is never attached.
        return (FragmentBuycoinBinding) ViewDataBinding.inflateInternal(inflater, R.layout.u1, null, false, component);
    }

    @NonNull
    public static FragmentBuycoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBuycoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentBuycoinBinding) ViewDataBinding.inflateInternal(inflater, R.layout.u1, root, attachToRoot, component);
    }

    public static FragmentBuycoinBinding bind(@NonNull View v) {
        return bind(v, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBuycoinBinding bind(@NonNull View v, @Nullable Object component) {
        // Binds an existing view tree inflated from R.layout.u1; a view from any other layout will
        // not match.
        return (FragmentBuycoinBinding) ViewDataBinding.bind(component, v, R.layout.u1);
    }

}
