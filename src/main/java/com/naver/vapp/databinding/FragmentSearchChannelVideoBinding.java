package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.naver.vapp.ui.channeltab.channelhome.search.SearchChannelVideoViewModel;

/**
 * This is the binding for layout j4, with a bindable SearchChannelVideoViewModel that the
 * generated subclass applies in setViewModel.
 */
public abstract class FragmentSearchChannelVideoBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView clearButton;

    @NonNull
    public final EditText editText;

    @NonNull
    public final FrameLayout errorLayout;

    @NonNull
    public final ConstraintLayout loadingLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View searchBackgroundView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final ConstraintLayout toolbar;

    /**
     * This field is written by the subclass setter. Assigning it directly skips the rebind and
     * change notification.
     */
    @Bindable
    public SearchChannelVideoViewModel mViewModel;

    /**
     * The parameter names follow the layout ids, while the fields take different names, so the
     * positional order must match the subclass constructor call.
     */
    public FragmentSearchChannelVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backIv
        , ImageView clearBtn
        , EditText editText
        , FrameLayout errorLayout
        , ConstraintLayout loadingLayout
        , RecyclerView recyclerView
        , View searchBackgroundView
        , SwipeRefreshLayout swipeRefreshLayout
        , ConstraintLayout toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backIv;
        this.clearButton = clearBtn;
        this.editText = editText;
        this.errorLayout = errorLayout;
        this.loadingLayout = loadingLayout;
        this.recyclerView = recyclerView;
        this.searchBackgroundView = searchBackgroundView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentSearchChannelVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSearchChannelVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSearchChannelVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The root is null and attachToRoot is false, so the caller attaches the returned root
        // view.
        return ViewDataBinding.<FragmentSearchChannelVideoBinding>inflateInternal(inflater, com.naver.vapp.R.layout.j4, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragmentSearchChannelVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentSearchChannelVideoBinding>inflateInternal(inflater, com.naver.vapp.R.layout.j4, root, attachToRoot, bindingComponent);
    }
    public static FragmentSearchChannelVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSearchChannelVideoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the view's layout being j4.
        return (FragmentSearchChannelVideoBinding)bind(bindingComponent, view, com.naver.vapp.R.layout.j4);
    }
    @Nullable
    public SearchChannelVideoViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Implementations store the model and request a rebind, and null is accepted.
     */
    public abstract void setViewModel(@Nullable SearchChannelVideoViewModel viewModel);
}
