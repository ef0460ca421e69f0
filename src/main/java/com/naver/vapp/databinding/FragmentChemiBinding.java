package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.ui.channeltab.my.chemi.ChemiViewModel;

/**
 * Binding base for the chemi screen layout, with its views and the bindable ChemiViewModel.
 */
public abstract class FragmentChemiBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backImageView;
    @NonNull
    public final TextView channelTextView;
    @NonNull
    public final FrameLayout chemiErrorFragment;
    @NonNull
    public final ProgressBar loadingView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout titleLayout;
    @NonNull
    public final TextView titleTextView;
    @Bindable
    public ChemiViewModel mViewModel;
    /**
     * The subclass passes views from its bindings array in this parameter order; changing the
     * order would give fields the wrong views.
     */
    public FragmentChemiBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView backImageView
        , TextView channelTextView
        , FrameLayout chemiErrorFragment
        , ProgressBar loadingView
        , RecyclerView recyclerView
        , ConstraintLayout titleLayout
        , TextView titleTextView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backImageView = backImageView;
        this.channelTextView = channelTextView;
        this.chemiErrorFragment = chemiErrorFragment;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.titleLayout = titleLayout;
        this.titleTextView = titleTextView;
    }

    @Deprecated
    @NonNull
    public static FragmentChemiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach; the caller adds the root itself.
        return (FragmentChemiBinding)inflateInternal(inflater, R.layout.M1, null, false, component);
    }
    public static FragmentChemiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentChemiBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; it must come from this same layout.
        return (FragmentChemiBinding)bind(component, view, R.layout.M1);
    }
    @NonNull
    public static FragmentChemiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentChemiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the global default binding component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentChemiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentChemiBinding)inflateInternal(inflater, R.layout.M1, root, attachToRoot, component);
    }
    @Nullable
    public ChemiViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Implementations choose whether a new model triggers a rebind.
     */
    public abstract void setViewModel(@Nullable ChemiViewModel ViewModel);
}
